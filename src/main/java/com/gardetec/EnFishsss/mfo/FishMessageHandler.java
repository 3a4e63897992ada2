package com.gardetec.EnFishsss.mfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Turns message codes into GameFish calls on this handler's looper. Unknown codes are ignored.
 */
class FishMessageHandler extends Handler {
    final GameFish fish;

    FishMessageHandler(GameFish gameFish, Looper looper) {
        super(looper);
        this.fish = gameFish;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 5:
                this.fish.markReady();
                return;
            case 8:
                this.fish.openWebsite();
                return;
            case 9:
                this.fish.killProcessDelayed();
                return;
            case 10:
                // arg1 is the item id and arg2 the count. The work is queued to the GL thread
                // rather than run here, and mGLSurfaceView must already be set or this throws.
                Cocos2dxActivity.mGLSurfaceView.queueEvent(new BuySuccessTask(this, msg.arg1, msg.arg2));
                return;
            case 13:
                this.fish.updateToday();
                return;
            // Codes 40 and 41 differ only in the flag given to sendPayMessage: 1 and 0.
            case 40:
                this.fish.sendPayMessage(1);
                return;
            case 41:
                this.fish.sendPayMessage(0);
                return;
            // Codes 51 to 54 call startPay with kinds 1 to 4, passing arg1 through unchanged.
            case 51:
                this.fish.startPay(1, msg.arg1);
                return;
            case 52:
                this.fish.startPay(2, msg.arg1);
                return;
            case 53:
                this.fish.startPay(3, msg.arg1);
                return;
            case 54:
                this.fish.startPay(4, msg.arg1);
                return;
            case 55:
                this.fish.triggerPay5(msg.arg1);
                return;
            case 56:
                this.fish.triggerPay6();
                return;
            case 57:
                // arg1 and arg2 are passed on as they are. Codes that take no argument ignore
                // both.
                this.fish.triggerPay7(msg.arg1, msg.arg2);
                return;
            case 58:
                this.fish.triggerPay8(msg.arg1);
                return;
            case 59:
                this.fish.triggerPay9();
                return;
            case 60:
                this.fish.triggerPay10(msg.arg1);
                return;
            case 61:
                this.fish.triggerPay11(msg.arg1);
                return;
            case 62:
                this.fish.triggerPay12();
                return;
            case 63:
                this.fish.showFreeGift();
                return;
            case 64:
                this.fish.showDailyGift();
                return;
            case 80:
                this.fish.reportLevel(msg.arg1, msg.arg2);
                return;
            case 81:
                this.fish.reportPropUse(msg.arg1, msg.arg2);
                return;
            case 622:
                this.fish.showExitDialog();
                return;
            default:
                return;
        }
    }
}
