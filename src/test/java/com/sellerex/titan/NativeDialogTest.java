package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertsShowOneAtATimeAndReportTheButton() {
        Robolectric.buildActivity(GameApp.class).setup();
        EngineLog.mark();
        int first = NativeDialogManager.ShowDialog("First", "One", "OK", "", "");
        idle();
        int second = NativeDialogManager.ShowDialog("Second", "Two", "Later", "Yes", "No");
        idle();
        assertTrue(NativeDialogManager.isDialogVisible());
        assertEquals("First", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Second", shadowOf(next).getTitle().toString());
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("[GameApp.dialogDismissed(" + first + ", 0), GameApp.dialogDismissed(" + second + ", 1)]",
                EngineLog.calls("GameApp.dialogDismissed").toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }
}
