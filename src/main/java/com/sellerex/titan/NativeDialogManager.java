/*
 * Shows native-code dialogs one at a time and reports which button closed each one. ShowDialog
 * hands out an increasing id and either shows the dialog at once or queues its settings as a
 * DialogConfig when another dialog is current. onDialogDismissed clears the current dialog, shows
 * the next queued one in first-in-first-out order, records the id and button in static fields and
 * calls GameApp.dialogDismissed. The per-instance dismissing flag makes that report happen at most
 * once per dialog. ShowPostDialog and ShowPostURLDialog open a system share chooser for plain
 * text.
 */
package com.sellerex.titan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.util.Vector;

public class NativeDialogManager extends DialogFragment
{
    // Fields
    public static final String VISIBLE_NATIVE_DIALOG_TAG = "NativeDialog";
    /**
     * Queue of DialogConfig objects waiting for the current dialog to close; filled by ShowDialog
     * and drained one entry at a time by onDialogDismissed.
     */
    public static final Vector pendingDialogs = new Vector();
    /**
     * Pre-incremented before each use, so the first dialog gets id 1001.
     */
    public static int nextDialogId = 1000;
    /**
     * Non-null from the moment showNativeDialog creates a dialog, before it is on screen, until it
     * is reported dismissed or nativeDialogDismissAll runs.
     */
    public static NativeDialogManager currentDialog;
    /**
     * Set with dismissedDialogID and dismissedButtonID each time a dismissal is reported;
     * nativeDialogDismissAll and startupDismiss reset it to false.
     */
    public static boolean doDialogDismiss;
    public static int dismissedDialogID;
    public static int dismissedButtonID;
    /**
     * -1 until onCreateDialog reads the id from the fragment arguments.
     */
    public int dialogId = -1;
    /**
     * Set on the first report or forced dismissal. After that, onDialogDismissed ignores further
     * calls and a pending show in showNativeDialog is skipped.
     */
    public boolean dismissing;

    /**
     * Holds a queued dialog's texts and id until showNativeDialog is called for it; the strings
     * start empty.
     */
    public static class DialogConfig {

        // Fields
        public String title = new String(new char[0]).intern();
        public String message = new String(new char[0]).intern();
        public String button = new String(new char[0]).intern();
        public String button2 = new String(new char[0]).intern();
        public String button3 = new String(new char[0]).intern();
        public int id;

        // Getters and Setters
        public static String getTitle(NativeDialogManager.DialogConfig dc) {
            return dc.title;
        }
        public static String setTitle(NativeDialogManager.DialogConfig dc, String title) {
            return dc.title = title;
        }
        public static String getMessage(NativeDialogManager.DialogConfig dc) {
            return dc.message;
        }
        public static String setMessage(NativeDialogManager.DialogConfig dc, String message) {
            return dc.message = message;
        }
        public static String getButton(NativeDialogManager.DialogConfig dc) {
            return dc.button;
        }
        public static String setButton(NativeDialogManager.DialogConfig dc, String button) {
            return dc.button = button;
        }
        public static String getButton2(NativeDialogManager.DialogConfig dc) {
            return dc.button2;
        }
        public static String setButton2(NativeDialogManager.DialogConfig dc, String button2) {
            return dc.button2 = button2;
        }
        public static String getButton3(NativeDialogManager.DialogConfig dc) {
            return dc.button3;
        }
        public static String setButton3(NativeDialogManager.DialogConfig dc, String button3) {
            return dc.button3 = button3;
        }
        public static int getId(NativeDialogManager.DialogConfig dc) {
            return dc.id;
        }
        public static int setId(NativeDialogManager.DialogConfig dc, int id) {
            return dc.id = id;
        }
    }

