/*
 * Holds one immutable measurement event: a name, an origin, an optional referrer, two timestamps
 * and a parameter set wrapped in zzbc. Two constructors fill the same final fields. The Bundle one
 * copies the incoming bundle, drops entries that have a null name or a value that
 * context.getUtils().coerceParamValue rejects, and writes coerced values back before wrapping the
 * result. The zzbc one stores the given params object directly. Both reject an empty name or
 * origin and log a warning when the trigger timestamp lies after the event timestamp, but they
 * still build the event; withTriggerTimestamp copies an event through the zzbc constructor.
 */
package app.strings;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;

public final class MeasurementEvent {

    /**
     * Builds an event from a raw Bundle. The context supplies the warn and error loggers, the
     * parameter coercion and writing, and the name formatting used in warnings.
     */
    public MeasurementEvent(MeasurementContext context,
                            String referrer, String name, String origin, long timestamp, long triggerTimestamp, Bundle params) {
        // Both checks run before any field is assigned, so a null or empty name or origin fails
        // the constructor without producing a partly built event.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        this.name = name;
        this.origin = origin;
        // An empty referrer is normalized to null, so readers only need a null check; for example
        // "" becomes null and "x" stays "x".
        this.referrer = TextUtils.isEmpty(referrer) ? null : referrer;
        this.timestamp = timestamp;
        this.triggerTimestamp = triggerTimestamp;
        // A trigger timestamp of 0 never warns. Any other value later than timestamp does, for
        // example trigger 2000 against timestamp 1000. The event is still built with both values
        // unchanged, so this is a diagnostic only.
        if (triggerTimestamp != 0 && triggerTimestamp > timestamp) {
            // The warning text is assembled one character at a time through XOR steps and then
            // interned. Most entries are derived from entries set earlier, so reordering these
            // assignments changes the resulting text.
            char[] data = new char[61];
            data[20] = (char) (0xffffeab8 ^ 0xffffeadd);
            data[32] = (char) (data[20] ^ 0xa);
            data[60] = (char) (data[20] ^ 0x1);
            data[33] = (char) (data[20] ^ 0x10);
            data[40] = (char) (data[60] ^ 0x1);
            data[22] = (char) (data[20] ^ 0x0);
            data[16] = (char) (data[40] ^ 0x11);
            data[49] = (char) (data[20] ^ 0x11);
            data[24] = (char) (data[20] ^ 0x16);
            data[55] = (char) (data[33] ^ 0x55);
            data[12] = (char) (data[60] ^ 0x0);
            data[13] = (char) (data[32] ^ 0x4f);
            data[41] = (char) (data[40] ^ 0xb);
            data[51] = (char) (data[20] ^ 0x8);
            data[28] = (char) (data[12] ^ 0x16);
            data[58] = (char) (data[13] ^ 0x50);
            data[35] = (char) (data[32] ^ 0x40);
            data[11] = (char) (data[20] ^ 0x0);
            data[18] = (char) (data[33] ^ 0x55);
            data[48] = (char) (data[49] ^ 0x7);
            data[6] = (char) (data[28] ^ 0x11);
            data[8] = (char) (data[20] ^ 0x0);
            data[10] = (char) (data[48] ^ 0x7);
            data[3] = (char) (data[13] ^ 0x4e);
            data[56] = (char) (data[48] ^ 0x12);
            data[7] = (char) (data[24] ^ 0x1);
            data[50] = (char) (data[60] ^ 0x5);
            data[25] = (char) (data[35] ^ 0x4a);
            data[26] = (char) (data[41] ^ 0x4e);
            data[42] = (char) (data[24] ^ 0x7);
            data[37] = (char) (data[60] ^ 0x11);
            data[39] = (char) (data[11] ^ 0x17);
            data[54] = (char) (data[22] ^ 0x4b);
            data[34] = (char) (data[60] ^ 0x17);
            data[29] = (char) (data[50] ^ 0x4);
            data[46] = (char) (data[28] ^ 0x1f);
            data[15] = (char) (data[7] ^ 0x1b);
            data[9] = (char) (data[50] ^ 0x0);
            data[4] = (char) (data[29] ^ 0x11);
            data[47] = (char) (data[26] ^ 0x45);
            data[5] = (char) (data[3] ^ 0x4e);
            data[0] = (char) (data[34] ^ 0x36);
            data[17] = (char) (data[50] ^ 0x9);
            data[31] = (char) (data[40] ^ 0xc);
            data[19] = (char) (data[25] ^ 0x17);
            data[44] = (char) (data[46] ^ 0x19);
            data[45] = (char) (data[3] ^ 0x7);
            data[53] = (char) (data[44] ^ 0x7);
            data[57] = (char) (data[34] ^ 0x3);
            data[30] = (char) (data[40] ^ 0x13);
            data[21] = (char) (data[18] ^ 0x56);
            data[36] = (char) (data[4] ^ 0x17);
            data[52] = (char) (data[6] ^ 0x13);
            data[59] = (char) (data[26] ^ 0x69);
            data[2] = (char) (data[57] ^ 0x15);
            data[27] = (char) (data[2] ^ 0x15);
            data[38] = (char) (data[19] ^ 0x0);
            data[23] = (char) (data[36] ^ 0x11);
            data[1] = (char) (data[22] ^ 0x13);
            data[43] = (char) (data[20] ^ 0x45);
            data[14] = (char) (data[26] ^ 0x57);
            // The event name goes through Logger.toSensitive rather than into the log as is.
            context.getEventSink().getWarnLogger().logTwo(new String(data).intern(), Logger.toSensitive(name));
        }
        // Null or empty input becomes a fresh empty Bundle, so the wrapped params are never built
        // from null here.
        if (params == null || params.isEmpty()) {
            params = new Bundle();
        } else {
            // Store a defensive copy
            params = new Bundle(params);

            // Drop parameters with a null name or a value that cannot be stored
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String paramName = iterator.next();
                // A null key cannot be passed to coercion or formatted into a message. It is
                // reported with a fixed error text, removed, and continue skips the rest of the
                // loop body.
                if (paramName == null) {
                    char[] data = new char[24];
                    data[7] = (char) (0xffff8b65 ^ 0xffff8b04);
                    data[4] = (char) (data[7] ^ 0xc);
                    data[3] = (char) (data[7] ^ 0x0);
                    data[17] = (char) (data[3] ^ 0x3);
                    data[20] = (char) (data[4] ^ 0x3);
                    data[6] = (char) (data[3] ^ 0xf);
                    data[5] = (char) (data[4] ^ 0x4d);
                    data[10] = (char) (data[7] ^ 0x41);
                    data[11] = (char) (data[6] ^ 0xd);
                    data[16] = (char) (data[4] ^ 0x4d);
                    data[15] = (char) (data[20] ^ 0x1a);
                    data[8] = (char) (data[20] ^ 0x3);
                    data[9] = (char) (data[17] ^ 0x7);
                    data[21] = (char) (data[9] ^ 0x10);
                    data[1] = (char) (data[8] ^ 0xc);
                    data[18] = (char) (data[11] ^ 0x6);
                    data[14] = (char) (data[16] ^ 0x7);
                    data[23] = (char) (data[5] ^ 0x4c);
                    data[19] = (char) (data[10] ^ 0x0);
                    data[2] = (char) (data[17] ^ 0x10);
                    data[22] = (char) (data[7] ^ 0xd);
                    data[13] = (char) (data[3] ^ 0xf);
                    data[12] = (char) (data[22] ^ 0xd);
                    data[0] = (char) (data[14] ^ 0x77);
                    context.getEventSink().getErrorLogger().logPlain(
                            new String(data).intern()
                    );
                    iterator.remove();
                    continue;
                }

                // Coercion receives both the key and the raw value. A null return means the value
                // cannot be stored, which is how rejection is signalled here.
                Object coercedValue = context.getUtils().coerceParamValue(paramName, params.get(paramName));
                // A rejected value is reported with its name, formatted through the store, and the
                // entry is removed so that only storable parameters reach zzbc.
                if (coercedValue == null) {
                    char[] data = new char[25];
                    data[16] = (char) (0xfffffa56 ^ 0xfffffa22);
                    data[1] = (char) (data[16] ^ 0x15);
                    data[10] = (char) (data[1] ^ 0x4);
                    data[15] = (char) (data[10] ^ 0x42);
                    data[21] = (char) (data[10] ^ 0xb);
                    data[6] = (char) (data[10] ^ 0x13);
                    data[24] = (char) (data[6] ^ 0x1a);
                    data[13] = (char) (data[15] ^ 0x46);
                    data[22] = (char) (data[13] ^ 0x14);
                    data[8] = (char) (data[21] ^ 0x2);
                    data[7] = (char) (data[8] ^ 0xd);
                    data[23] = (char) (data[22] ^ 0x19);
                    data[20] = (char) (data[15] ^ 0x7);
                    data[11] = (char) (data[13] ^ 0x41);
                    data[19] = (char) (data[10] ^ 0x0);
                    data[3] = (char) (data[19] ^ 0x4);
                    data[0] = (char) (data[11] ^ 0x70);
                    data[14] = (char) (data[24] ^ 0x2);
                    data[17] = (char) (data[19] ^ 0x45);
                    data[4] = (char) (data[17] ^ 0x4d);
                    data[2] = (char) (data[16] ^ 0x6);
                    data[18] = (char) (data[23] ^ 0xe);
                    data[5] = (char) (data[18] ^ 0x42);
                    data[9] = (char) (data[1] ^ 0x14);
                    data[12] = (char) (data[22] ^ 0x16);
                    context.getEventSink().getWarnLogger().logTwo(
                            new String(data).intern(), context.getStore().formatParamName(paramName));

                    iterator.remove();
                    continue;
                }

                // An accepted value is written back under the same key, so the stored entry holds
                // the coerced value rather than the raw one.
                context.getUtils().putParamValue(params, paramName, coercedValue);
            }
        }

