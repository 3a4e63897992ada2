package com.gardetec.EnFishsss.mfo;

import com.a.ads.listener.StatusCallback;

/**
 * Maps the SDK error callback to the game result: code 0 becomes 1, and any other code becomes 0.
 */
class PurchaseCallback implements StatusCallback {
    final GameFish fish;

    PurchaseCallback(GameFish gameFish) {
        this.fish = gameFish;
    }

    @Override
    public void onError(int resultCode, String msg) {
        if (resultCode == 0) {
            GameFish.sendResult(1);
        } else {
            GameFish.sendResult(0);
        }
    }
}
