package widget;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/** Loads the typeface the engine names for the keyboard's field, from a file or the assets. */
public final class FontLoader {

    private FontLoader() {
    }

    /** The typeface at path, or null when it can't be read. */
    public static Typeface loadTypeface(Context context, String path) {
        try {
            if (new File(path).isFile()) {
                return Typeface.createFromFile(path);
            }
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
