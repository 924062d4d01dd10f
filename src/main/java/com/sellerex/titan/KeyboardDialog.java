/*
 * Shows a transparent, full-screen dialog over the game that holds a one-line text field and a
 * confirm button, raises the soft keyboard for it, and passes touches on the rest of the dialog to
 * the game's view. Static fields hold the current dialog and any text, filters and IME options set
 * before it exists; onCreate applies them, clearing text and filters. setInputVisible must run to
 * show the dialog: it lays out either a visible field and button or a one-pixel hidden field, then
 * shows the dialog and asks for the keyboard. dismissKeyboard hides both, and onStop clears the
 * static instance.
 */
package com.sellerex.titan;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import widget.EmptySignatureCertAlt;
import widget.FontLoader;
import widget.KeyEntry;

import io.sentry.android.core.n1_2;

import java.util.concurrent.atomic.AtomicInteger;

public class KeyboardDialog extends Dialog {
    /**
     * Text kept for the next onCreate when no dialog can take it yet; onCreate and onStop both
     * reset it to null.
     */
    public static String s_pendingText = null;
    public static InputFilter[] s_pendingFilters = null;
    /**
     * Unlike the text and filters, this value is never cleared, so each new dialog reapplies the
     * last options.
     */
    public static int s_pendingImeOptions;

    /**
     * One shared rectangle reused by getKeyboardSize so each call avoids allocating a new one.
     */
    public static final Rect tempRect = new Rect();
    public static final AtomicInteger lastViewId = new AtomicInteger(1);


    /**
     * Display width read once at construction; it sets the field width whenever the input is made
     * visible.
     */
    public final int screenWidth;
    public final GameApp game;
    public final KeyEntry inputField;
    public final Button okButton;
    public final EmptySignatureCertAlt rootLayout;
    public Typeface typeface;
    public static KeyboardDialog instance = null;

    public KeyboardDialog(GameApp game) {
        super(game, R.style.KeyboardDialog);
        this.game = game;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        inputField = new KeyEntry(game);
        okButton = new Button(game);
        // The button needs an id so the field's START_OF layout rule can refer to it.
        okButton.setId(View.generateViewId());

        rootLayout = new EmptySignatureCertAlt(game);
        Point size = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(size);
        this.screenWidth = size.x;

        // Published at construction, before onCreate, so the static setters reach this dialog's
        // field right away.
        instance = this;
    }

    public static KeyboardDialog getInstance() {
        return instance;
    }

    public static KeyEntry getInputField(KeyboardDialog k) {
        return k.inputField;
    }

    public static GameApp getGame(KeyboardDialog k) {
        return k.game;
    }

