/*
 * Checks how AppsFlyerHelper.getPreinstallTransactionId reads a pre-installer's transaction id
 * from a content provider on the Robolectric device. startWithInstallProvider starts GameApp and
 * registers PreinstallProvider with the shadow package manager, both as ProviderInfo and under the
 * referrer intent filter, then binds it to its authority. The tests cover three cases: they read
 * its one-column cursor, or set the shared noRows flag so it has no row, or skip registration
 * entirely.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.sellerex.titan.appsflyer.AppsFlyerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerHelperTest {

    /** A pre-installer's provider that answers with its transaction id. */
    public static class PreinstallProvider extends ContentProvider {
        /** Set to answer with the column but no row. */
        static boolean noRows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"transaction_id"});
            // noRows is static so a test can reach the instance Robolectric creates; when it is
            // set, the cursor keeps its column but holds no row.
            if (!noRows) {
                // The value is "tx-" plus the last path segment of the queried URI, so the
                // expected "tx-transaction_id" shows the helper queries a URI ending in
                // transaction_id.
                cursor.addRow(new Object[] {"tx-" + uri.getLastPathSegment()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Starts the game on a device with the preinstaller's referrer provider. */
    private static GameApp startWithInstallProvider() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        ComponentName name = new ComponentName("com.example.preinstaller", PreinstallProvider.class.getName());
        ProviderInfo info = new ProviderInfo();
        info.packageName = name.getPackageName();
        info.name = name.getClassName();
        info.authority = "com.example.preinstaller.referrer";
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // The provider is offered under the referrer action as well as by ProviderInfo, so a
        // lookup by that action resolves to it.
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(name,
                new IntentFilter("com.appsflyer.referrer.INSTALL_PROVIDER"));
        // Creates the provider instance and binds it to the authority, so content resolver queries
        // on it reach query above.
        Robolectric.setupContentProvider(PreinstallProvider.class, info.authority);
        return app;
    }

    @Test
    public void readsTheTransactionIdOfTheInstallProvider() {
        GameApp app = startWithInstallProvider();
        assertEquals("tx-transaction_id", AppsFlyerHelper.getPreinstallTransactionId(app));
    }

    @Test
    public void aProviderWithoutARowGivesNull() {
        GameApp app = startWithInstallProvider();
        PreinstallProvider.noRows = true;
        try {
            assertNull(AppsFlyerHelper.getPreinstallTransactionId(app));
        } finally {
            // Reset in finally because the flag is static and would otherwise leak into later
            // tests in the same JVM.
            PreinstallProvider.noRows = false;
        }
    }

    @Test
    public void noProviderGivesNull() {
        // Without startWithInstallProvider nothing answers the referrer action, so the helper is
        // expected to return null.
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        assertNull(AppsFlyerHelper.getPreinstallTransactionId(app));
    }
}
