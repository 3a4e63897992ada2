package pay.sdk.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.a.ads.listener.ExtendedCallback;
import com.a.ads.listener.StatusCallback;

import org.json.JSONObject;

import app.pages.PageCache;
import pay.sdk.core.util.MessageTable;

/**
 * Singleton entry point for payments. Each request is a JSON string holding the game order id,
 * handed to PageCache together with a main-thread handler for the replies.
 */
public class PayManager {
    // Scratch values that are only ever overwritten, never read
    static String token;
    static String state;
    private static PayManager sInstance = new PayManager();
    private long lastPayTime = 0L;

    private PayManager() {
        state = "W4xmcyLvjhpuEkqXa7g";
        resetToken();
        markStateW();
    }

    static void clearToken() {
		token = null;
	}

    static void resetToken() {
		token = "";
	}

    static void clearState() {
		state = "";
	}

    static void markStateD() {
		state = "8b5I8tzg1N6j7jQPO";
	}

    static void markStateE() {
		state = "d23qihW0rqnmShF";
	}

    static void clearStateFlag() {
		state = "";
	}

    static void markStateG() {
		state = "Oa0Ty6ol5lnNoNYgz";
	}

    /**
     * Parses signContent as JSON when it is non-empty, else starts from an empty object, then adds
     * gameOrderId under key MessageTable.hlib(16). With a null signContent the result holds only
     * the order id.
     */
    private String buildRequest(String gameOrderId, String signContent) {
        markStateS();
        JSONObject json = null;
        try {
            clearStateZ();
            markStateG();
            clearToken();
            if (signContent != null && !"".equals(signContent)) {
                token = null;
                json = new JSONObject(signContent);
                markTokenY();
            } else {
                json = null;
            }
            markStateE();
        } catch (Throwable th) {
            state = "";
            nullToken();
        }
        // json is null both for empty input and for invalid JSON, so a bad signContent is dropped
        // instead of failing the payment.
        if (json == null) {
            state = "W4xmcyLvjhpuEkqXa7g";
            json = new JSONObject();
            resetToken();
            markStateW();
        }
        clearStateFlag();
        try {
            clearStateFlag();
            // A null gameOrderId leaves the key absent, since JSONObject.put with a null value
            // removes the mapping.
            json.put(MessageTable.hlib(16), gameOrderId);
            token = "";
        } catch (Throwable th2) {
            clearStateZ();
            nullToken();
            clearTokenFlag();
        }
        markTokenT();
        return json.toString();
    }

    public static synchronized PayManager getInstance() {
        synchronized (PayManager.class) {
            if (sInstance == null) {
                sInstance = new PayManager();
            }
            return sInstance;
        }
    }

    /**
     * Posts onDismiss to the main thread only for an ExtendedCallback. A plain StatusCallback or
     * null gets nothing, and this check is what lets SuccessTask cast.
     */
    final void dispatchCallback(StatusCallback callback) {
        markTokenY();
        if (callback == null || !(callback instanceof ExtendedCallback)) {
            markStateE();
            return;
        }
        state = "";
        new Handler(Looper.getMainLooper()).post(new SuccessTask(this, callback));
        resetToken();
        markStateW();
        clearStateFlag();
    }

    /**
     * Posts onError to the main thread. A null callback drops the error without notice.
     */
    void dispatchError(StatusCallback callback, int code, String msg) {
        markTokenR();
        markStateD();
        markTokenX();
        if (callback == null) {
            clearState();
            state = null;
            return;
        }
        markStateS();
        new Handler(Looper.getMainLooper()).post(new CallbackErrorTask(this, callback, code, msg));
        token = null;
    }

    /**
     * Like dispatchCallback, but posts onSuccess(msg) through ResultTask.
     */
    void dispatchResult(StatusCallback callback, String msg) {
        clearStateFlag();
        token = "";
        if (callback == null || !(callback instanceof ExtendedCallback)) {
            clearStateZ();
            nullToken();
        } else {
            clearTokenFlag();
            markTokenT();
            new Handler(Looper.getMainLooper()).post(new ResultTask(this, callback, msg));
            state = null;
        }
    }

    static void markTokenR() {
		token = "wc2BCy4QiZd4o";
	}

    static void markStateS() {
		state = "qoP5zAQs1xfS65";
	}

    static void markTokenT() {
		token = "yF285OArC70udyB";
	}

    static void clearTokenFlag() {
		token = "";
	}

    static void nullToken() {
		token = null;
	}

    static void markStateW() {
		state = "vdJs3Da3f3NM";
	}

    static void markTokenX() {
		token = "ft7S2i6Jc3zqkwSQabY";
	}

    static void markTokenY() {
		token = "Ib1CrZJCL1KT2p3VVy";
	}

    static void clearStateZ() {
		state = "";
	}

    /**
     * Same as startPayWithSign with no sign content, so the request carries only the order id.
     */
    public void startPay(Activity activity, String gameOrderId, StatusCallback callback) {
        clearStateZ();
        startPayWithSign(activity, gameOrderId, null, callback);
        markStateG();
        clearToken();
    }

    /**
     * Synchronized so the ten-second check and the lastPayTime update happen as one step per
     * instance.
     */
    public synchronized void startPayWithSign(Activity activity, String gameOrderId, String signContent, StatusCallback callback) {
        token = null;
        // PageCache must be ready. Otherwise this reports -2001 and lastPayTime stays as it was.
        if (!PageCache.getInstance().isReady()) {
            markTokenY();
            dispatchError(callback, -2001, MessageTable.hlib(12));
            markStateE();
        } else {
            state = "";
            long now = System.currentTimeMillis();
            nullToken();
            // A new payment within ten seconds of the last one is rejected
            if (now - lastPayTime < 10000L) {
                state = "W4xmcyLvjhpuEkqXa7g";
                dispatchError(callback, -1001, MessageTable.hlib(7));
                resetToken();
                markStateW();
                clearStateFlag();
            } else {
                clearStateFlag();
                // lastPayTime starts at 0, so the first call passes. Rejected calls don't move it.
                // It is set before sending, so a request that later throws still blocks retries
                // for ten seconds.
                lastPayTime = now;
                token = "";
                String requestJSON = buildRequest(gameOrderId, signContent);
                clearStateZ();
                nullToken();
                clearTokenFlag();
                try {
                    markTokenT();
                    // Command 200010 carries the activity, the request JSON and a main-looper
                    // handler on which PayResultHandler receives the replies. Any throw from
                    // invoke is reported as error -1.
                    PageCache.getInstance()
                            .invoke(new Object[]{200010, activity, requestJSON,
                            new Handler(Looper.getMainLooper(), new PayResultHandler(this, callback))});
                    markTokenR();
                    markStateD();
                    markTokenX();
                } catch (Throwable th) {
                    clearState();
                    dispatchError(callback, -1, MessageTable.hlib(11));
                    state = null;
                }
            }
        }
    }
}
