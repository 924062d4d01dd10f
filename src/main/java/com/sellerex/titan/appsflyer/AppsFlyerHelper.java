/*
 * Finds a pre-install transaction id by asking the package manager for content providers that
 * resolve the install-provider intent action. It then queries each provider's transaction_id path
 * in turn and returns the first value it can read. The result is null when no provider is found or
 * none yields a first row with that column.
 */
package com.sellerex.titan.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public class AppsFlyerHelper {
    public static String getPreinstallTransactionId(Context context) {
        PackageManager packageManager = context.getPackageManager();
        final String PROVIDER_AUTHORITY_URI_PREFIX = "com.appsflyer.referrer.INSTALL_PROVIDER";
        final String TRANSACTION_ID_COLUMN    = "transaction_id";
        List<ResolveInfo> infoList = packageManager.queryIntentContentProviders( new Intent( PROVIDER_AUTHORITY_URI_PREFIX ), 0 );
        StringBuilder uriPrefix;

        // A provider whose cursor is null, empty or lacks the column is skipped.
        // try-with-resources closes each cursor, including on the early return.
        for (ResolveInfo info : infoList) {
            if (info != null && info.providerInfo != null) {
                ProviderInfo providerInfo = info.providerInfo;
                uriPrefix = new StringBuilder();
                uriPrefix.append( "content://" ).append( providerInfo.authority ).append( "/transaction_id" );
                Uri uri = Uri.parse( uriPrefix.toString() );
                try (Cursor cursor = context.getContentResolver().query( uri, null, null, null, null )) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(TRANSACTION_ID_COLUMN);
                        if (columnIndex >= 0) {
                            return cursor.getString(columnIndex);
                        }
                    }
                }
            }
        }
        return null;
    }
}
