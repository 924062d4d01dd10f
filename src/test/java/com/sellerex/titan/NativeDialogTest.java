/*
 * Checks NativeDialogManager's queue of alerts asked for by the engine in a Robolectric GameApp:
 * ShowDialog returns an id, only one alert is on screen at a time, the next appears once the shown
 * one is dismissed, and each dismissal reaches the engine as GameApp.dialogDismissed(id, button).
 * Tests idle the main looper after each request or click so the posted work runs.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {

    /**
     * Runs every task queued on the main looper; until then a requested alert is not shown and a
     * click's result is not reported.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertsShowOneAtATimeAndReportTheButton() {
        Robolectric.buildActivity(GameApp.class).setup();
        EngineLog.mark();
        int first = NativeDialogManager.ShowDialog("First", "One", "OK", "", "");
        idle();
        // Asked for while First is on screen, so it waits in the queue.
        int second = NativeDialogManager.ShowDialog("Second", "Two", "Later", "Yes", "No");
        idle();
        assertTrue(NativeDialogManager.isDialogVisible());
        // The latest dialog is still First, which proves Second did not replace it.
        assertEquals("First", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The neutral button carries the first label ("OK"); its click is reported with button 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Second", shadowOf(next).getTitle().toString());
        // The positive button carries "Yes"; its click is reported with button 1.
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("[GameApp.dialogDismissed(" + first + ", 0), GameApp.dialogDismissed(" + second + ", 1)]",
                EngineLog.calls("GameApp.dialogDismissed").toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }

    @Test
    public void twoAlertsAskedForAtOnceAreShownInTurn() throws InterruptedException {
        Robolectric.buildActivity(GameApp.class).setup();
        EngineLog.mark();
        // The engine asks from its own thread, before the UI thread has shown the first.
        int[] ids = new int[2];
        // ShowDialog is called from a thread other than the main one, twice before the main looper
        // runs.
        Thread engine = new Thread(() -> {
            ids[0] = NativeDialogManager.ShowDialog("First", "One", "OK", "", "");
            ids[1] = NativeDialogManager.ShowDialog("Second", "Two", "OK", "", "");
        });
        engine.start();
        // Joining before reading ids both waits for the two calls and makes the array writes
        // visible here.
        engine.join();
        int first = ids[0];
        int second = ids[1];
        idle();
        assertEquals("First", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Two requests, yet only one dialog was shown.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Second", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("[GameApp.dialogDismissed(" + first + ", 0), GameApp.dialogDismissed(" + second + ", 0)]",
                EngineLog.calls("GameApp.dialogDismissed").toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }

    @Test
    public void anAlertThatCannotBeShownIsReportedClosed() {
        ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class).setup();
        // After the state is saved the activity cannot show the alert; the manager reports it
        // closed with button 0 instead of leaving the engine waiting.
        controller.pause().stop().saveInstanceState(new Bundle());
        EngineLog.mark();
        int id = NativeDialogManager.ShowDialog("Late", "After the state was saved", "OK", "", "");
        idle();
        assertEquals("[GameApp.dialogDismissed(" + id + ", 0)]", EngineLog.calls("GameApp.dialogDismissed").toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }
}
