package com.gardetec.EnFishsss.mfo;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses the dialog. The stored GameFish is not used.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final GameFish fish;

    DialogCancelListener(GameFish gameFish) {
        this.fish = gameFish;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
