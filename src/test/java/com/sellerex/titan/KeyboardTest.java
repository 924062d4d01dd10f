/*
 * Checks VirtualKeyboardHandler and its KeyboardDialog on a started GameApp: the engine calls
 * logged for size, typing, OK, back and dismiss, the length limit on text set from the engine and
 * on appended text, the first field's layout beside the OK button, and the touch scale after a
 * zero surface size. Each test idles the main looper after showKeyboard before using the dialog.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingOkBackAndDismissReachTheEngine() {
        Robolectric.buildActivity(GameApp.class).setup();
        EngineLog.mark();
        // The max length is given as -1 here, and the two typed characters are not cut.
        VirtualKeyboardHandler.setMaxTextLength(-1, 1);
        VirtualKeyboardHandler.showKeyboard(false, "");
        idle();
        KeyboardDialog dialog = VirtualKeyboardHandler.getDialog();
        assertTrue(dialog.isShowing());
        // The size report carries the root layout's width and the input field's height as floats,
        // so the expected text is built from the laid-out views.
        assertEquals("[VirtualKeyboardHandler.keyboardSizeChanged(" + dialog.rootLayout.getWidth() + ".0, " + dialog.inputField.getHeight() + ".0)]",
                EngineLog.calls("VirtualKeyboardHandler.keyboardSizeChanged").toString());

        dialog.inputField.append("hi");
        dialog.okButton.performClick();
        idle();
        // Back on key up, caught before the input method, is logged as inputEscPressed.
        dialog.inputField.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        VirtualKeyboardHandler.dismissKeyboard(true, false);
        idle();

        // Calls with the input prefix come in order: the text, the caret at 2..2 after "hi", OK,
        // escape, then dismissal, after which getDialog returns null.
        assertEquals("[VirtualKeyboardHandler.inputTextChanged(hi), VirtualKeyboardHandler.inputSelectionChanged(2, 2), "
                + "VirtualKeyboardHandler.inputOkPressed(), VirtualKeyboardHandler.inputEscPressed(), "
                + "VirtualKeyboardHandler.inputKeyboardDismissed()]", EngineLog.calls("VirtualKeyboardHandler.input").toString());
        assertFalse(dialog.isShowing());
        assertNull(VirtualKeyboardHandler.getDialog());
    }

    @Test
    public void textPastTheMaxLengthIsCut() {
        Robolectric.buildActivity(GameApp.class).setup();
        VirtualKeyboardHandler.setMaxTextLength(4, 1);
        VirtualKeyboardHandler.showKeyboard(false, "");
        idle();
        EngineLog.mark();
        // setText takes UTF-8 bytes; with max length 4, "abcdef" is cut to "abcd", and because the
        // mark came after showing, no inputTextChanged is logged for text set from the engine.
        VirtualKeyboardHandler.setText("abcdef".getBytes(StandardCharsets.UTF_8));
        idle();
        assertEquals("abcd", VirtualKeyboardHandler.getDialog().inputField.getText().toString());
        assertEquals("[]", EngineLog.calls("VirtualKeyboardHandler.inputTextChanged").toString());
    }

    @Test
    public void aPartOfATextUnderTheMaxLengthIsAddedAsItIs() {
        Robolectric.buildActivity(GameApp.class).setup();
        VirtualKeyboardHandler.setMaxTextLength(4, 1);
        VirtualKeyboardHandler.showKeyboard(false, "");
        idle();
        // Appending the first two characters of "abcdef" stays within 4, so "ab" is left as it is.
        VirtualKeyboardHandler.getDialog().inputField.getText().append("abcdef", 0, 2);
        assertEquals("ab", VirtualKeyboardHandler.getDialog().inputField.getText().toString());
    }

    @Test
    public void theFirstShownFieldEndsBeforeTheOkButton() {
        Robolectric.buildActivity(GameApp.class).setup();
        VirtualKeyboardHandler.showKeyboard(true, "");
        idle();
        KeyboardDialog dialog = VirtualKeyboardHandler.getDialog();
        assertTrue(dialog.okButton.getWidth() > 0);
        // The field's right edge must not pass the OK button's left edge, and the button must have
        // been laid out with a width.
        assertTrue(dialog.inputField.getRight() + " > " + dialog.okButton.getLeft(),
                dialog.inputField.getRight() <= dialog.okButton.getLeft());
    }

    @Test
    public void aZeroSurfaceSizeKeepsTheTouchScale() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        DisplayMetrics real = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        app.getView().setFixedSize(real.widthPixels / 2, real.heightPixels);
        // A zero width must keep the x scale of 0.5 from the half-width call instead of dividing
        // by zero, while the y scale is expected to be 1.
        app.getView().setFixedSize(0, 720);
        assertEquals(0.5f, app.getView().getScaleX(), 0.01f);
        assertEquals(1f, app.getView().getScaleY(), 0f);
    }
}
