package app.pages;

import android.os.Handler;

import org.json.JSONObject;

import pay.sdk.core.util.MessageTable;

/**
 * Stand-in for the pay plug-in (the billing service). It answers every order with
 * message 200010: unpaid (code 1) unless a test has called setPaid(true), then paid (code 0).
 */
public class PageCache {
    private static final PageCache instance = new PageCache();
    private boolean paid;

    public static PageCache getInstance() {
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isReady() {
        return true;
    }

    public void invoke(Object[] args) throws Exception {
        String orderId = new JSONObject((String) args[2]).getString(MessageTable.hlib(16));
        int code = paid ? 0 : 1;
        ((Handler) args[3]).obtainMessage((Integer) args[0], code, 0,
                "order " + orderId + (paid ? " paid" : " not paid")).sendToTarget();
    }
}