    // Functions
    public static int ShowDialog(String title, String message, String buttonTitle, String button2Title, String button3Title)
    {
        int id = ++nextDialogId;

        // currentDialog is set synchronously in showNativeDialog, so a second call made right
        // after this one queues its dialog even before the first appears.
        if(currentDialog == null)
            showNativeDialog(title, message, buttonTitle, button2Title, button3Title, id);
        else {
            final NativeDialogManager.DialogConfig cfg = new NativeDialogManager.DialogConfig();
            NativeDialogManager.DialogConfig.setTitle(cfg, title);
            NativeDialogManager.DialogConfig.setMessage(cfg, message);
            NativeDialogManager.DialogConfig.setButton(cfg, buttonTitle);
            NativeDialogManager.DialogConfig.setButton2(cfg, button2Title);
            NativeDialogManager.DialogConfig.setButton3(cfg, button3Title);
            NativeDialogManager.DialogConfig.setId(cfg, id);
            pendingDialogs.add(cfg);
        }

        return id;
    }

    public static void ShowPostDialog(String body, String text)
    {
        GameApp app = GameApp.getInstance();

        try {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            // Each text string is passed through unchanged; a missing chooser target is passed to
            // debuggerException and not rethrown.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            share.putExtra("android.intent.extra.TEXT", body);
            app.startActivity(Intent.createChooser(share, text));
        }
        catch (ActivityNotFoundException e) {
            GameApp.debuggerException(e);
        }
    }

    public static void ShowPostURLDialog(String subject, String text, String body)
    {
        GameApp app = GameApp.getInstance();

        try {

            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            share.putExtra("android.intent.extra.SUBJECT", subject);
            share.putExtra("android.intent.extra.TEXT", body);
            app.startActivity(Intent.createChooser(share, text));

        }
        catch (ActivityNotFoundException e)
        {
            GameApp.debuggerException(e);
        }
    }

    public static NativeDialogManager setCurrentDialog(NativeDialogManager currentDialog) {
        return NativeDialogManager.currentDialog = currentDialog;
    }
    public static int getDialogId(NativeDialogManager mgr){
        return mgr.dialogId;
    }
    public static void dispatchDismiss(NativeDialogManager mgr, int dialogId, int buttonIndex){
        mgr.onDialogDismissed(dialogId, buttonIndex);
    }

