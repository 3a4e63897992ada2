package pay.sdk.core.api;

import com.a.ads.listener.StatusCallback;

/**
 * Posted to the main looper by dispatchError, so onError runs on the UI thread. The callback is
 * never null here, because dispatchError returns early on null.
 */
class CallbackErrorTask implements Runnable {
    final PayManager manager;
    final StatusCallback callback;
    final int code;
    final String message;

    CallbackErrorTask(PayManager payManager, StatusCallback statusCallback, int code, String message) {
        this.manager = payManager;
        this.callback = statusCallback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        PayManager.clearStateZ();
        this.callback.onError(this.code, this.message);
        PayManager.markStateG();
        PayManager.clearToken();
    }
}
