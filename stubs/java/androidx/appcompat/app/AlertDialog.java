// Stands in for appcompat's AlertDialog (androidx.appcompat.app), whose served AAR needs resources
// this build doesn't give it: the platform dialog under the builder names the code calls.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private boolean cancelable = true;
        private View view;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /** setCancelable */
        public Builder d(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setView */
        public Builder k(View view) {
            this.view = view;
            return this;
        }

        /** create */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            dialog.setCancelable(cancelable);
            // Unlike appcompat, whose create keeps a view's existing parent so adding the view
            // throws, this stub detaches the view from its old parent first, so it can be reused.
            if (view != null) {
                if (view.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                dialog.setView(view);
            }
            return dialog;
        }

        /** show */
        public AlertDialog l() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
