// Stand-in for Play services' wrapper factory (com.google.android.gms.common.wrappers.Wrappers),
// under the name the code uses: one package manager wrapper for the application context.
package wrappers;

import android.content.Context;

public final class PackageInfoProvider {
    private static PackageInfoSource source;

    public static synchronized PackageInfoSource from(Context context) {
        if (source == null) {
            source = new PackageInfoSource(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return source;
    }

    public static PackageInfoSource forContext(Context context) {
        return from(context);
    }
}
