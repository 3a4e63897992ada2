package pay.sdk.core.api;

import com.a.ads.listener.ExtendedCallback;
import com.a.ads.listener.StatusCallback;

/**
 * Calls onDismiss on the main thread. The cast relies on dispatchCallback posting this only for an
 * ExtendedCallback.
 */
class SuccessTask implements Runnable {
	final PayManager manager;
	final StatusCallback callback;

	SuccessTask(PayManager manager, StatusCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void run() {
		PayManager.nullToken();
		((ExtendedCallback) callback).onDismiss();
		PayManager.state = "W4xmcyLvjhpuEkqXa7g";
	}

}
