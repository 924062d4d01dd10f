package widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * The keyboard dialog's text field. While it has focus, typing and selection moves are passed to
 * the engine, as are the IME action and back; text set by the engine through applyText is not sent
 * back.
 */
public class KeyEntry extends EditText {

    public boolean applying;

    public KeyEntry(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFocused() && !applying) {
                    VirtualKeyboardHandler.inputTextChanged(s.toString());
                }
            }
        });
    }

    /** Sets the text the engine holds, with the cursor at its end. */
    public void applyText(String text) {
        applying = true;
        try {
            setText(text);
            setSelection(length());
        } finally {
            applying = false;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (isFocused() && !applying) {
            VirtualKeyboardHandler.inputSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        VirtualKeyboardHandler.inputOkPressed();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            VirtualKeyboardHandler.inputEscPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
