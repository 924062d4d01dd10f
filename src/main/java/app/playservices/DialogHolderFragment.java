/*
 * Wraps a ready-made Dialog in a DialogFragment so that a FragmentManager can show it. newInstance
 * stores the dialog and an optional cancel listener on a new fragment. onCreateDialog later
 * returns that stored dialog, and onCancel forwards cancellation to the stored listener. Neither
 * field is saved in a Bundle, so a fragment re-created through the no-arg constructor has no
 * dialog and falls back to a blank placeholder that is never shown.
 */
package app.playservices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

public class DialogHolderFragment extends DialogFragment {
    /**
     * Empty AlertDialog, created on the first onCreateDialog call that finds dialog null and
     * reused on later calls.
     */
    public Dialog defaultDialog;
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * A null dialog fails in Preconditions with the message built below. A null onCancelListener
     * leaves cancelListener null, and onCancel then does nothing.
     */
    public static DialogHolderFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogHolderFragment dialogFragment = new DialogHolderFragment();
        char[] messageChars = new char[26];
        messageChars[14] = (char) (15541 ^ 15509);
        messageChars[18] = (char) (messageChars[14] ^ 76);
        messageChars[7] = (char) (messageChars[18] ^ 8);
        messageChars[10] = (char) (messageChars[14] ^ 80);
        messageChars[3] = (char) (messageChars[10] ^ 30);
        messageChars[19] = (char) (messageChars[3] ^ 78);
        messageChars[25] = (char) (messageChars[18] ^ 11);
        messageChars[11] = (char) (messageChars[14] ^ 76);
        messageChars[2] = (char) (messageChars[18] ^ 2);
        messageChars[23] = (char) (messageChars[7] ^ 8);
        messageChars[12] = (char) (messageChars[18] ^ 13);
        messageChars[21] = (char) (messageChars[10] ^ 25);
        messageChars[24] = (char) (messageChars[19] ^ 79);
        messageChars[5] = (char) (messageChars[23] ^ 24);
        messageChars[0] = (char) (messageChars[3] ^ 45);
        messageChars[20] = (char) (messageChars[14] ^ 68);
        messageChars[1] = (char) (messageChars[3] ^ 15);
        messageChars[13] = (char) (messageChars[2] ^ 23);
        messageChars[22] = (char) (messageChars[24] ^ 14);
        messageChars[8] = (char) (messageChars[7] ^ 13);
        messageChars[6] = (char) (messageChars[25] ^ 71);
        messageChars[15] = (char) (messageChars[2] ^ 0);
        messageChars[4] = (char) (messageChars[19] ^ 79);
        messageChars[9] = (char) (messageChars[2] ^ 29);
        messageChars[17] = (char) (messageChars[23] ^ 0);
        messageChars[16] = (char) (messageChars[0] ^ 54);
        Dialog nonNullDialog = Preconditions.checkNotNull(dialog, new String(messageChars).intern());
        // Listeners already set on the dialog are removed before the fragment takes it over, so
        // they no longer fire. Cancellation now reaches the caller only through cancelListener.
        nonNullDialog.setOnCancelListener(null);
        nonNullDialog.setOnDismissListener(null);
        dialogFragment.dialog = nonNullDialog;
        if (onCancelListener != null) {
            dialogFragment.cancelListener = onCancelListener;
        }
        return dialogFragment;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            d = dialog;
        } else {
            // With no stored dialog, showing is switched off and the placeholder exists only to
            // give a non-null return. getContext() must be non-null at this point.
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                Context context = Preconditions.checkNotNull(getContext());
                this.defaultDialog = new AlertDialog.Builder(context).create();
            }
            d = this.defaultDialog;
        }
        return d;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
