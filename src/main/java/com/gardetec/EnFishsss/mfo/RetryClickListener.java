package com.gardetec.EnFishsss.mfo;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final GameFish fish;

    RetryClickListener(GameFish gameFish) {
        this.fish = gameFish;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Message 9 makes FishMessageHandler call killProcessDelayed.
        GameFish.handler.sendEmptyMessage(9);
    }
}