    public static String setPendingText(String text) {
        s_pendingText = text;
        return text;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 8 dp at density 2.0 gives 16.5,
     * truncated to 16; 6 dp at density 1.5 gives 9.5, truncated to 9.
     */
    public static int dpToPx(int dp) {
        Resources r = GameApp.getInstance().getResources();

        return (int) (0.5f + dp * r.getSystem().getDisplayMetrics().density);
    }

    /**
     * Estimates the keyboard height as the screen height minus the visible window frame, plus the
     * field's height so the field is counted too. Example: screenHeight 2400, frame 0 to 1500,
     * field 120 gives 2400 - 1500 + 120 = 1020. The result is 0 when the keyboard is flagged
     * hidden or no dialog exists, and is clamped to 0 if negative.
     */
    public static float getKeyboardSize(int screenHeight) {
        if (VirtualKeyboardHandler.visible) {
            if (instance != null && instance.inputField != null) {
                Rect r = tempRect;
                instance.inputField.getWindowVisibleDisplayFrame(r);
                int visibleFrameHeight = r.bottom - r.top;
                int composeTextHeight = instance.inputField.getHeight();
                float ret = screenHeight - visibleFrameHeight + composeTextHeight;

                if (ret < 0) {
                    ret = 0;
                }

                return ret;
            }
        }

        return 0;
    }

    /**
     * With no dialog the text goes straight to the pending slot; otherwise it is applied on the UI
     * thread.
     */
    public static void sendText(String text) {
        if (instance != null) {
            if (GameApp.getInstance() != null) {
                GameApp.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because onStop may clear the instance
                        // before it runs; the text then falls back to the pending slot.
                        if (getInstance() != null && getInputField(getInstance()) != null) {
                            getInputField(getInstance()).applyText(text);
                        } else {
                            setPendingText(text);
                        }
                    }
                });
            }
        } else {
            s_pendingText = text;
        }
    }

    /**
     * The filters are kept as well as applied, so onCreate applies them again when it runs after
     * this call.
     */
    public static void setPendingFilters(InputFilter[] filters) {
        s_pendingFilters = filters;

        if (instance != null && instance.inputField != null) {
            instance.inputField.setFilters(filters);
        }
    }

    public static void setImeOptions(int imeOptions) {
        s_pendingImeOptions = imeOptions;

        if (instance != null && instance.inputField != null) {
            instance.inputField.setImeOptions(s_pendingImeOptions);
        }

    }

    /**
     * Returns without hiding or dismissing when no input method service is available. The keyboard
     * handler is told of the dismissal only when force is true and relayout is false.
     */
    public void dismissKeyboard(boolean force, boolean relayout) {
        InputMethodManager imm = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        if (inputField == null) {
            return;
        }

        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        inputField.clearFocus();
        if (force && !relayout) {
            VirtualKeyboardHandler.inputKeyboardDismissed();
        }

        game.setSystemUiVisibility();
        // System UI visibility is applied once now and again through the delayed call with the
        // argument 2000.
        game.setSystemUiVisibilityDelayed(2000);

        // Dialog.dismiss runs onStop, which clears the static instance and pending text.
        dismiss();
    }

    /**
     * Raw coordinates are screen positions, so the copy is moved there and then shifted by the
     * game view's screen origin. Example: raw (500, 1200) with the view at (0, 80) becomes (500,
     * 1120) in the view's own coordinates.
     */
    public final boolean forwardTouch(View v, MotionEvent event) {
        // Events on this view should be forwarded to GLSurfaceView

        // Copy event but correct x and y
        MotionEvent evt = MotionEvent.obtainNoHistory(event);
        evt.setLocation(event.getRawX(), event.getRawY());

        // Readjust x y to GLSurfaceView
        int[] xy = new int[2];
        game.getView().getLocationOnScreen(xy);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-xy[0], -xy[1]);
        evt.transform(matrix);

        return game.getView().dispatchTouchEvent(evt);
    }


    /**
     * Returns whether the last showSoftInput call reported success; when the fallback toggle runs,
     * the result stays false.
     */
    public boolean setInputVisible(boolean visible, String fontName) {
        updateUIFlags();
        if (visible) {
            inputField.setBackgroundResource(R.drawable.edit_text_style);
            inputField.setTextAppearance(game, R.style.largeEdittextText);
            inputField.setWidth(screenWidth);
            // Resets to the typeface captured in onCreate; a requested font replaces it later,
            // once loaded.
            inputField.setTypeface(typeface);

            int padding = dpToPx(8);
            int paddingY = dpToPx(6);
            inputField.setPadding(padding, paddingY, padding, paddingY);

            // A blank or whitespace-only name keeps the current typeface. Otherwise the path
            // lookup and loading run through game.runOnView, and the loaded typeface is applied
            // through runOnUiThread.
            if (fontName != null && fontName.trim().length() > 0) {
                game.runOnView(new Runnable() {
                    @Override
                    public void run() {
                        String path = VirtualKeyboardHandler.getFontPath(fontName);
                        if (path != null && path.trim().length() > 0) {
                            final Typeface tf = FontLoader.loadTypeface(getGame(KeyboardDialog.this), path);

                            if (tf != null) {
                                getGame(KeyboardDialog.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getInputField(KeyboardDialog.this).setTypeface(tf);
                                    }
                                });
                            } else {
                                n1_2.f("KeyboardDialog", "Failed to load font from");
                            }
                        } else {
                            n1_2.f("KeyboardDialog", "Failed to find path for font");
                        }
                    }
                });
            }

            padding = dpToPx(14);
            okButton.setBackgroundResource(R.drawable.edit_text_style);
            okButton.setText("\u2714");
            okButton.setPadding(padding, 0, padding, 0);

            int paramUnit = dpToPx(2);

            RelativeLayout.LayoutParams layoutParamsOkButton = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsOkButton.setMargins(paramUnit, 0, 0, 0);

            RelativeLayout.LayoutParams layoutParamsInput = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Both views sit on the bottom edge, the button at the end and the field filling the
            // width to its start.
            layoutParamsInput.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            layoutParamsOkButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsOkButton.addRule(RelativeLayout.ALIGN_PARENT_END);

            layoutParamsInput.addRule(RelativeLayout.START_OF, okButton.getId());

            okButton.setLayoutParams(layoutParamsOkButton);
            // Copies the field's current height so the button lines up with it.
            okButton.setHeight(inputField.getHeight());

            inputField.setLayoutParams(layoutParamsInput);
        } else {
            // Hidden mode: no backgrounds, invisible text and a one-pixel field, so the field can
            // still hold focus and receive typed input without being seen.
            okButton.setBackgroundDrawable(null);
            okButton.setText("");
            okButton.setHeight(1);

            inputField.setBackgroundDrawable(null);
            inputField.setTextAppearance(game, R.style.invisibleText);
            inputField.setWidth(1);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            inputField.setLayoutParams(layoutParams);
        }


        // The resize mode is set before show() and the visible-state mode after it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        show();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        inputField.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean ret;
        // On Android 13 and above one request on the field is made; earlier versions try the root
        // layout, then a forced request on the field, then a toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ret = inputMethodManager.showSoftInput(inputField, 0);
        } else {
            ret = inputMethodManager.showSoftInput(rootLayout, 0);

            if (!ret) {
                ret = inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);

                if (!ret) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the field's default typeface so setInputVisible can restore it.
        typeface = inputField.getTypeface();

        inputField.setFocusable(true);
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        inputField.setSingleLine();

        // Touches on the root layout that the field and button don't take go to the game view.
        rootLayout.setOnTouchListener((view, event) -> forwardTouch(view, event));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm action goes to the keyboard handler through game.runOnView, not
                // straight from the click callback.
                getGame(KeyboardDialog.this).runOnView(new Runnable() {
                    @Override
                    public void run() {
                        VirtualKeyboardHandler.inputOkPressed();
                    }
                });
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(okButton);
        rootLayout.addView(inputField);
        rootLayout.setFitsSystemWindows(true);

        setContentView(rootLayout, layoutParams);
        // Pending text and filters are used once and then cleared so a later dialog doesn't reuse
        // them.
        if (s_pendingText != null) {
            inputField.setText(s_pendingText);
            s_pendingText = null;
        }
        if (s_pendingFilters != null) {
            inputField.setFilters(s_pendingFilters);
            s_pendingFilters = null;
        }

        inputField.setImeOptions(s_pendingImeOptions);

        // The window covers the whole screen, so outside touches must not close the dialog; they
        // are forwarded instead.
        setCanceledOnTouchOutside(false);
        updateUIFlags();
    }

    @Override
    public void onStop() {
        super.onStop();
        s_pendingText = null;
        instance = null;
    }

    /**
     * Clears the dim and sets a transparent, full-screen window, so the game stays visible behind
     * the field. Below Android R the system bars are also made translucent, and the fullscreen
     * flag is set on every version.
     */
    public void updateUIFlags() {
        Window window = getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // window draws the system bar backgrounds

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // status bar is translucent
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // navigation bar is translucent
        }

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
