/*
 * Looks up string resources by name in one chosen package. The constructor keeps the context's
 * Resources and fixes that package once. It uses the caller's name if that is non-empty, otherwise
 * the package that owns a Google Play services common string, or the app's own package if that
 * resource is absent. getStringResource then turns a name into an identifier in that package and
 * returns its text, or null when nothing matches.
 */
package app.strings;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

public final class PreferenceReader {
    public final String packageName;
    public final Resources resources;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one sends construction to
     * resolvePackageName.
     */
    public PreferenceReader(Context context, String packageName) {
        Preconditions.checkNotNull(context);

        resources = context.getResources();
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        } else {
            this.packageName = resolvePackageName(context);
        }
    }

    /**
     * This method is static and reads no instance state, so the constructor can call it.
     * getResourcePackageName throws Resources.NotFoundException when the id has no resource at
     * runtime, and that selects the context's own package instead.
     */
    public static String resolvePackageName(Context context) {
        String resolvedPackageName;
        try {
            int id = R.string.common_google_play_services_unknown_issue;
            resolvedPackageName = context.getResources().getResourcePackageName(id);
        } catch (Resources.NotFoundException e) {
            resolvedPackageName = context.getPackageName();
        }

        return resolvedPackageName;
    }

    public final String getStringResource(String name) {
        String resolvedPackageName;
        // resource type name is assembled at runtime
        char[] chars = new char[6];
        // Element 0 is the seed. Each later element is an XOR of one already assigned above it, so
        // these six assignments must keep their order.
        chars[0] = (char) (0xffff878d ^ 0xffff87fe);
        chars[5] = (char) (chars[0] ^ 0x14);
        chars[3] = (char) (chars[0] ^ 0x1a);
        chars[4] = (char) (chars[3] ^ 7);
        chars[2] = (char) (chars[5] ^ 0x15);
        chars[1] = (char) (chars[4] ^ 0x1a);
        // getIdentifier returns 0 when no resource with this name and type exists in packageName,
        // and the early return gives null for that case. The catch below also gives null when an
        // id is found but its string cannot be loaded.
        int id = resources.getIdentifier(name, new String(chars).intern(), packageName);
        if (id == 0) return null;

        try {
            resolvedPackageName = resources.getString(id);
        } catch (Resources.NotFoundException notFoundException) {
            resolvedPackageName =  null;
        }
        return resolvedPackageName;
    }


}
