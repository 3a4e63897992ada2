/*
 * Runs the game's activity and its purchase dialogs. A game request reaches the main-thread
 * handler created in onCreate, which calls a show or trigger method. showPay records the product,
 * item and count in fields, then shows a dialog whose listeners act on them. launchSdkPay builds
 * the order from those fields. sendResult and sendPayMessage turn the outcome into a toast and, on
 * success, into message 10 with the recorded item and count. The daily gift's day is kept in the
 * activity's preferences, so it survives a restart.
 */
package com.gardetec.EnFishsss.mfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Calendar;

import pay.sdk.core.api.PayManager;

public class GameFish extends Cocos2dxActivity {
    private static final String TAG = "GameFish";
    /**
     * Indexed by goods number, so entry 0 is a filler and 1 to 13 map to their tip pictures; a
     * number outside 0 to 13 throws ArrayIndexOutOfBoundsException in startPay.
     */
    private static final int[] GOODS = {0, R.drawable.pay_tip_goods_1, R.drawable.pay_tip_goods_2,
            R.drawable.pay_tip_goods_3, R.drawable.pay_tip_goods_4, R.drawable.pay_tip_goods_5,
            R.drawable.pay_tip_goods_6, R.drawable.pay_tip_goods_7, R.drawable.pay_tip_goods_8,
            R.drawable.pay_tip_goods_9, R.drawable.pay_tip_goods_10, R.drawable.pay_tip_goods_11,
            R.drawable.pay_tip_goods_12, R.drawable.pay_tip_goods_13};

    /**
     * Static so that sendResult can reach it; each onCreate replaces it, and calling sendResult
     * before the first onCreate would throw NullPointerException.
     */
    static FishMessageHandler handler;
    long lastClickTime;
    String productId = "";
    int savedDay;
    int today;
    int channelId;
    boolean ready;
    private int payItem;
    private int payCount;

    static {
        System.loadLibrary("game");
    }

    static native void BuySuccess(int itemId, int count, int channelId);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new FishMessageHandler(this, Looper.getMainLooper());
        channelId = Integer.parseInt(getString(R.string.ChannelId));
        updateToday();
        // The default -1 can never equal a day of the year, which runs from 1 to 366, so a fresh
        // install has no gift day stored.
        savedDay = getPreferences(MODE_PRIVATE).getInt("savedDay", -1);
    }

    static void sendResult(int result) {
        // Maps result 1 to message 40 and anything else to 41, passing the outcome to the main
        // thread.
        handler.sendEmptyMessage(result == 1 ? 40 : 41);
    }

    void sendPayMessage(int result) {
        Toast.makeText(this, result == 1 ? R.string.PurchSuccess : R.string.Purchfail, Toast.LENGTH_SHORT).show();
        if (result != 1) {
            return;
        }
        // Only product "600", the daily gift, records the day, and apply writes it without
        // blocking.
        if (productId.equals("600")) {
            savedDay = today;
            getPreferences(MODE_PRIVATE).edit().putInt("savedDay", savedDay).apply();
        }
        // Message 10 carries the item and count saved by the last showPay, so a second dialog
        // opened before the result would replace them.
        handler.obtainMessage(10, payItem, payCount).sendToTarget();
    }

    private void showPay(String id, int picture, int button, int item, int count) {
        productId = id;
        payItem = item;
        payCount = count;
        View view = getLayoutInflater().inflate(R.layout.kg_payui, null);
        ((ImageView) view.findViewById(R.id.skypay_tip1)).setImageResource(picture);
        ImageButton confirm = view.findViewById(R.id.skypay_confirm);
        confirm.setImageResource(button);
        AlertDialog alert = new AlertDialog.Builder(this, R.style.kgtransparent).setView(view).create();
        view.findViewById(R.id.skypay_cancel).setOnClickListener(new CancelClickListener(this, alert));
        confirm.setOnClickListener(new ConfirmClickListener(this, alert));
        alert.show();
    }

    void startPay(int goods, int count) {
        showPay(String.valueOf(goods), GOODS[goods], R.drawable.pay_confirm_up, goods, count);
    }

    void triggerPay5(int count) {
        startPay(5, count);
    }

    void triggerPay6() {
        startPay(6, 1);
    }

    void triggerPay7(int goods, int count) {
        startPay(goods, count);
    }

    void triggerPay8(int count) {
        startPay(8, count);
    }

    void triggerPay9() {
        startPay(9, 1);
    }

    void triggerPay10(int count) {
        startPay(10, count);
    }

    void triggerPay11(int count) {
        startPay(11, count);
    }

    void triggerPay12() {
        startPay(12, 1);
    }

    void showFreeGift() {
        showPay("580", R.drawable.pay_tip_free_1, R.drawable.pay_get_up, 13, 1);
    }

    void showDailyGift() {
        showPay("600", R.drawable.pay_tip_free_2, R.drawable.pay_get_up, 14, 1);
    }

    void launchSdkPay(int count) {
        // The order id joins the product and count, so goods 7 bought twice gives "7_2".
        PayManager.getInstance().startPay(this, productId + "_" + count, new PurchaseCallback(this));
    }

    void markReady() {
        ready = true;
    }

    void openWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gardetec.com")));
    }

    void killProcessDelayed() {
        finish();
        // The kill is delayed 500 ms on the main handler, after finish has been requested.
        handler.postDelayed(() -> Process.killProcess(Process.myPid()), 500);
    }

    void updateToday() {
        // Only the day of the year is kept, with no year.
        today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    void reportLevel(int level, int result) {
        Log.i(TAG, "level " + level + " result " + result);
    }

    void reportPropUse(int prop, int count) {
        Log.i(TAG, "prop " + prop + " used " + count);
    }

    void showExitDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, new RetryClickListener(this))
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
    }
}
