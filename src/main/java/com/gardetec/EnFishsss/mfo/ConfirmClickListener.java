package com.gardetec.EnFishsss.mfo;

import android.app.AlertDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Confirm button of the pay dialog. Some product ids answer at once instead of launching payment.
 */
class ConfirmClickListener implements View.OnClickListener {
    final GameFish fish;
    private final AlertDialog alert;

    ConfirmClickListener(GameFish gameFish, AlertDialog alertDialog) {
        this.fish = gameFish;
        this.alert = alertDialog;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Ignore repeated clicks within one second
        if (currentTimeMillis - this.fish.lastClickTime > 1000L) {
            this.fish.lastClickTime = currentTimeMillis;
            this.alert.cancel();
            // "580" always reports 1. "600" reports 1 only while savedDay differs from today. Any
            // other id goes to launchSdkPay(1). productId must be non-null or equals throws.
            if (this.fish.productId.equals("580")) {
                GameFish.sendResult(1);
            } else if (this.fish.productId.equals("600")) {
                if (this.fish.savedDay != this.fish.today) {
                    GameFish.sendResult(1);
                } else {
                    GameFish.sendResult(0);
                }
            } else {
                this.fish.launchSdkPay(1);
            }
        }
    }
}
