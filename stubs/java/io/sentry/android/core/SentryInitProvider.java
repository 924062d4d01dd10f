// Stand-in for the error-report SDK's Android init provider: when the app starts, it starts the
// SDK (io.sentry:sentry) with the DSN that the manifest's "io.sentry.dsn" meta-data gives.
package io.sentry.android.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import io.sentry.Sentry;

public final class SentryInitProvider extends ContentProvider {

    public static final String DSN = "io.sentry.dsn";

    @Override
    public boolean onCreate() {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            final String dsn = metaData == null ? null : metaData.getString(DSN);
            if (dsn != null) {
                // Only the DSN is read here, whereas the SDK's own provider calls
                // SentryAndroid.init, which applies its other manifest settings as well.
                Sentry.init(options -> {
                    options.setDsn(dsn);
                    options.setAttachServerName(false);
                }, true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            n1_2.e("Sentry", "No application info", e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
