/*
 * Drives GameFish under Robolectric by posting the game's messages to its static handler and
 * clicking the dialogs it opens. It then checks pictures, toasts, logs, preferences, started
 * activities and process state. Each test starts a new activity, which also replaces
 * GameFish.handler. The pay plug-in's paid flag lives in a shared singleton, so it is reset after
 * each test, and forgetLastPayment clears the payment throttle wherever a test pays.
 */
package com.gardetec.EnFishsss.mfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.pages.PageCache;
import pay.sdk.core.api.PayManagerTest;

@RunWith(RobolectricTestRunner.class)
public class GameFishTest {
    private GameFish fish;

    @Before
    public void start() {
        fish = Robolectric.setupActivity(GameFish.class);
    }

    @After
    public void unpaid() {
        // The singleton outlives the test, so a paid flag left true would let later tests' orders
        // succeed.
        PageCache.getInstance().setPaid(false);
    }

    private AlertDialog send(int what, int arg1, int arg2) {
        GameFish.handler.obtainMessage(what, arg1, arg2).sendToTarget();
        // Idling a full second also runs delayed posts, such as the 500 ms process kill, before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static int picture(AlertDialog dialog, int view) {
        // Reads which resource the view's drawable was built from, so a test can check the picture
        // without comparing bitmaps.
        return shadowOf(((ImageView) dialog.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsWithTheEngineAndTheChannel() {
        assertNotNull(GameFish.handler);
        assertTrue(Cocos2dxActivity.mGLSurfaceView.isAttachedToWindow());
        assertEquals(1001, fish.channelId);
    }

    @Test
    public void unpaidGoodsGiveNothing() throws Exception {
        // Without this, a payment made by an earlier test less than ten seconds ago would be
        // refused before reaching the plug-in.
        PayManagerTest.forgetLastPayment();
        AlertDialog dialog = send(51, 3, 0);
        assertEquals(R.drawable.pay_tip_goods_1, picture(dialog, R.id.skypay_tip1));
        assertEquals(R.drawable.pay_confirm_up, picture(dialog, R.id.skypay_confirm));
        click(dialog, R.id.skypay_confirm);
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        // An empty "game" log means no BuySuccess report reached the game.
        assertEquals(List.of(), logs("game"));
    }

    @Test
    public void paidGoodsReachTheGame() throws Exception {
        PayManagerTest.forgetLastPayment();
        PageCache.getInstance().setPaid(true);
        AlertDialog dialog = send(57, 7, 2);
        assertEquals(R.drawable.pay_tip_goods_7, picture(dialog, R.id.skypay_tip1));
        click(dialog, R.id.skypay_confirm);
        assertEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast());
        // The item and count sent as message 57's arguments come back unchanged, with the channel
        // read from resources.
        assertEquals(List.of("BuySuccess item=7 count=2 channel=1001"), logs("game"));
    }

    @Test
    public void cancelFailsAndIgnoresAQuickSecondClick() {
        AlertDialog first = send(52, 1, 0);
        click(first, R.id.skypay_cancel);
        assertFalse(first.isShowing());
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        // The second cancel comes right after the first, so it is ignored: its dialog stays open
        // and no second toast appears.
        AlertDialog second = send(52, 1, 0);
        click(second, R.id.skypay_cancel);
        assertTrue(second.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void freeGiftNeedsNoPayment() {
        AlertDialog dialog = send(63, 0, 0);
        assertEquals(R.drawable.pay_tip_free_1, picture(dialog, R.id.skypay_tip1));
        assertEquals(R.drawable.pay_get_up, picture(dialog, R.id.skypay_confirm));
        click(dialog, R.id.skypay_confirm);
        assertEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("BuySuccess item=13 count=1 channel=1001"), logs("game"));
    }

    @Test
    public void dailyGiftOnlyOnceADayAcrossARestart() {
        click(send(64, 0, 0), R.id.skypay_confirm);
        assertEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast());
        // A new activity rereads the saved day from preferences, so the gift stays taken after a
        // restart.
        fish = Robolectric.setupActivity(GameFish.class);
        click(send(64, 0, 0), R.id.skypay_confirm);
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        // Only the first claim reaches the game.
        assertEquals(List.of("BuySuccess item=14 count=1 channel=1001"), logs("game"));
    }

    @Test
    public void exitDialogCancelsOrEnds() {
        AlertDialog dialog = send(622, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(fish.isFinishing());
        send(622, 0, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second covers the 500 ms delay before the process is killed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fish.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void websiteOpensTheMakersSite() {
        send(8, 0, 0);
        Intent intent = shadowOf(fish).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("www.gardetec.com", intent.getData().getHost());
    }

    @Test
    public void gameReadyIsRecorded() {
        send(5, 0, 0);
        assertTrue(fish.ready);
    }

    @Test
    public void newDayTakesTodayAfresh() {
        // Zero is no day of the year, so the assertion only passes if message 13 refreshed it.
        fish.today = 0;
        send(13, 0, 0);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), fish.today);
    }

    @Test
    public void levelAndPropAreReported() {
        send(80, 3, 1);
        send(81, 2, 5);
        assertEquals(List.of("level 3 result 1", "prop 2 used 5"), logs("GameFish"));
    }
}
