/*
 * Resolves an app instance id for one app, as a task run through Callable. call() needs two checks
 * to pass: the stored settings for the app id must report granted, and so must the consent string
 * carried in the metadata. It then upserts the app record through the shared service and returns
 * the record's instance id. If either check fails, or the upsert gives no record, it logs to the
 * service's event sink and returns null, so a caller cannot tell the failure cases apart from the
 * result alone.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.Callable;

/**
 * This is a raw Callable, so call() returns Object: either the instance id from the app record or
 * null.
 */
public final class AppMetadataTask implements Callable {
    /**
     * Metadata for the app. Its a field must be non-null, and its z field supplies the consent
     * string parsed in call().
     */
    public final zzp appMetadata;
    /**
     * Shared service that supplies the settings, the record upsert and the event sink. It is
     * final, so this task always works against the same service.
     */
    public final StringDecoder service;

    public AppMetadataTask(final StringDecoder service, final zzp appMetadata) {
        this.appMetadata = appMetadata;
        this.service = service;
    }

    @Override
    public final Object call() {
        // Preconditions.checkNotNull throws NullPointerException on a null app id before any
        // settings lookup. Because && short-circuits, the consent string is parsed only when the
        // stored settings already report granted.
        if (this.service.getSettings((String) com.google.android.gms.common.internal.Preconditions.checkNotNull(this.appMetadata.a)).isGranted() && ConsentState.fromString(this.appMetadata.z).isGranted()) {
            // The upsert writes or updates the record from the metadata. A null return is treated
            // as failure below.
            final AppRecord appRecord = this.service.upsertAppRecord(this.appMetadata);
            if (appRecord == null) {
                // The error message is built at runtime in a 56-slot char array. Each slot is
                // derived by XOR from a constant or an earlier slot, so these steps must keep
                // their order. Interning the result lets repeated failures share one string
                // instance.
                final char[] chars = new char[56];
                chars[26] = (char) (0x751e ^ 0x757b);
                chars[45] = (char) (chars[26] ^ 0xc);
                chars[19] = (char) (chars[45] ^ 1);
                chars[35] = (char) (chars[19] ^ 7);
                chars[17] = (char) (chars[45] ^ 0x49);
                chars[10] = (char) (chars[19] ^ 9);
                chars[4] = (char) (chars[45] ^ 0);
                chars[12] = (char) (chars[4] ^ 0x49);
                chars[18] = (char) (chars[17] ^ 0x57);
                chars[43] = (char) (chars[10] ^ 0x11);
                chars[32] = (char) (chars[26] ^ 2);
                chars[44] = (char) (chars[35] ^ 0x4f);
                chars[7] = (char) (chars[26] ^ 0xa);
                chars[34] = (char) (chars[43] ^ 4);
                chars[39] = (char) (chars[4] ^ 0x1d);
                chars[13] = (char) (chars[4] ^ 7);
                chars[3] = (char) (chars[26] ^ 0x45);
                chars[15] = (char) (chars[17] ^ 0x4c);
                chars[20] = (char) (chars[15] ^ 9);
                chars[33] = (char) (chars[7] ^ 0x4f);
                chars[1] = (char) (chars[10] ^ 0x11);
                chars[8] = (char) (chars[13] ^ 0x4e);
                chars[31] = (char) (chars[18] ^ 0x19);
                chars[51] = (char) (chars[31] ^ 0xd);
                chars[21] = (char) (chars[26] ^ 0xb);
                chars[52] = (char) (chars[44] ^ 0x45);
                chars[55] = (char) (chars[34] ^ 0x10);
                chars[40] = (char) (chars[15] ^ 0x4c);
                chars[53] = (char) (chars[3] ^ 0);
                chars[49] = (char) (chars[3] ^ 0x41);
                chars[9] = (char) (chars[18] ^ 0);
                chars[2] = (char) (chars[31] ^ 0x1e);
                chars[22] = (char) (chars[53] ^ 0);
                chars[25] = (char) (chars[18] ^ 3);
                chars[46] = (char) (chars[40] ^ 0x4e);
                chars[24] = (char) (chars[2] ^ 4);
                chars[0] = (char) (chars[44] ^ 0x61);
                chars[6] = (char) (chars[43] ^ 0x16);
                chars[11] = (char) (chars[0] ^ 0x32);
                chars[27] = (char) (chars[17] ^ 0x4d);
                chars[5] = (char) (chars[6] ^ 8);
                chars[54] = (char) (chars[51] ^ 0xa);
                chars[29] = (char) (chars[32] ^ 0x13);
                chars[41] = (char) (chars[32] ^ 6);
                chars[30] = (char) (chars[4] ^ 0);
                chars[42] = (char) (chars[30] ^ 0x19);
                chars[37] = (char) (chars[52] ^ 2);
                chars[28] = (char) (chars[32] ^ 0x17);
                chars[38] = (char) (chars[44] ^ 0x45);
                chars[14] = (char) (chars[55] ^ 0x11);
                chars[50] = (char) (chars[22] ^ 0x4e);
                chars[36] = (char) (chars[44] ^ 0);
                chars[47] = (char) (chars[26] ^ 0x16);
                chars[16] = (char) (chars[18] ^ 0x1b);
                chars[48] = (char) (chars[35] ^ 0x1b);
                chars[23] = (char) (chars[8] ^ 0x41);
                this.service.getEventSink().error().log(new String(chars).intern());
                // Returning null here matches the denied path, so a caller sees the same value for
                // a failed upsert as for refused consent.
                return null;
            }
            // Success path: the result is whatever instance id the upserted record holds.
            return appRecord.getAppInstanceId();
        } else {
            // Denied path: a 64-slot message is built by the same chained XOR steps. It is logged
            // at verbose level, unlike the error-level upsert failure above.
            final char[] chars = new char[64];
            chars[41] = (char) (0xffff8516 ^ 0xffff8578);
            chars[18] = (char) (chars[41] ^ 0xd);
            chars[39] = (char) (chars[41] ^ 0);
            chars[10] = (char) (chars[39] ^ 0x1d);
            chars[46] = (char) (chars[41] ^ 2);
            chars[37] = (char) (chars[39] ^ 0x1b);
            chars[14] = (char) (chars[37] ^ 0x14);
            chars[32] = (char) (chars[46] ^ 0x42);
            chars[61] = (char) (chars[32] ^ 0xe);
            chars[43] = (char) (chars[10] ^ 0x53);
            chars[13] = (char) (chars[43] ^ 0x52);
            chars[51] = (char) (chars[43] ^ 0x50);
            chars[62] = (char) (chars[61] ^ 0x49);
            chars[57] = (char) (chars[37] ^ 0x14);
            chars[59] = (char) (chars[37] ^ 0x16);
            chars[8] = (char) (chars[59] ^ 0x10);
            chars[27] = (char) (chars[57] ^ 4);
            chars[63] = (char) (chars[18] ^ 7);
            chars[17] = (char) (chars[32] ^ 0xe);
            chars[47] = (char) (chars[27] ^ 9);
            chars[55] = (char) (chars[14] ^ 0x12);
            chars[58] = (char) (chars[62] ^ 7);
            chars[34] = (char) (chars[59] ^ 0x31);
            chars[30] = (char) (chars[10] ^ 0x16);
            chars[5] = (char) (chars[46] ^ 0x18);
            chars[7] = (char) (chars[43] ^ 0x43);
            chars[23] = (char) (chars[34] ^ 0x3c);
            chars[28] = (char) (chars[62] ^ 7);
            chars[9] = (char) (chars[34] ^ 0x72);
            chars[35] = (char) (chars[10] ^ 0x16);
            chars[12] = (char) (chars[8] ^ 0x1c);
            chars[20] = (char) (chars[28] ^ 0);
            chars[53] = (char) (chars[59] ^ 0xa);
            chars[3] = (char) (chars[27] ^ 9);
            chars[22] = (char) (chars[46] ^ 9);
            chars[54] = (char) (chars[30] ^ 0xb);
            chars[49] = (char) (chars[54] ^ 0xf);
            chars[0] = (char) (chars[35] ^ 0x24);
            chars[38] = (char) (chars[57] ^ 0x13);
            chars[56] = (char) (chars[53] ^ 0x1d);
            chars[25] = (char) (chars[46] ^ 0x4c);
            chars[4] = (char) (chars[9] ^ 0x59);
            chars[26] = (char) (chars[51] ^ 0x14);
            chars[6] = (char) (chars[39] ^ 7);
            chars[29] = (char) (chars[38] ^ 0x1b);
            chars[19] = (char) (chars[30] ^ 0xa);
            chars[1] = (char) (chars[54] ^ 0);
            chars[42] = (char) (chars[59] ^ 4);
            chars[33] = (char) (chars[18] ^ 0x43);
            chars[44] = (char) (chars[57] ^ 0xf);
            chars[40] = (char) (chars[23] ^ 7);
            chars[50] = (char) (chars[1] ^ 0x1e);
            chars[48] = (char) (chars[43] ^ 0);
            chars[52] = (char) (chars[0] ^ 0x61);
            chars[11] = (char) (chars[52] ^ 0x54);
            chars[36] = (char) (chars[32] ^ 0x5a);
            chars[2] = (char) (chars[8] ^ 0x12);
            chars[15] = (char) (chars[28] ^ 9);
            chars[21] = (char) (chars[38] ^ 1);
            chars[24] = (char) (chars[43] ^ 0x54);
            chars[31] = (char) (chars[1] ^ 0xa);
            chars[60] = (char) (chars[27] ^ 0);
            chars[45] = (char) (chars[41] ^ 0x1b);
            chars[16] = (char) (chars[29] ^ 0xc);
            this.service.getEventSink().verbose().log(new String(chars).intern());
            return null;
        }
    }
}
