package pay.sdk.core.api;

import com.a.ads.listener.ExtendedCallback;
import com.a.ads.listener.StatusCallback;

/**
 * Runs on the main thread. The cast relies on dispatchResult posting this only for an
 * ExtendedCallback.
 */
class ResultTask implements Runnable {
	final PayManager manager;
	final StatusCallback callback;
	final String result;

	ResultTask(PayManager manager, StatusCallback callback, String result) {
		this.manager = manager;
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		PayManager.markTokenR();
		PayManager.markStateD();
		((ExtendedCallback) callback).onSuccess(result);
		PayManager.markTokenX();
		PayManager.clearState();
	}

}
