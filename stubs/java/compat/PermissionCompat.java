// Stand-in for the support library's permission check (ContextCompat.checkSelfPermission), under
// the name the code uses.
package compat;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
