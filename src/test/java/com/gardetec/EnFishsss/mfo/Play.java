/*
 * Lets a person play GameFish by hand from a terminal. Each input line triggers one action, then
 * the main looper runs for a second and what changed is printed. Counters of toasts and log
 * entries carry over between lines, so only new output is shown.
 */
package com.gardetec.EnFishsss.mfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start: GameFish under Robolectric, driven line by line from standard input.
 * A line "WHAT [ARG1 [ARG2]]" sends the game's message WHAT to GameFish.handler;
 * "confirm" and "cancel" click the pay dialog's buttons, "ok" and "back" the exit dialog's.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        GameFish fish = Robolectric.setupActivity(GameFish.class);
        System.out.println("GameFish started, channel " + fish.channelId);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int toasts = 0;
        int logs = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            // The dialog is taken before acting, so the button words act on whatever dialog the
            // previous line left; with none open, the NullPointerException is caught below.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            try {
                switch (words[0]) {
                    case "confirm" -> dialog.findViewById(R.id.skypay_confirm).performClick();
                    case "cancel" -> dialog.findViewById(R.id.skypay_cancel).performClick();
                    case "ok" -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    case "back" -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                    // Missing arguments default to 0; a non-numeric word, including an empty line,
                    // fails parseInt and is reported rather than ending the loop.
                    default -> GameFish.handler.obtainMessage(Integer.parseInt(words[0]),
                            words.length > 1 ? Integer.parseInt(words[1]) : 0,
                            words.length > 2 ? Integer.parseInt(words[2]) : 0).sendToTarget();
                }
            } catch (RuntimeException e) {
                System.out.println("cannot do " + line + ": " + e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only the latest toast's text is printed, even if one line showed several.
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Only entries added since the previous line are scanned, and just the game's and the
            // activity's tags are printed.
            for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logs, ShadowLog.getLogs().size())) {
                if (item.tag.equals("game") || item.tag.equals("GameFish")) {
                    System.out.println("log " + item.tag + ": " + item.msg);
                }
            }
            logs = ShadowLog.getLogs().size();
            // Each call takes one started activity off the queue, so an opened page is printed
            // once.
            Intent started = shadowOf(fish).getNextStartedActivity();
            if (started != null) {
                System.out.println("opened " + started.getAction() + " " + started.getData());
            }
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // One status line per input shows the dialog, readiness, finishing and killed state
            // after the step.
            System.out.println((dialog != null && dialog.isShowing() ? "dialog open" : "no dialog")
                    + (fish.ready ? ", game ready" : "") + (fish.isFinishing() ? ", finished" : "")
                    + (ShadowProcess.wasKilled(Process.myPid()) ? ", process killed" : ""));
        }
    }
}
