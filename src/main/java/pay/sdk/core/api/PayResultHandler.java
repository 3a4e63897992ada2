package pay.sdk.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.a.ads.listener.StatusCallback;

import pay.sdk.core.util.MessageTable;

/**
 * Receives the pay SDK replies on the main looper. 200010 goes to dispatchError, 200011 to
 * dispatchCallback, and 200012 to dispatchResult.
 */
class PayResultHandler implements Handler.Callback {
    final PayManager manager;
    private StatusCallback callback;

    public PayResultHandler(PayManager manager, StatusCallback callback) {
        this.manager = manager;
        PayManager.markStateS();
        this.callback = callback;
        PayManager.clearStateZ();
    }

    @Override
    public boolean handleMessage(Message msg) {
        PayManager.markStateG();
        PayManager.clearToken();
        switch (msg.what) {
            // Codes 200006 to 200009 cast msg.obj to Context. Any other type throws
            // ClassCastException out of handleMessage.
            case 200006:
                PayManager.token = null;
                Toast.makeText((Context) msg.obj, MessageTable.hlib(8), Toast.LENGTH_SHORT);
                PayManager.markTokenY();
                break;
            case 200007:
                PayManager.markStateE();
                Toast.makeText((Context) msg.obj, MessageTable.hlib(17), Toast.LENGTH_SHORT);
                PayManager.state = "";
                break;
            case 200008:
                PayManager.nullToken();
                Toast.makeText((Context) msg.obj, MessageTable.hlib(8), Toast.LENGTH_SHORT);
                PayManager.state = "W4xmcyLvjhpuEkqXa7g";
                break;
            case 200009:
                PayManager.resetToken();
                PayManager.markStateW();
                Toast.makeText((Context) msg.obj, MessageTable.hlib(17), Toast.LENGTH_SHORT);
                PayManager.clearStateFlag();
                break;
            case 200010:
                PayManager.clearStateFlag();
                PayManager.token = "";
                // arg1 carries the error code and obj the message. A non-String obj makes the cast
                // throw and falls back to hlib(14). A null obj passes through as a null message.
                int errorCode = msg.arg1;
                String errorMsg = "";
                PayManager.clearStateZ();
                PayManager.nullToken();
                PayManager.clearTokenFlag();
                try {
                    PayManager.markTokenT();
                    errorMsg = (String) msg.obj;
                    PayManager.markTokenR();
                    PayManager.markStateD();
                    PayManager.markTokenX();
                } catch (Throwable th) {
                    PayManager.clearState();
                    errorMsg = MessageTable.hlib(14);
                    PayManager.state = null;
                }
                PayManager.markStateS();
                manager.dispatchError(callback, errorCode, errorMsg);
                PayManager.clearStateZ();
                PayManager.markStateG();
                PayManager.clearToken();
                PayManager.token = null;
                break;
            case 200011:
                PayManager.markTokenY();
                PayManager.markStateE();
                manager.dispatchCallback(callback);
                PayManager.state = "";
                PayManager.nullToken();
                break;
            case 200012:
                PayManager.state = "W4xmcyLvjhpuEkqXa7g";
                PayManager.resetToken();
                PayManager.markStateW();
                // msg.obj is cast to String without a guard, so any other type throws here.
                manager.dispatchResult(callback, (String) msg.obj);
                PayManager.clearStateFlag();
                break;
            default:
                PayManager.clearStateFlag();
                break;
        }
        PayManager.token = "";
        PayManager.clearStateZ();
        PayManager.nullToken();
        // Returning false lets the Handler also run its own handleMessage, the default no-op,
        // since it is built with only this callback.
        return false;
    }
}