        // The filtered bundle is wrapped once here, so every event built through this constructor
        // holds only the entries that survived the loop above.
        this.params = new zzbc(params);
    }
    /**
     * Takes an already prepared zzbc, which is stored without filtering, coercion or copying here.
     * withTriggerTimestamp also goes through this constructor.
     */
    public MeasurementEvent(
            MeasurementContext context,
            String referrer,
            String name,
            String origin,
            long timestamp,
            long triggerTimestamp,
            zzbc params) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        // Unlike the Bundle constructor, null params are rejected here rather than replaced with
        // an empty set.
        Preconditions.checkNotNull(params);


        this.name = name;
        this.origin = origin;
        this.referrer = TextUtils.isEmpty(referrer) ? null : referrer;
        this.timestamp = timestamp;
        this.triggerTimestamp = triggerTimestamp;

        // Same rule as the Bundle constructor. This warning also carries the origin, and both
        // values go through Logger.toSensitive.
        if (triggerTimestamp != 0 && triggerTimestamp > timestamp) {
            {
                // The message is built the same way as in the other constructor. Each assignment
                // depends on the fixed order of the earlier ones.
                char[] data = new char[67];
                data[0] = (char) (0x4c30 ^ 0x4c75);
                data[66] = (char) (data[0] ^ 0x20);
                data[4] = (char) (data[0] ^ 0x31);
                data[62] = (char) (data[0] ^ 0x65);
                data[38] = (char) (data[4] ^ 0x6);
                data[54] = (char) (data[38] ^ 0x5c);
                data[64] = (char) (data[54] ^ 0x4f);
                data[41] = (char) (data[4] ^ 0x1a);
                data[15] = (char) (data[0] ^ 0x2c);
                data[47] = (char) (data[4] ^ 0x11);
                data[22] = (char) (data[62] ^ 0x45);
                data[56] = (char) (data[64] ^ 0x0);
                data[17] = (char) (data[56] ^ 0x9);
                data[20] = (char) (data[22] ^ 0x0);
                data[24] = (char) (data[38] ^ 0x1);
                data[19] = (char) (data[64] ^ 0x13);
                data[18] = (char) (data[0] ^ 0x65);
                data[11] = (char) (data[19] ^ 0x17);
                data[35] = (char) (data[64] ^ 0x4e);
                data[52] = (char) (data[22] ^ 0x15);
                data[12] = (char) (data[19] ^ 0x16);
                data[7] = (char) (data[19] ^ 0x0);
                data[55] = (char) (data[17] ^ 0x48);
                data[32] = (char) (data[12] ^ 0xb);
                data[5] = (char) (data[15] ^ 0x49);
                data[6] = (char) (data[52] ^ 0x13);
                data[63] = (char) (data[4] ^ 0x1a);
                data[53] = (char) (data[55] ^ 0x53);
                data[25] = (char) (data[38] ^ 0x17);
                data[27] = (char) (data[19] ^ 0x2);
                data[28] = (char) (data[20] ^ 0x17);
                data[39] = (char) (data[6] ^ 0x11);
                data[42] = (char) (data[35] ^ 0x5b);
                data[1] = (char) (data[35] ^ 0x59);
                data[21] = (char) (data[62] ^ 0x56);
                data[10] = (char) (data[0] ^ 0x31);
                data[9] = (char) (data[15] ^ 0x8);
                data[3] = (char) (data[24] ^ 0x1d);
                data[44] = (char) (data[24] ^ 0x7);
                data[29] = (char) (data[42] ^ 0x11);
                data[34] = (char) (data[21] ^ 0x5);
                data[16] = (char) (data[39] ^ 0x6);
                data[14] = (char) (data[4] ^ 0x3);
                data[45] = (char) (data[16] ^ 0x1d);
                data[61] = (char) (data[18] ^ 0xc);
                data[26] = (char) (data[54] ^ 0xe);
                data[31] = (char) (data[7] ^ 0x1b);
                data[13] = (char) (data[15] ^ 0x49);
                data[8] = (char) (data[34] ^ 0x16);
                data[48] = (char) (data[25] ^ 0x16);
                data[23] = (char) (data[63] ^ 0x1c);
                data[37] = (char) (data[32] ^ 0x1a);
                data[30] = (char) (data[14] ^ 0x1);
                data[65] = (char) (data[55] ^ 0x4d);
                data[50] = (char) (data[4] ^ 0x15);
                data[51] = (char) (data[44] ^ 0x19);
                data[33] = (char) (data[13] ^ 0x55);
                data[57] = (char) (data[10] ^ 0x4);
                data[36] = (char) (data[41] ^ 0xd);
                data[43] = (char) (data[52] ^ 0x50);
                data[60] = (char) (data[41] ^ 0xa);
                data[59] = (char) (data[9] ^ 0x28);
                data[49] = (char) (data[34] ^ 0x7);
                data[2] = (char) (data[62] ^ 0x45);
                data[58] = (char) (data[37] ^ 0x5);
                data[46] = (char) (data[38] ^ 0x1f);
                data[40] = (char) (data[8] ^ 0x0);
                // Interning means every warning from this branch shares a single String instance
                // for the message.
                String message = new String(data).intern();

                context.getEventSink().getWarnLogger().logThree(
                        message,
                        Logger.toSensitive(name),
                        Logger.toSensitive(origin)
                );
            }

        }
        // The reference is assigned as is, so several events can share one zzbc instance; for
        // example, an event and its withTriggerTimestamp copy do.
        this.params = params;
    }

    /**
     * Copies every field except triggerTimestamp. Because it goes through the zzbc constructor,
     * the copy shares this.params and the name and origin checks run again. The later-trigger
     * warning can fire for the new value and is logged through the given wrapper. The referrer is
     * already null or non-empty, so it passes through unchanged.
     */
    public final MeasurementEvent withTriggerTimestamp(MeasurementContext wrapper, long triggerTimestamp) {
        return new MeasurementEvent(wrapper,  this.referrer, this.name, this.origin, this.timestamp, triggerTimestamp, this.params);
    }

    /**
     * The result is prefix, name, separator, origin, separator, params and suffix joined in that
     * order, with every literal piece assembled from a character array at run time.
     */
    @Override
    public final String toString() {
        // The data variable is reassigned to a new array for each literal piece. Within each array
        // the XOR steps must keep their order, because later entries read earlier ones.
        char[] data = new char[13];
        data[9] = (char) (0x517c ^ 0x5135);
        data[8] = (char) (data[9] ^ 0x39);
        data[11] = (char) (data[9] ^ 0x74);
        data[4] = (char) (data[11] ^ 0x49);
        data[2] = (char) (data[9] ^ 0x2c);
        data[6] = (char) (data[4] ^ 0x15);
        data[10] = (char) (data[4] ^ 0x10);
        data[7] = (char) (data[8] ^ 0x0);
        data[1] = (char) (data[11] ^ 0x4b);
        data[5] = (char) (data[2] ^ 0x1e);
        data[0] = (char) (data[8] ^ 0x35);
        data[3] = (char) (data[11] ^ 0x53);
        data[12] = (char) (data[10] ^ 0x43);
        String prefix = new String(data).intern();
        StringBuilder builder = new StringBuilder(prefix).append(this.name);
        data = new char[9];
        data[8] = (char) (0xffffe26f ^ 0xffffe248);
        data[5] = (char) (data[8] ^ 0x4a);
        data[1] = (char) (data[5] ^ 0x41);
        data[0] = (char) (data[8] ^ 0x0);
        data[3] = (char) (data[1] ^ 0x42);
        data[6] = (char) (data[1] ^ 0x49);
        data[4] = (char) (data[8] ^ 0x46);
        data[7] = (char) (data[1] ^ 0x11);
        data[2] = (char) (data[1] ^ 0xc);
        // The origin follows the second literal piece.
        StringBuilder withOrigin = builder.append(new String(data).intern()).append(this.origin);
        data = new char[10];
        data[2] = (char) (0x2801 ^ 0x2821);
        data[4] = (char) (data[2] ^ 0x41);
        data[9] = (char) (data[4] ^ 0x5c);
        data[3] = (char) (data[2] ^ 0x50);
        data[6] = (char) (data[3] ^ 0x11);
        data[7] = (char) (data[9] ^ 0x50);
        data[8] = (char) (data[2] ^ 0x53);
        data[1] = (char) (data[4] ^ 0x4d);
        data[0] = (char) (data[8] ^ 0x54);
        data[5] = (char) (data[6] ^ 0x13);
        // StringBuilder.append(Object) renders params through its own toString.
        StringBuilder withParams = withOrigin.append(new String(data).intern()).append(this.params);
        data = new char[1];
        data[0] = (char) (0x5db7 ^ 0x5dca);
        // A single-character suffix closes the text after the params.
        String suffix = new String(data).intern();
        withParams = withParams.append(suffix);
        return withParams.toString();
    }

    /**
     * Never empty: both constructors check it.
     */
    public final String name;

    /**
     * Never empty: both constructors check it.
     */
    public final String origin;

    /**
     * Either null or a non-empty string, never "".
     */
    public final String referrer;

    /**
     * No range check is applied. The trigger check only compares the trigger timestamp against
     * this value.
     */
    public final long timestamp;

    /**
     * A value of 0 skips the later-than-timestamp warning. Any other value is stored even when it
     * triggers the warning.
     */
    public final long triggerTimestamp;

    /**
     * Never null: the Bundle constructor always wraps a bundle, and the zzbc constructor checks
     * for null.
     */
    public final zzbc params;

}
