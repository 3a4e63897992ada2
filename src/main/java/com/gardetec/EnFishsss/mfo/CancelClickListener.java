package com.gardetec.EnFishsss.mfo;

import android.app.AlertDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Cancel button of the pay dialog. It closes the dialog and reports result 0, at most once per
 * second.
 */
class CancelClickListener implements View.OnClickListener {
    final GameFish fish;
    private final AlertDialog alert;

    CancelClickListener(GameFish gameFish, AlertDialog alertDialog) {
        this.fish = gameFish;
        this.alert = alertDialog;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // lastClickTime is shared with the confirm button, so a click on either one blocks both
        // for one second.
        if (currentTimeMillis - this.fish.lastClickTime > 1000L) {
            this.fish.lastClickTime = currentTimeMillis;
            this.alert.cancel();
            GameFish.sendResult(0);
        }
    }
}
