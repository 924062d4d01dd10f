package widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * The keyboard dialog's root layout. The window resizes with the soft keyboard, and after each new
 * layout the space that the keyboard and the field cover at the bottom is passed to the engine.
 */
public class EmptySignatureCertAlt extends RelativeLayout {

    public EmptySignatureCertAlt(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!changed) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        VirtualKeyboardHandler.keyboardSizeChanged(metrics.widthPixels, KeyboardDialog.getKeyboardSize(metrics.heightPixels));
    }
}
