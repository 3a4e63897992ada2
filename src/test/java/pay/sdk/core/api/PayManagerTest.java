/*
 * Checks PayManager's throttle and how its result handler turns plug-in messages into callback
 * calls. Each call is recorded as text in events, so the order of calls can be compared.
 */
package pay.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.a.ads.listener.ExtendedCallback;
import com.a.ads.listener.StatusCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private final List<String> events = new ArrayList<>();
    private final ExtendedCallback extended = new ExtendedCallback() {
        public void onError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }

        public void onSuccess(String result) {
            events.add("success " + result);
        }

        public void onDismiss() {
            events.add("dismiss");
        }
    };

    /** Lets a test pay at once, whatever another test paid less than ten seconds ago. */
    public static void forgetLastPayment() throws Exception {
        // Reflection reaches the private field on the singleton; zero lies far in the past, so the
        // next payment is not throttled.
        Field last = PayManager.class.getDeclaredField("lastPayTime");
        last.setAccessible(true);
        last.setLong(PayManager.getInstance(), 0L);
    }

    private void answer(StatusCallback callback, int what, int code, String obj) {
        // handleMessage is called directly instead of sending the message; code goes in arg1 and
        // obj carries the text.
        new PayResultHandler(PayManager.getInstance(), callback).handleMessage(Message.obtain(null, what, code, 0, obj));
    }

    @Test
    public void secondPaymentWithinTenSecondsIsRefused() throws Exception {
        forgetLastPayment();
        Activity activity = Robolectric.setupActivity(Activity.class);
        PayManager.getInstance().startPay(activity, "1_1", extended);
        PayManager.getInstance().startPay(activity, "2_1", extended);
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal of the second order is recorded before the first order's unpaid answer.
        assertEquals(List.of("error -1001 hlib#7", "error 1 order 1_1 not paid"), events);
    }

    @Test
    public void pluginAnswersReachAnExtendedCallback() {
        answer(extended, 200011, 0, null);
        answer(extended, 200012, 0, "receipt");
        answer(extended, 200010, 7, "declined");
        shadowOf(Looper.getMainLooper()).idle();
        // Message 200011 yields dismiss, 200012 success with obj, and 200010 error with arg1 and
        // obj.
        assertEquals(List.of("dismiss", "success receipt", "error 7 declined"), events);
    }

    @Test
    public void plainStatusCallbackGetsErrorsOnly() {
        // A callback without success or dismiss receives only the 200010 error.
        StatusCallback plain = (code, msg) -> events.add("error " + code);
        answer(plain, 200011, 0, null);
        answer(plain, 200012, 0, "receipt");
        answer(plain, 200010, 3, "declined");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error 3"), events);
    }
}
