/*
 * Keeps one pending campaign between calls, stored as a URI string plus a timestamp in the host's
 * preferences. storeCampaign writes both. hasSession and isSessionExpired compare the timestamp
 * against the clock and a timeout setting. startSession turns the pending data into one logged
 * event and then clears it: an expiry event if the timeout has passed, otherwise the stored path
 * and parameters. clearCampaign drops only an expired campaign string. startSession and
 * storeCampaign check that they run on the dispatcher thread.
 */
package app.strings;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

public final class SessionManager2 {

    /**
     * Supplies the preferences, clock, dispatcher, settings, log and event manager used
     * throughout. This class keeps no state of its own.
     */
    public final MeasurementContext host;

    public SessionManager2(MeasurementContext measurementContext) {
        this.host = measurementContext;
    }

    /**
     * Does nothing unless a campaign timestamp is stored. Because the timestamp is reset at the
     * end, a second call after a successful run returns without logging.
     */
    public final void startSession() {
        this.host.getDispatcher().checkOnThread();
        if (hasSession()) {
            // Both branches put a long under this key: the value 1 in the expiry bundle, and the
            // derived hour timestamp in the campaign bundle.
            char[] configChars = new char[3];
            configChars[1] = (char) (0x2eea ^ 0x2e89);
            configChars[2] = (char) (configChars[1] ^ 0);
            configChars[0] = (char) (configChars[2] ^ 0x3c);
            String stringConfig = new String(configChars).intern();
            if (isSessionExpired()) {
                // The campaign string is discarded before logging, so an expired campaign is never
                // replayed as its own event.
                this.host.getPreferences().pendingCampaign.set(null);
                // The expiry event bundle holds three string entries, two of which share one
                // value, plus the long entry added below.
                Bundle bundle = new Bundle();
                char[] firstKeyChars = new char[6];
                firstKeyChars[0] = (char) (0x10a ^ 0x179);
                firstKeyChars[1] = (char) (firstKeyChars[0] ^ 0x1c);
                firstKeyChars[5] = (char) (firstKeyChars[0] ^ 0x16);
                firstKeyChars[4] = (char) (firstKeyChars[0] ^ 0x10);
                firstKeyChars[3] = (char) (firstKeyChars[1] ^ 0x1d);
                firstKeyChars[2] = (char) (firstKeyChars[1] ^ 0x1a);
                String firstKey = new String(firstKeyChars).intern();
                char[] valueChars = new char[9];
                valueChars[3] = (char) (0xffffc69b ^ 0xffffc6ef);
                valueChars[6] = (char) (valueChars[3] ^ 0x11);
                valueChars[0] = (char) (valueChars[3] ^ 0x5c);
                valueChars[8] = (char) (valueChars[3] ^ 0x5d);
                valueChars[4] = (char) (valueChars[6] ^ 0x45);
                valueChars[5] = (char) (valueChars[0] ^ 0x5b);
                valueChars[7] = (char) (valueChars[0] ^ 0x5c);
                valueChars[1] = (char) (valueChars[4] ^ 0x4e);
                valueChars[2] = (char) (valueChars[6] ^ 0xa);
                String sharedValue = new String(valueChars).intern();
                bundle.putString(firstKey, sharedValue);
                char[] secondKeyChars = new char[6];
                secondKeyChars[2] = (char) (0xffffcfe7 ^ 0xffffcf83);
                secondKeyChars[5] = (char) (secondKeyChars[2] ^ 9);
                secondKeyChars[0] = (char) (secondKeyChars[2] ^ 9);
                secondKeyChars[4] = (char) (secondKeyChars[0] ^ 0x18);
                secondKeyChars[3] = (char) (secondKeyChars[4] ^ 0x1c);
                secondKeyChars[1] = (char) (secondKeyChars[0] ^ 8);
                bundle.putString(new String(secondKeyChars).intern(), sharedValue);
                char[] thirdKeyChars = new char[4];
                thirdKeyChars[1] = (char) (0xffffdffb ^ 0xffffdf98);
                thirdKeyChars[0] = (char) (thirdKeyChars[1] ^ 0x3c);
                thirdKeyChars[3] = (char) (thirdKeyChars[0] ^ 0x2c);
                thirdKeyChars[2] = (char) (thirdKeyChars[1] ^ 0xa);
                String thirdKey = new String(thirdKeyChars).intern();
                char[] thirdValueChars = new char[6];
                thirdValueChars[1] = (char) (0x5111 ^ 0x517f);
                thirdValueChars[5] = (char) (thirdValueChars[1] ^ 0x1a);
                thirdValueChars[3] = (char) (thirdValueChars[5] ^ 0x11);
                thirdValueChars[2] = (char) (thirdValueChars[5] ^ 0);
                thirdValueChars[4] = (char) (thirdValueChars[1] ^ 0);
                thirdValueChars[0] = (char) (thirdValueChars[5] ^ 0x1d);
                bundle.putString(thirdKey, new String(thirdValueChars).intern());
                bundle.putLong(stringConfig, 1);
                char[] sourceChars = new char[4];
                sourceChars[0] = (char) (0xffff8161 ^ 0xffff8100);
                sourceChars[1] = (char) (sourceChars[0] ^ 0x14);
                sourceChars[2] = (char) (sourceChars[1] ^ 1);
                sourceChars[3] = (char) (sourceChars[1] ^ 0x1a);
                String source = new String(sourceChars).intern();
                char[] eventNameChars = new char[5];
                eventNameChars[3] = (char) (0xffff9744 ^ 0xffff9734);
                eventNameChars[0] = (char) (eventNameChars[3] ^ 0x2f);
                eventNameChars[1] = (char) (eventNameChars[3] ^ 0x13);
                eventNameChars[4] = (char) (eventNameChars[0] ^ 0x27);
                eventNameChars[2] = (char) (eventNameChars[0] ^ 0x32);
                // Logged at the current time with a fixed source and a fixed event name, not with
                // anything taken from the stored campaign.
                this.host.getEventManager().logEventAtCurrentTime(source, new String(eventNameChars).intern(), bundle);
            } else {
                String campaign = this.host.getPreferences().pendingCampaign.get();
                // A null or empty campaign only writes a plain log line. No event is sent, but the
                // campaign and timestamp are still cleared below.
                if (TextUtils.isEmpty(campaign)) {
                    char[] messageChars = new char[40];
                    messageChars[33] = (char) (0xffffdf5c ^ 0xffffdf28);
                    messageChars[24] = (char) (messageChars[33] ^ 0x12);
                    messageChars[35] = (char) (messageChars[24] ^ 0);
                    messageChars[20] = (char) (messageChars[35] ^ 0x12);
                    messageChars[16] = (char) (messageChars[35] ^ 2);
                    messageChars[0] = (char) (messageChars[24] ^ 0x25);
                    messageChars[17] = (char) (messageChars[24] ^ 0x46);
                    messageChars[8] = (char) (messageChars[0] ^ 0x2a);
                    messageChars[10] = (char) (messageChars[0] ^ 0x2f);
                    messageChars[29] = (char) (messageChars[33] ^ 6);
                    messageChars[3] = (char) (messageChars[10] ^ 4);
                    messageChars[27] = (char) (messageChars[0] ^ 0x31);
                    messageChars[34] = (char) (messageChars[20] ^ 0x54);
                    messageChars[19] = (char) (messageChars[35] ^ 0x13);
                    messageChars[36] = (char) (messageChars[10] ^ 3);
                    messageChars[15] = (char) (messageChars[0] ^ 0x2a);
                    messageChars[12] = (char) (messageChars[27] ^ 4);
                    messageChars[30] = (char) (messageChars[12] ^ 0x56);
                    messageChars[11] = (char) (messageChars[17] ^ 0);
                    messageChars[25] = (char) (messageChars[8] ^ 0xc);
                    messageChars[2] = (char) (messageChars[8] ^ 0xa);
                    messageChars[9] = (char) (messageChars[24] ^ 0xa);
                    messageChars[7] = (char) (messageChars[27] ^ 6);
                    messageChars[26] = (char) (messageChars[17] ^ 0x52);
                    messageChars[5] = (char) (messageChars[2] ^ 0x43);
                    messageChars[21] = (char) (messageChars[15] ^ 0x49);
                    messageChars[31] = (char) (messageChars[27] ^ 0x1c);
                    messageChars[39] = (char) (messageChars[35] ^ 2);
                    messageChars[37] = (char) (messageChars[10] ^ 0x19);
                    messageChars[32] = (char) (messageChars[8] ^ 6);
                    messageChars[13] = (char) (messageChars[24] ^ 7);
                    messageChars[6] = (char) (messageChars[16] ^ 0x17);
                    messageChars[28] = (char) (messageChars[0] ^ 0x26);
                    messageChars[22] = (char) (messageChars[11] ^ 0x52);
                    messageChars[38] = (char) (messageChars[13] ^ 0xf);
                    messageChars[1] = (char) (messageChars[24] ^ 7);
                    messageChars[18] = (char) (messageChars[7] ^ 0x16);
                    messageChars[4] = (char) (messageChars[18] ^ 7);
                    messageChars[14] = (char) (messageChars[28] ^ 9);
                    messageChars[23] = (char) (messageChars[12] ^ 0x13);
                    this.host.getEventSink().getLog().logPlain(new String(messageChars).intern());
                } else {
                    // Stored time rounded down to the full hour, minus one hour.
                    long timestamp = (((this.host.getPreferences().pendingCampaignTime.get() / 3600000) - 1) * 3600000);
                    Uri uri = Uri.parse(campaign);
                    Bundle queryParams = new Bundle();
                    // The Pair keeps a reference to queryParams, so the loop below fills
                    // pair.second as well.
                    Pair pair = new Pair(uri.getPath(), queryParams);
                    // Each query parameter becomes a string entry. getQueryParameter returns the
                    // first value, so a repeated name keeps only its first occurrence.
                    for (String name : uri.getQueryParameterNames()) {
                        queryParams.putString(name, uri.getQueryParameter(name));
                    }
                    ((Bundle) pair.second).putLong(stringConfig, timestamp);
                    String path = (String) pair.first;
                    // getPath can return null for a URI without a path component. In that case a
                    // fixed name takes its place.
                    if (path == null) {
                        char[] pathChars = new char[3];
                        pathChars[0] = (char) (0xfffff16a ^ 0xfffff10b);
                        pathChars[1] = (char) (pathChars[0] ^ 0x11);
                        pathChars[2] = (char) (pathChars[0] ^ 0x11);
                        path = new String(pathChars).intern();
                    }
                    char[] eventNameChars = new char[4];
                    eventNameChars[3] = (char) (0xffffae28 ^ 0xffffae58);
                    eventNameChars[0] = (char) (eventNameChars[3] ^ 0x2f);
                    eventNameChars[2] = (char) (eventNameChars[0] ^ 0x32);
                    eventNameChars[1] = (char) (eventNameChars[2] ^ 0xe);
                    // The stored URI path, which storeCampaign built from its str argument, comes
                    // back here as the first argument to logEventAtCurrentTime.
                    this.host.getEventManager().logEventAtCurrentTime(path, new String(eventNameChars).intern(), (Bundle) pair.second);
                }
                // Cleared after the event or log line, so the same campaign is not handled twice.
                this.host.getPreferences().pendingCampaign.set(null);
            }
            // Zeroing the timestamp makes hasSession false, whichever branch ran.
            this.host.getPreferences().pendingCampaignTime.set(0L);
        }
    }

