/*
 * Holds the on-screen keyboard state in static fields and posts show and dismiss requests to the
 * UI thread of the GameApp instance, where one KeyboardDialog is created, reused or cleared.
 * showKeyboard stores multiLine and initialText before posting, so the no-argument overload
 * reopens the keyboard with the last values. dismissKeyboard clears visible at once, but the
 * dialog itself closes later on the UI thread. setMaxTextLength builds the input filters and IME
 * options and passes them to KeyboardDialog statically. setText decodes UTF-8 bytes before
 * forwarding them, and the native declarations carry input events, font lookup and keyboard size
 * across to code implemented outside Java.
 */
package com.sellerex.titan;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

public class VirtualKeyboardHandler {

    /**
     * Shared by the static helpers and the UI-thread runnables. It is set to null after dismissal,
     * so the next show builds a new dialog.
     */
    public static KeyboardDialog dialog;
    public static boolean multiLine;
    public static String initialText;
    public static boolean visible;
    /**
     * A value of -1 means no limit, because setMaxTextLength adds a MaxLengthFilter only for
     * values of 0 or more.
     */
    public static int maxTextLength = -1;
    // Rejects input that contains non-ASCII characters.
    public static final InputFilter asciiFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // One character at or above 128 rejects the whole inserted chunk, not just that
            // character; for example, pasting "abé" inserts nothing.
            for (int i = start; i < end; i++) {
                char character = source.charAt(i);
                if (character >= 128) // Filter non-ASCII
                    return "";
            }
            return null;
        }
    };
    /**
     * Holds the last input type given to setMaxTextLength; a value of 0 also adds the ASCII
     * filter.
     */
    public static int inputType = 1;

    public static KeyboardDialog getDialog() {
        return dialog;
    }

    public static KeyboardDialog setDialog(KeyboardDialog _dialog) {
        dialog = _dialog;
        return _dialog;
    }

    /**
     * If dialog is null at call time, nothing is posted, but visible is still cleared. visible can
     * read false before the dialog has actually closed.
     */
    public static void dismissKeyboard(boolean animated, boolean forceHide) {
        if (dialog != null) {
            GameApp.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Since this runs later on the UI thread, the dialog may
                    // already be gone; do nothing in that case.
                    if (getDialog() != null) {
                        getDialog().dismissKeyboard(animated, forceHide);
                        setDialog(null);
                    }
                }
            });
        }
        visible = false;
    }

    public static float getKeyboardSize(int screenHeight) {
        return KeyboardDialog.getKeyboardSize(screenHeight);
    }

    public static void hideKeyboard() {
        dismissKeyboard(false, true);
    }

    public static void setMaxTextLength(int maxTextLength, int inputType) {
        // Filters are counted first so the array has exactly the right size. A limit of 10 with
        // inputType 0 gives 2 filters; a limit of -1 with inputType 1 gives an empty array.
        int filters = maxTextLength >= 0 ? 1 : 0;
        if (inputType == 0) {
            filters++;
        }

        VirtualKeyboardHandler.maxTextLength = maxTextLength;
        VirtualKeyboardHandler.inputType = inputType;

        InputFilter[] filterArray = new InputFilter[filters];

        int i = 0;
        if (maxTextLength >= 0) {
            filterArray[i++] = new MaxLengthFilter(maxTextLength);
        }
        // Non-ASCII characters are only forbidden when the input type is 0.
        int imeOptions = 0x12000006;
        if (inputType == 0) {
            filterArray[i++] = asciiFilter;
            // Also request an ASCII-capable keyboard.
            imeOptions =  0x92000006;
        }
        // The filters and options go to KeyboardDialog through static setters, not through the
        // current dialog field.
        KeyboardDialog.setPendingFilters(filterArray);
        KeyboardDialog.setImeOptions(imeOptions);
    }

    /**
     * If decoding fails, the exception goes to GameApp.debuggerException and no text is sent.
     */
    public static void setText(byte text[]) {
        String str = null;
        try {
            str = new String(text, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            GameApp.debuggerException(e);
            return;
        }
        KeyboardDialog.sendText(str);
    }

    public static void showKeyboard() {
        showKeyboard(multiLine, initialText);
    }

    public static void updateUIFlags() {
        if (dialog != null) {
            dialog.updateUIFlags();
        }
    }

    /**
     * On the UI thread, the text is applied whether the dialog was reused or newly created.
     */
    public static void showKeyboard(final boolean multiLine, final String text) {
        final GameApp activity = GameApp.getInstance();
        VirtualKeyboardHandler.multiLine = multiLine;
        initialText = text;

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A dialog that is null, or no longer showing, is replaced; a dialog that is still
                // showing keeps its window and only gets new contents.
                if (getDialog() == null || !getDialog().isShowing()) {
                    setDialog(new KeyboardDialog(activity));
                }
                getDialog().setInputVisible(multiLine, text);
                visible = true;
            }
        });
    }

    // Native methods.
    public native static String getFontPath(String fontName);

    public native static void inputEscPressed();

    public native static void inputKeyboardDismissed();

    public native static void inputOkPressed();

    public native static void inputSelectionChanged(int selectionStart, int selectionEnd);

    public native static void inputTextChanged(String text);

    public native static void keyboardSizeChanged(float width, float height);


    public static class MaxLengthFilter implements InputFilter {

        public final int maxLength;

        public MaxLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int sourceStart,
                                   int sourceEnd, Spanned dest, int dstart, int dend) {
            // Checks length in characters, not bytes.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= sourceEnd - sourceStart) {
                return null; // keep original
            } else {
                return source.subSequence(sourceStart, sourceStart + keep);
            }
        }
    }
}
