/*
 * Writes a display-cutout mode directly into the given window layout parameters.
 */
package com.sellerex.id.flutter;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode)
    {
        params.layoutInDisplayCutoutMode = mode;
    }
}