    /**
     * Encodes the bundle as a URI string, with str as the path (or a fixed default when str is
     * null or empty) and one query parameter per bundle key. The encoded string and the current
     * time are then saved as the pending campaign.
     */
    public final void storeCampaign(String str, Bundle bundle) {
        String campaign;
        this.host.getDispatcher().checkOnThread();
        // On first run nothing is stored, and any existing campaign state is left as it is.
        if (this.host.isFirstRun()) {
            return;
        }
        Uri uri = null;
        // A null or empty bundle yields no campaign, so the preferences are not touched and an
        // earlier campaign stays pending.
        if (bundle == null || bundle.isEmpty()) {
            campaign = null;
        } else {
            if (str == null || str.isEmpty()) {
                char[] pathChars = new char[4];
                pathChars[1] = (char) (0x74b0 ^ 0x74c5);
                pathChars[0] = (char) (pathChars[1] ^ 0x14);
                pathChars[3] = (char) (pathChars[1] ^ 0x1a);
                pathChars[2] = (char) (pathChars[0] ^ 0x15);
                str = new String(pathChars).intern();
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String key : bundle.keySet()) {
                // Only String values come through getString, which returns null for entries of
                // other types.
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            uri = builder.build();
            campaign = uri.toString();
        }
        if (!TextUtils.isEmpty(campaign)) {
            // The campaign and its time are written together. The time starts the window that
            // isSessionExpired measures.
            this.host.getPreferences().pendingCampaign.set(campaign);
            this.host.getPreferences().pendingCampaignTime.set(this.host.getClock().currentTimeMillis());
        }
    }

    /**
     * Unlike startSession, this keeps pendingCampaignTime, so hasSession still returns true after
     * the campaign string is dropped.
     */
    public final void clearCampaign() {
        if (hasSession()) {
            if (isSessionExpired()) {
                this.host.getPreferences().pendingCampaign.set(null);
            }
        }
    }

    public final boolean hasSession() {
        // A stored time of zero, the value startSession writes at its end, means nothing is
        // pending. Negative values count as no session as well.
        return this.host.getPreferences().pendingCampaignTime.get() > 0;
    }

    public final boolean isSessionExpired() {
        if (!hasSession()) {
            return false;
        }
        // Example: stored at 1,000, now 31,000, timeout 30,000. Then 30,000 > 30,000 is false, so
        // the campaign is not expired until strictly more than the timeout has elapsed.
        return this.host.getClock().currentTimeMillis() - this.host.getPreferences().pendingCampaignTime.get() > this.host.getSettings4().getLong(null, FeatureFlags.CAMPAIGN_TIMEOUT);
    }
}