    public static void showNativeDialog(String title, String message, String buttonTitle, String button2Title, String button3Title, int id){

        final GameApp app = GameApp.getInstance();
        final NativeDialogManager dialog = new NativeDialogManager();
        NativeDialogManager.setCurrentDialog(dialog);
        app.runOnUiThread(new Runnable() {

            public void run() {

                // Set when nativeDialogDismissAll or startupDismiss reached this dialog before the
                // posted runnable ran, so a dialog closed that early is never shown.
                if(dialog.dismissing)
                    return;
                dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog);

                Bundle bundle = new Bundle();
                // onCreateDialog reads these keys back, so the key names here and there must stay
                // the same.
                bundle.putString("title", title);
                bundle.putString("message", message);
                bundle.putString("button", buttonTitle);
                bundle.putString("button2", button2Title);
                bundle.putString("button3", button3Title);
                bundle.putInt("id", id);

                dialog.setArguments(bundle);
                dialog.setCancelable(false);

                FragmentManager manager = app.getFragmentManager();

                try {
                    dialog.show(manager, "NativeDialog");
                    // currentDialog is set before the dialog is posted. If show throws, the
                    // dialog is reported as dismissed with button 0.

                } catch(Exception ex) {
                    GameApp.debuggerException(ex);
                    dialog.onDialogDismissed(id, 0);
                }
            }

        });
    }

    public static boolean isDialogVisible() {
        return currentDialog != null;
    }

    public static void nativeDialogDismissAll()
    {
        // The queue is cleared first so nothing is left to show after the current dialog goes
        // away.
        pendingDialogs.clear();

        NativeDialogManager currentDialog = NativeDialogManager.currentDialog;

        // dismissSafely sets dismissing before closing, so the usual report through
        // onDialogDismissed is skipped: no GameApp.dialogDismissed call is made for a dialog
        // closed here.
        NativeDialogManager.setCurrentDialog(null);

        if(currentDialog != null)
            currentDialog.dismissSafely();

        NativeDialogManager.doDialogDismiss = false;

        GameApp.getInstance().getView();
    }

    public final void onDialogDismissed(int id, int buttonIndex)
    {
        if(dismissing)
            return;
        dismissing = true;

        // Cleared before the next queued dialog is shown, so showNativeDialog can install that one
        // as current.
        NativeDialogManager.setCurrentDialog(null);

        GameApp app = GameApp.getInstance();

        if(!pendingDialogs.isEmpty()) {
            DialogConfig cfg = (DialogConfig)pendingDialogs.remove(0);
            showNativeDialog(DialogConfig.getTitle(cfg), DialogConfig.getMessage(cfg), DialogConfig.getButton(cfg), DialogConfig.getButton2(cfg), DialogConfig.getButton3(cfg), DialogConfig.getId(cfg));
        }
        else {

            // Runs only when no queued dialog follows. A failure from reconnect is swallowed.
            WifiManager manager = (WifiManager)app.getSystemService("wifi");
            if(manager != null)
                try
                {
                    manager.reconnect();
                }
                catch(Exception exception) { }
        }

        NativeDialogManager.doDialogDismiss = true;
        NativeDialogManager.dismissedDialogID = id;
        NativeDialogManager.dismissedButtonID = buttonIndex;

        // Called after the static fields are set, so code reached from here already sees this
        // dismissal recorded.
        GameApp.dialogDismissed(id, buttonIndex);

    }

    public final void dismissSafely() {
        // Set before dismiss so that the onDismiss callback it triggers does not report the dialog
        // as closed.
        dismissing = true;

        {
            try
            {
                dismiss();
            }
            catch(Exception ex) {
                GameApp.debuggerException(ex);
            }

            return;
        }
    }

    public Dialog onCreateDialog(Bundle bundle)
    {
        GameApp app = GameApp.getInstance();
        // Returning null leaves no dialog to build when there is no app instance.
        if(app == null) {
            return null;
        }
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener clicker = new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Maps AlertDialog buttons to indices: neutral (button) is 0, positive (button2) is
                // 1, negative (button3) is 2.
                switch(which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        which = 1;
                        // Calls onDialogDismissed with the button index. Because dismissing is
                        // then set, the onDismiss that follows the button press cannot overwrite
                        // the index with 0.
                        dispatchDismiss(NativeDialogManager.this, getDialogId(NativeDialogManager.this), which);
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        which = 2;
                        dispatchDismiss(NativeDialogManager.this, getDialogId(NativeDialogManager.this), which);
                        return;
                    default:
                        which = 0;
                        dispatchDismiss(NativeDialogManager.this, getDialogId(NativeDialogManager.this), which);
                        return;
                }

            }
        };
        String title = getArguments().getString("title");
        String button = getArguments().getString("button");
        String button2 = getArguments().getString("button2");
        String button3 = getArguments().getString("button3");
        String message = getArguments().getString("message");
        dialogId = getArguments().getInt("id");
        // The neutral button is always added, even with an empty label.
        builder = new AlertDialog.Builder(app, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setTitle(title).setMessage(message).setNeutralButton(button, clicker);

        // Empty labels leave out the positive and negative buttons, giving one, two or three
        // buttons.
        if(!button2.isEmpty()) {
            builder.setPositiveButton(button2, clicker);
        }

        if(!button3.isEmpty()) {
            builder.setNegativeButton(button3, clicker);
        }
        return builder.create();
    }

    public void onDismiss(DialogInterface dialoginterface)
    {
        super.onDismiss(dialoginterface);
        // Restores system UI visibility before the report. When a button press has already been
        // reported, the report of button 0 is ignored.
        GameApp.getInstance().setSystemUiVisibility();
        onDialogDismissed(dialogId, 0);
    }

    public void startupDismiss()
    {
        // Closes without any report to GameApp and clears the pending-dismiss flag.
        dismissSafely();
        doDialogDismiss = false;
    }


}
