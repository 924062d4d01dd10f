/*
 * Tracks named timers and turns how long they stay open into logged duration events. beginTimer
 * and endTimer keep a count for each id in openCounts, and startTimes holds the time of the id's
 * first begin. sessionStart marks when the set of open timers last became non-empty. When an id's
 * count drops to zero, endTimer reports that id's duration through recordEventDuration; once no
 * timers remain, it also reports the span since sessionStart through recordElapsed. finishAll
 * reports every open timer at once and then restarts their clocks without closing them, while the
 * two emit methods only check the id and hand a task to the dispatcher.
 */
package app.strings;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;
import java.util.Set;

/**
 * The event sink, settings holder, dispatcher, executor service and ensureInitialized used below
 * are not declared in this class, so they come from AppComponentBase or its ancestors. All timer
 * state lives in the two maps and sessionStart, and every method reads or writes them directly.
 */
public final class SessionTimer
        extends AppComponentBase {
    /**
     * Maps each event id to the number of begins not yet matched by an end. An entry exists only
     * while its count is at least 1, because endTimer removes it when the count reaches zero.
     * beginTimer admits at most 100 distinct ids.
     */
    public final Map openCounts = new ArrayMap();
    /**
     * Maps each event id to its start timestamp. The value is set on the id's first begin and kept
     * through nested begins. finishAll and resetStartTimes overwrite every value with a new base,
     * and endTimer removes the entry when the id's count reaches zero.
     */
    public final Map startTimes = new ArrayMap();
    /**
     * Timestamp at which the current run of open timers began. endTimer treats 0 as unset and sets
     * it back to 0 after reporting the session span.
     */
    public long sessionStart;

    /**
     * Passes the context to the base component. The maps start empty and sessionStart starts at 0.
     */
    public SessionTimer(MeasurementContext context) {
        super(context);
    }

    /**
     * Moves every open timer's start to timestamp, so later durations are measured from that
     * point. sessionStart moves too, but only when at least one start time is recorded; with none
     * recorded, sessionStart is left as it was.
     */
    private final void resetStartTimes(long timestamp) {
        for (String key : (Set<String>) startTimes.keySet()) {
            // Replacing the value of a key that is already present adds or removes no entries, so
            // the key-set iteration stays valid.
            startTimes.put(key, timestamp);
        }
        if (!startTimes.isEmpty()) {
            sessionStart = timestamp;
        }
    }

    /**
     * Checks the id, then queues a TimedEventTask built from this timer, the id and the timestamp
     * on the dispatcher; no timing work is done in this method. A null or empty id produces only
     * an error log line, and no task is created.
     */
    public final void emitTimerEventDelayed(String eventId, long timestamp) {
        if (eventId == null || eventId.length() == 0) {
            ScopedLogger errorLogger = getEventSink().getErrorLogger();
            // The error text is assembled one character at a time, each slot derived from slots
            // set earlier, so the order of these assignments matters. The result is then interned
            // and logged.
            char[] chars = new char[37];
            chars[34] = (char) (0xffffd4a9 ^ 0xffffd4c0);
            chars[31] = (char) (chars[34] ^ 0x1a);
            chars[3] = (char) (chars[34] ^ 0x1c);
            chars[21] = (char) (chars[31] ^ 0x1d);
            chars[20] = (char) (chars[34] ^ 0x49);
            chars[18] = (char) (chars[21] ^ 0x4e);
            chars[17] = (char) (chars[3] ^ 0x10);
            chars[16] = (char) (chars[21] ^ 0xc);
            chars[23] = (char) (chars[17] ^ 0xb);
            chars[5] = (char) (chars[31] ^ 0x1a);
            chars[1] = (char) (chars[5] ^ 0xd);
            chars[13] = (char) (chars[21] ^ 0x1d);
            chars[30] = (char) (chars[16] ^ 0x42);
            chars[19] = (char) (chars[20] ^ 0x41);
            chars[26] = (char) (chars[21] ^ 3);
            chars[14] = (char) (chars[19] ^ 0x15);
            chars[36] = (char) (chars[19] ^ 6);
            chars[25] = (char) (chars[5] ^ 0xc);
            chars[12] = (char) (chars[30] ^ 0x55);
            chars[6] = (char) (chars[26] ^ 0x19);
            chars[27] = (char) (chars[17] ^ 0x15);
            chars[11] = (char) (chars[36] ^ 0xa);
            chars[8] = (char) (chars[11] ^ 4);
            chars[32] = (char) (chars[5] ^ 0x1d);
            chars[22] = (char) (chars[23] ^ 1);
            chars[33] = (char) (chars[20] ^ 0x52);
            chars[35] = (char) (chars[8] ^ 7);
            chars[0] = (char) (chars[20] ^ 0x61);
            chars[24] = (char) (chars[17] ^ 0x48);
            chars[9] = (char) (chars[19] ^ 5);
            chars[15] = (char) (chars[36] ^ 0x47);
            chars[4] = (char) (chars[18] ^ 0x4e);
            chars[28] = (char) (chars[16] ^ 0x16);
            chars[10] = (char) (chars[16] ^ 0x42);
            chars[29] = (char) (chars[32] ^ 0xd);
            chars[2] = (char) (chars[14] ^ 0x54);
            chars[7] = (char) (chars[36] ^ 0x47);

            errorLogger.logPlain(new String(chars).intern());
            return;
        }
        // The task is constructed with this instance, so it can call back into the timer after it
        // runs on the dispatcher.
        getDispatcher().execute(new app.strings.TimedEventTask(this, eventId, timestamp));
    }

    /**
     * Same check as emitTimerEventDelayed, but the queued work is a DeferredStoreTask built from
     * the same three values.
     */
    public final void emitTimerEvent(String eventId, long timestamp) {
        if (eventId == null || eventId.length() == 0) {
            ScopedLogger errorLogger = getEventSink().getErrorLogger();

            // The error message is built slot by slot, in the same way as in
            // emitTimerEventDelayed.
            char[] chars = new char[37];
            chars[24] = (char) (0xffffa533 ^ 0xffffa51e);
            chars[22] = (char) (chars[24] ^ 0x42);
            chars[0] = (char) (chars[22] ^ 0x2e);
            chars[6] = (char) (chars[0] ^ 0x35);
            chars[8] = (char) (chars[0] ^ 0x28);
            chars[30] = (char) (chars[6] ^ 0x54);
            chars[32] = (char) (chars[24] ^ 0x59);
            chars[21] = (char) (chars[24] ^ 0x43);
            chars[19] = (char) (chars[8] ^ 8);
            chars[1] = (char) (chars[0] ^ 0x25);
            chars[2] = (char) (chars[6] ^ 0x54);
            chars[34] = (char) (chars[0] ^ 0x28);
            chars[36] = (char) (chars[34] ^ 0xe);
            chars[23] = (char) (chars[8] ^ 7);
            chars[7] = (char) (chars[6] ^ 0x54);
            chars[9] = (char) (chars[21] ^ 0xa);
            chars[16] = (char) (chars[22] ^ 0xd);
            chars[28] = (char) (chars[21] ^ 0x1a);
            chars[31] = (char) (chars[6] ^ 7);
            chars[20] = (char) (chars[1] ^ 0x44);
            chars[5] = (char) (chars[1] ^ 0xd);
            chars[10] = (char) (chars[30] ^ 0);
            chars[35] = (char) (chars[21] ^ 0);
            chars[4] = (char) (chars[31] ^ 0x1d);
            chars[11] = (char) (chars[21] ^ 3);
            chars[29] = (char) (chars[35] ^ 0x17);
            chars[18] = (char) (chars[6] ^ 0x54);
            chars[3] = (char) (chars[30] ^ 0x55);
            chars[27] = (char) (chars[10] ^ 0x50);
            chars[12] = (char) (chars[2] ^ 0x55);
            chars[26] = (char) (chars[7] ^ 0x4d);
            chars[14] = (char) (chars[22] ^ 0x1b);
            chars[15] = (char) (chars[16] ^ 0x42);
            chars[33] = (char) (chars[22] ^ 0x1d);
            chars[25] = (char) (chars[10] ^ 0x45);
            chars[13] = (char) (chars[4] ^ 0x1d);
            chars[17] = (char) (chars[11] ^ 8);

            errorLogger.logPlain(new String(chars).intern());
            return;
        }
        getDispatcher().execute(new app.strings.DeferredStoreTask(this, eventId, timestamp));
    }

    /**
     * Static entry point that gives code holding a SessionTimer access to the private
     * resetStartTimes, with the same effect.
     */
    public static void resetAll(app.strings.SessionTimer sessionTimer, long timestamp) {
        sessionTimer.resetStartTimes(timestamp);
    }

    /**
     * Reports every open timer up to timestamp without closing any of them. Each id gets timestamp
     * minus its start, and the session gets timestamp minus sessionStart; then all start values
     * and sessionStart move to timestamp. Example: if A was opened at 1000, finishAll at 5000
     * reports 4000 for A, and a later endTimer for A at 7000 reports 2000, not 6000. openCounts is
     * left unchanged, so the matching ends are still needed.
     */
    public final void finishAll(long timestamp) {
        // The config is fetched once and shared by every report in this call; if it is null, each
        // report only writes an info log line.
        EventConfig eventConfig = getSettingsHolder().getEventConfig(false);
        for (String key : (Set<String>) startTimes.keySet()) {
            // Every value in startTimes comes from a long timestamp, so the subtraction below
            // always has a non-null value to unbox.
            Long startTime = (Long) startTimes.get(key);
            long elapsed = timestamp - startTime;
            recordEventDuration(key, elapsed, eventConfig);
        }
        // The session span is reported only when at least one start time is recorded, because
        // otherwise sessionStart may already be back at 0.
        if (!startTimes.isEmpty()) {
            long sessionElapsed = timestamp - sessionStart;
            recordElapsed(sessionElapsed, eventConfig);
        }
        // Moving the bases after reporting keeps a later end or finish from reporting the same
        // interval again.
        resetStartTimes(timestamp);
    }

    /**
     * Logs one duration event for eventId, or only an info line when there is nothing to report.
     * It needs a non-null config and a duration of at least 1000: 999 and any negative value take
     * the second branch and are dropped. Otherwise the id and the duration go into a new Bundle
     * under two short keys, StringTable2.applyConfig merges the config into that bundle, and the
     * event manager logs it with a fixed category and name at the current time.
     */
    public final void recordEventDuration(String eventId, long durationMs, EventConfig eventConfig) {
        if (eventConfig == null) {
            ScopedLogger infoLogger = getEventSink().getInfoLogger();

            // The info message is built character by character, as in the emit methods, and
            // carries no arguments.
            char[] chars = new char[48];
            chars[19] = (char) (0x6f0c ^ 0x6f2c);
            chars[26] = (char) (chars[19] ^ 0x52);
            chars[16] = (char) (chars[19] ^ 0x4e);
            chars[27] = (char) (chars[16] ^ 0xb);
            chars[20] = (char) (chars[16] ^ 0xb);
            chars[6] = (char) (chars[20] ^ 2);
            chars[28] = (char) (chars[19] ^ 0xe);
            chars[18] = (char) (chars[6] ^ 0x13);
            chars[17] = (char) (chars[27] ^ 0xc);
            chars[42] = (char) (chars[18] ^ 0);
            chars[23] = (char) (chars[19] ^ 0x4f);
            chars[37] = (char) (chars[23] ^ 0x19);
            chars[38] = (char) (chars[6] ^ 2);
            chars[43] = (char) (chars[42] ^ 0x1d);
            chars[24] = (char) (chars[20] ^ 0x16);
            chars[40] = (char) (chars[26] ^ 0x13);
            chars[29] = (char) (chars[20] ^ 0x45);
            chars[5] = (char) (chars[18] ^ 0x1b);
            chars[2] = (char) (chars[28] ^ 0x5a);
            chars[3] = (char) (chars[40] ^ 0x41);
            chars[9] = (char) (chars[17] ^ 7);
            chars[45] = (char) (chars[26] ^ 0x1b);
            chars[31] = (char) (chars[18] ^ 0x1b);
            chars[39] = (char) (chars[45] ^ 0x49);
            chars[10] = (char) (chars[2] ^ 0x13);
            chars[22] = (char) (chars[5] ^ 0x1f);
            chars[41] = (char) (chars[40] ^ 2);
            chars[25] = (char) (chars[22] ^ 5);
            chars[0] = (char) (chars[25] ^ 0x3b);
            chars[12] = (char) (chars[16] ^ 0xf);
            chars[47] = (char) (chars[42] ^ 0xd);
            chars[46] = (char) (chars[37] ^ 2);
            chars[44] = (char) (chars[22] ^ 6);
            chars[33] = (char) (chars[27] ^ 4);
            chars[4] = (char) (chars[9] ^ 2);
            chars[15] = (char) (chars[42] ^ 1);
            chars[13] = (char) (chars[20] ^ 1);
            chars[30] = (char) (chars[17] ^ 0x27);
            chars[35] = (char) (chars[10] ^ 0x13);
            chars[8] = (char) (chars[3] ^ 0x49);
            chars[36] = (char) (chars[9] ^ 7);
            chars[34] = (char) (chars[5] ^ 0xc);
            chars[11] = (char) (chars[33] ^ 0x41);
            chars[14] = (char) (chars[0] ^ 0x6e);
            chars[21] = (char) (chars[27] ^ 0x1d);
            chars[1] = (char) (chars[26] ^ 0x1d);
            chars[32] = (char) (chars[21] ^ 0x58);
            chars[7] = (char) (chars[12] ^ 6);

            infoLogger.logPlain(new String(chars).intern());
            return;
        }
        // Short or negative durations end here. For example, closing a timer 400 after its start
        // logs only this info line, with the boxed duration as its single argument.
        if (durationMs < 1000L) {
            ScopedLogger infoLogger = getEventSink().getInfoLogger();
            Long duration = durationMs;

            // The message text is built slot by slot; the boxed duration is passed separately to
            // logOne rather than joined into the text.
            char[] chars = new char[57];
            chars[8] = (char) (0x26d3 ^ 0x26ba);
            chars[53] = (char) (chars[8] ^ 0x1a);
            chars[5] = (char) (chars[53] ^ 0x1c);
            chars[29] = (char) (chars[8] ^ 0x49);
            chars[50] = (char) (chars[29] ^ 0x58);
            chars[13] = (char) (chars[50] ^ 0x1c);
            chars[31] = (char) (chars[5] ^ 0xa);
            chars[24] = (char) (chars[8] ^ 0x1a);
            chars[49] = (char) (chars[24] ^ 0x16);
            chars[4] = (char) (chars[31] ^ 9);
            chars[25] = (char) (chars[5] ^ 0x1a);
            chars[22] = (char) (chars[31] ^ 0x15);
            chars[23] = (char) (chars[22] ^ 0x1f);
            chars[16] = (char) (chars[4] ^ 2);
            chars[37] = (char) (chars[31] ^ 4);
            chars[38] = (char) (chars[29] ^ 0x4e);
            chars[42] = (char) (chars[23] ^ 0x5f);
            chars[21] = (char) (chars[37] ^ 0x19);
            chars[46] = (char) (chars[24] ^ 0);
            chars[18] = (char) (chars[25] ^ 1);
            chars[45] = (char) (chars[18] ^ 0x19);
            chars[27] = (char) (chars[37] ^ 4);
            chars[54] = (char) (chars[50] ^ 0xd);
            chars[56] = (char) (chars[50] ^ 0x1d);
            chars[35] = (char) (chars[37] ^ 0x15);
            chars[47] = (char) (chars[21] ^ 0x56);
            chars[52] = (char) (chars[46] ^ 0x1c);
            chars[10] = (char) (chars[29] ^ 0x47);
            chars[41] = (char) (chars[38] ^ 0x5e);
            chars[19] = (char) (chars[29] ^ 0);
            chars[32] = (char) (chars[10] ^ 0x14);
            chars[28] = (char) (chars[27] ^ 0x4b);
            chars[17] = (char) (chars[56] ^ 0xc);
            chars[36] = (char) (chars[54] ^ 0x1d);
            chars[0] = (char) (chars[29] ^ 0x6e);
            chars[48] = (char) (chars[27] ^ 0x45);
            chars[14] = (char) (chars[32] ^ 0x53);
            chars[1] = (char) (chars[36] ^ 7);
            chars[55] = (char) (chars[29] ^ 0x52);
            chars[11] = (char) (chars[29] ^ 0);
            chars[12] = (char) (chars[55] ^ 0x13);
            chars[43] = (char) (chars[27] ^ 0x55);
            chars[34] = (char) (chars[50] ^ 0x58);
            chars[2] = (char) (chars[42] ^ 0x44);
            chars[3] = (char) (chars[36] ^ 0x48);
            chars[20] = (char) (chars[1] ^ 0xa);
            chars[15] = (char) (chars[54] ^ 0);
            chars[9] = (char) (chars[47] ^ 0x40);
            chars[39] = (char) (chars[35] ^ 0x54);
            chars[6] = (char) (chars[39] ^ 0x47);
            chars[33] = (char) (chars[19] ^ 0x53);
            chars[51] = (char) (chars[31] ^ 0x15);
            chars[44] = (char) (chars[34] ^ 0);
            chars[30] = (char) (chars[11] ^ 0x6c);
            chars[40] = (char) (chars[45] ^ 0x5c);
            chars[7] = (char) (chars[18] ^ 0x13);
            chars[26] = (char) (chars[49] ^ 0x17);

            infoLogger.logOne(new String(chars).intern(), duration);
            return;
        }
        // A fresh bundle is created for each call, so the parameters of one report never carry
        // over into another.
        Bundle bundle = new Bundle();

        // Builds the key under which the event id is stored, using the same chained character
        // steps as the messages.
        char[] stringKeyChars = new char[3];
        stringKeyChars[1] = (char) (0x7c7f ^ 0x7c1e);
        stringKeyChars[2] = (char) (stringKeyChars[1] ^ 8);
        stringKeyChars[0] = (char) (stringKeyChars[1] ^ 0x3e);
        bundle.putString(new String(stringKeyChars).intern(), eventId);

        // Builds the key under which the duration is stored as a long.
        char[] longKeyChars = new char[3];
        longKeyChars[2] = (char) (0xffffe28a ^ 0xffffe2fe);
        longKeyChars[0] = (char) (longKeyChars[2] ^ 0x2b);
        longKeyChars[1] = (char) (longKeyChars[2] ^ 0xc);
        bundle.putLong(new String(longKeyChars).intern(), durationMs);
        // The config's entries are merged into the same bundle that is logged. The third argument
        // is true both here and in recordElapsed.
        StringTable2.applyConfig(eventConfig, bundle, true);
        EventManager executorService = getExecutorService();

        // The category and the event name are fixed two- and three-character strings built in the
        // same way; the event manager stamps the event with the current time, not with the
        // measured timestamps.
        char[] categoryChars = new char[2];
        categoryChars[0] = (char) (0x5e64 ^ 0x5e05);
        categoryChars[1] = (char) (categoryChars[0] ^ 0xc);
        String category = new String(categoryChars).intern();

        char[] nameChars = new char[3];
        nameChars[0] = (char) (0xffff93aa ^ 0xffff93f5);
        nameChars[1] = (char) (nameChars[0] ^ 0x27);
        nameChars[2] = (char) (nameChars[1] ^ 0xd);
        executorService.logEventAtCurrentTime(category, new String(nameChars).intern(), bundle);
    }

    /**
     * Applies the same checks as recordEventDuration to the whole-session span: a null config or a
     * value under 1000 produces only an info log line. A logged event carries just the duration
     * under one key, plus whatever applyConfig adds, and uses its own fixed category and name.
     */
    public final void recordElapsed(long durationMs, EventConfig eventConfig) {
        if (eventConfig == null) {
            ScopedLogger infoLogger = getEventSink().getInfoLogger();

            char[] chars = new char[43];
            chars[12] = (char) (0xffffe1e1 ^ 0xffffe180);
            chars[8] = (char) (chars[12] ^ 8);
            chars[32] = (char) (chars[12] ^ 0x17);
            chars[11] = (char) (chars[32] ^ 0x56);
            chars[37] = (char) (chars[32] ^ 2);
            chars[39] = (char) (chars[12] ^ 0x17);
            chars[16] = (char) (chars[32] ^ 0xe);
            chars[24] = (char) (chars[8] ^ 0x49);
            chars[34] = (char) (chars[8] ^ 0x49);
            chars[38] = (char) (chars[24] ^ 0x49);
            chars[19] = (char) (chars[34] ^ 0x53);
            chars[7] = (char) (chars[39] ^ 0x11);
            chars[6] = (char) (chars[7] ^ 0);
            chars[29] = (char) (chars[6] ^ 4);
            chars[5] = (char) (chars[7] ^ 8);
            chars[20] = (char) (chars[39] ^ 3);
            chars[18] = (char) (chars[16] ^ 0x17);
            chars[22] = (char) (chars[32] ^ 0x13);
            chars[0] = (char) (chars[18] ^ 0x21);
            chars[30] = (char) (chars[29] ^ 0x17);
            chars[42] = (char) (chars[0] ^ 0x37);
            chars[21] = (char) (chars[37] ^ 6);
            chars[3] = (char) (chars[6] ^ 0x47);
            chars[31] = (char) (chars[37] ^ 0x1d);
            chars[4] = (char) (chars[20] ^ 0x19);
            chars[25] = (char) (chars[3] ^ 0x6e);
            chars[9] = (char) (chars[3] ^ 0x4e);
            chars[14] = (char) (chars[24] ^ 0);
            chars[26] = (char) (chars[34] ^ 0x4f);
            chars[23] = (char) (chars[31] ^ 0x47);
            chars[17] = (char) (chars[37] ^ 4);
            chars[13] = (char) (chars[26] ^ 0xb);
            chars[2] = (char) (chars[14] ^ 0x54);
            chars[35] = (char) (chars[12] ^ 0);
            chars[33] = (char) (chars[39] ^ 0x13);
            chars[40] = (char) (chars[11] ^ 0x49);
            chars[41] = (char) (chars[32] ^ 2);
            chars[36] = (char) (chars[32] ^ 0x15);
            chars[10] = (char) (chars[42] ^ 0x1e);
            chars[1] = (char) (chars[34] ^ 0x4f);
            chars[15] = (char) (chars[13] ^ 1);
            chars[27] = (char) (chars[10] ^ 0x47);
            chars[28] = (char) (chars[14] ^ 0x41);

            infoLogger.logPlain(new String(chars).intern());
            return;
        }
        // For example, when endTimer closes the last timer 800 after sessionStart, the span lands
        // here and no event is logged.
        if (durationMs < 1000L) {
            ScopedLogger infoLogger = getEventSink().getInfoLogger();
            Long duration = durationMs;

            char[] chars = new char[52];
            chars[46] = (char) (0xffffc084 ^ 0xffffc0f4);
            chars[12] = (char) (chars[46] ^ 0x11);
            chars[47] = (char) (chars[12] ^ 0xe);
            chars[13] = (char) (chars[12] ^ 5);
            chars[29] = (char) (chars[13] ^ 0x44);
            chars[26] = (char) (chars[13] ^ 1);
            chars[6] = (char) (chars[13] ^ 3);
            chars[20] = (char) (chars[12] ^ 0x14);
            chars[32] = (char) (chars[26] ^ 4);
            chars[50] = (char) (chars[20] ^ 7);
            chars[22] = (char) (chars[46] ^ 0x15);
            chars[34] = (char) (chars[50] ^ 0x52);
            chars[21] = (char) (chars[32] ^ 0x13);
            chars[38] = (char) (chars[46] ^ 0x40);
            chars[3] = (char) (chars[12] ^ 0x41);
            chars[25] = (char) (chars[50] ^ 0x3e);
            chars[33] = (char) (chars[22] ^ 0xb);
            chars[18] = (char) (chars[22] ^ 0xa);
            chars[9] = (char) (chars[13] ^ 0xa);
            chars[36] = (char) (chars[33] ^ 0x5e);
            chars[2] = (char) (chars[18] ^ 0x1b);
            chars[10] = (char) (chars[3] ^ 0x47);
            chars[4] = (char) (chars[9] ^ 2);
            chars[15] = (char) (chars[10] ^ 2);
            chars[45] = (char) (chars[38] ^ 0x48);
            chars[17] = (char) (chars[29] ^ 0x50);
            chars[28] = (char) (chars[9] ^ 0x1d);
            chars[51] = (char) (chars[28] ^ 0x16);
            chars[42] = (char) (chars[28] ^ 0x5d);
            chars[19] = (char) (chars[12] ^ 0x12);
            chars[48] = (char) (chars[12] ^ 0x12);
            chars[16] = (char) (chars[48] ^ 0xb);
            chars[44] = (char) (chars[16] ^ 0x1d);
            chars[49] = (char) (chars[18] ^ 0x1a);
            chars[40] = (char) (chars[17] ^ 0x1d);
            chars[39] = (char) (chars[18] ^ 0x4f);
            chars[8] = (char) (chars[38] ^ 0x59);
            chars[35] = (char) (chars[19] ^ 0x42);
            chars[24] = (char) (chars[29] ^ 0);
            chars[11] = (char) (chars[38] ^ 0x10);
            chars[31] = (char) (chars[42] ^ 0x46);
            chars[7] = (char) (chars[31] ^ 0xf);
            chars[1] = (char) (chars[50] ^ 0x1d);
            chars[14] = (char) (chars[18] ^ 0x4f);
            chars[5] = (char) (chars[6] ^ 8);
            chars[27] = (char) (chars[8] ^ 0x1a);
            chars[37] = (char) (chars[51] ^ 0x55);
            chars[23] = (char) (chars[29] ^ 0xe);
            chars[0] = (char) (chars[9] ^ 0x20);
            chars[43] = (char) (chars[25] ^ 0x6c);
            chars[30] = (char) (chars[34] ^ 0x54);
            chars[41] = (char) (chars[43] ^ 0x53);

            infoLogger.logOne(new String(chars).intern(), duration);
            return;
        }
        // Unlike recordEventDuration, no event id is stored; the bundle holds only the span and
        // the config entries.
        Bundle bundle = new Bundle();

        char[] keyChars = new char[3];
        keyChars[1] = (char) (0x7a56 ^ 0x7a2e);
        keyChars[0] = (char) (keyChars[1] ^ 0x27);
        keyChars[2] = (char) (keyChars[0] ^ 0x2b);
        bundle.putLong(new String(keyChars).intern(), durationMs);
        StringTable2.applyConfig(eventConfig, bundle, true);
        EventManager executorService = getExecutorService();

        // The category is built with the same steps as in recordEventDuration, while the name
        // comes from its own seed.
        char[] categoryChars = new char[2];
        categoryChars[0] = (char) (0xffff83f5 ^ 0xffff8394);
        categoryChars[1] = (char) (categoryChars[0] ^ 0xc);
        String category = new String(categoryChars).intern();

        char[] tag = new char[3];
        tag[0] = (char) (0xfa0 ^ 0xfff);
        tag[1] = (char) (tag[0] ^ 0x27);
        tag[2] = (char) (tag[1] ^ 0x19);
        String tagStr = new String(tag).intern();
        executorService.logEventAtCurrentTime(category, tagStr, bundle);
    }

    // Reference-counted start; the first open timer also marks the session start.
    public static void beginTimer(app.strings.SessionTimer sessionTimer, String eventId, long timestamp) {
        // The base component's initialization check runs first, before any map is read or written.
        sessionTimer.ensureInitialized();
        // A null or empty id fails this precondition instead of being logged, unlike in the emit
        // methods.
        Preconditions.checkNotEmpty(eventId);
        // sessionStart is set only when no timer is open, so the first begin of a run fixes it. An
        // empty map can hold neither a duplicate nor 100 ids, so this case always goes on to store
        // the new timer.
        if (sessionTimer.openCounts.isEmpty()) {
            sessionTimer.sessionStart = timestamp;
        }
        // A repeated begin only increments the count and keeps the original start time. The
        // reported duration then runs from the first begin to the end that brings the count to
        // zero.
        Integer existingCount = (Integer) sessionTimer.openCounts.get(eventId);
        if (existingCount != null) {
            sessionTimer.openCounts.put(eventId, existingCount + 1);
            return;
        }
        // The limit counts distinct ids, not nested begins. With 100 ids open, a new id gets a
        // warning and nothing is stored, while ids already open can still be nested.
        if (sessionTimer.openCounts.size() >= 100) {
            ScopedLogger warnLogger = sessionTimer.getEventSink().getWarnLogger();
            // The warning text is assembled slot by slot, like the other messages in this class.
            char[] chars = new char[20];
            chars[15] = (char) (0xffffc81a ^ 0xffffc869);
            chars[12] = (char) (chars[15] ^ 0x53);
            chars[19] = (char) (chars[15] ^ 0x16);
            chars[3] = (char) (chars[12] ^ 0);
            chars[5] = (char) (chars[19] ^ 4);
            chars[2] = (char) (chars[19] ^ 0xa);
            chars[11] = (char) (chars[2] ^ 0x1c);
            chars[6] = (char) (chars[3] ^ 0x4e);
            chars[1] = (char) (chars[19] ^ 0xa);
            chars[0] = (char) (chars[5] ^ 0x35);
            chars[9] = (char) (chars[6] ^ 0xf);
            chars[10] = (char) (chars[15] ^ 0x17);
            chars[7] = (char) (chars[6] ^ 0x17);
            chars[18] = (char) (chars[3] ^ 0x4c);
            chars[8] = (char) (chars[3] ^ 0);
            chars[16] = (char) (chars[9] ^ 8);
            chars[14] = (char) (chars[6] ^ 7);
            chars[17] = (char) (chars[16] ^ 0xb);
            chars[4] = (char) (chars[16] ^ 4);
            chars[13] = (char) (chars[18] ^ 0x1a);
            warnLogger.logPlain(new String(chars).intern());
            return;
        }
        // A new id gets a count of 1 and its start time in the same step, which keeps both maps in
        // step for endTimer.
        sessionTimer.openCounts.put(eventId, 1);
        sessionTimer.startTimes.put(eventId, timestamp);
    }

    /**
     * Matches one earlier beginTimer for eventId. Only when the count falls to zero is the id's
     * duration reported and its entries removed; if that leaves no timer open, the span since
     * sessionStart is also reported and sessionStart is cleared. Example: begin A at 1000, begin A
     * at 2000, end A at 3000 leaves a count of 1 and reports nothing; end A at 5000 reports 4000
     * for A and, with no other timer open, 4000 for the session.
     */
    public static void endTimer(app.strings.SessionTimer sessionTimer, String eventId, long timestamp) {
        sessionTimer.ensureInitialized();
        Preconditions.checkNotEmpty(eventId);
        // An end with no open begin logs an error that names the id and changes no state.
        Integer openCount = (Integer) sessionTimer.openCounts.get(eventId);
        if (openCount == null) {
            ScopedLogger errorLogger = sessionTimer.getEventSink().getErrorLogger();
            char[] chars = new char[48];
            chars[33] = (char) (0xffff9133 ^ 0xffff915d);
            chars[3] = (char) (chars[33] ^ 2);
            chars[32] = (char) (chars[3] ^ 7);
            chars[43] = (char) (chars[32] ^ 2);
            chars[9] = (char) (chars[43] ^ 7);
            chars[5] = (char) (chars[32] ^ 0x1f);
            chars[47] = (char) (chars[43] ^ 0xd);
            chars[2] = (char) (chars[32] ^ 7);
            chars[25] = (char) (chars[9] ^ 0x4e);
            chars[8] = (char) (chars[25] ^ 0x45);
            chars[21] = (char) (chars[2] ^ 0x1f);
            chars[17] = (char) (chars[43] ^ 0x2c);
            chars[37] = (char) (chars[3] ^ 0x4c);
            chars[26] = (char) (chars[9] ^ 8);
            chars[31] = (char) (chars[47] ^ 0xa);
            chars[6] = (char) (chars[5] ^ 0x1b);
            chars[15] = (char) (chars[6] ^ 6);
            chars[19] = (char) (chars[37] ^ 0x50);
            chars[46] = (char) (chars[37] ^ 0x49);
            chars[45] = (char) (chars[47] ^ 0x44);
            chars[35] = (char) (chars[17] ^ 0x32);
            chars[41] = (char) (chars[46] ^ 0x1c);
            chars[36] = (char) (chars[35] ^ 0x19);
            chars[1] = (char) (chars[6] ^ 0xe);
            chars[44] = (char) (chars[21] ^ 7);
            chars[23] = (char) (chars[36] ^ 0x1c);
            chars[12] = (char) (chars[45] ^ 0x44);
            chars[20] = (char) (chars[37] ^ 0x4f);
            chars[22] = (char) (chars[9] ^ 0x1b);
            chars[24] = (char) (chars[41] ^ 0x10);
            chars[39] = (char) (chars[43] ^ 0xd);
            chars[40] = (char) (chars[21] ^ 0x53);
            chars[13] = (char) (chars[35] ^ 0x22);
            chars[10] = (char) (chars[6] ^ 0xb);
            chars[16] = (char) (chars[24] ^ 0x11);
            chars[0] = (char) (chars[17] ^ 6);
            chars[30] = (char) (chars[2] ^ 0x19);
            chars[14] = (char) (chars[36] ^ 0);
            chars[38] = (char) (chars[20] ^ 0xe);
            chars[18] = (char) (chars[14] ^ 0x16);
            chars[11] = (char) (chars[25] ^ 0x61);
            chars[28] = (char) (chars[30] ^ 7);
            chars[34] = (char) (chars[24] ^ 0xa);
            chars[29] = (char) (chars[28] ^ 0x52);
            chars[42] = (char) (chars[36] ^ 0);
            chars[27] = (char) (chars[8] ^ 0xa);
            chars[7] = (char) (chars[20] ^ 0x4f);
            chars[4] = (char) (chars[24] ^ 0x45);
            errorLogger.logOne(new String(chars).intern(), eventId);
            return;
        }
        // The config is fetched once here and used by whichever of the reports below run.
        EventConfig eventConfig = sessionTimer.getSettingsHolder().getEventConfig(false);
        int remaining = openCount - 1;
        // The id leaves openCounts before the emptiness check further down, so closing the last
        // open timer is what triggers the session report.
        if (remaining == 0) {
            sessionTimer.openCounts.remove(eventId);
            Long startTime = (Long) sessionTimer.startTimes.get(eventId);
            // A missing start time is logged, but the id is still removed from openCounts and the
            // session check below still runs.
            if (startTime == null) {
                ScopedLogger errorLogger = sessionTimer.getEventSink().getErrorLogger();
                char[] chars = new char[41];
                chars[3] = (char) (0x84 ^ 0xf7);
                chars[27] = (char) (chars[3] ^ 0x53);
                chars[28] = (char) (chars[3] ^ 4);
                chars[2] = (char) (chars[27] ^ 0x52);
                chars[36] = (char) (chars[27] ^ 0x52);
                chars[37] = (char) (chars[36] ^ 0x52);
                chars[17] = (char) (chars[36] ^ 0x1d);
                chars[11] = (char) (chars[37] ^ 0x49);
                chars[6] = (char) (chars[11] ^ 8);
                chars[14] = (char) (chars[3] ^ 0x16);
                chars[12] = (char) (chars[28] ^ 3);
                chars[20] = (char) (chars[27] ^ 0x52);
                chars[9] = (char) (chars[2] ^ 7);
                chars[40] = (char) (chars[17] ^ 0x1b);
                chars[35] = (char) (chars[37] ^ 0x45);
                chars[29] = (char) (chars[6] ^ 0);
                chars[16] = (char) (chars[14] ^ 0x15);
                chars[31] = (char) (chars[16] ^ 0x50);
                chars[5] = (char) (chars[9] ^ 0x55);
                chars[21] = (char) (chars[11] ^ 0xc);
                chars[18] = (char) (chars[37] ^ 0x53);
                chars[0] = (char) (chars[37] ^ 0x66);
                chars[34] = (char) (chars[21] ^ 0x13);
                chars[10] = (char) (chars[28] ^ 0x19);
                chars[15] = (char) (chars[40] ^ 0xc);
                chars[19] = (char) (chars[40] ^ 1);
                chars[24] = (char) (chars[17] ^ 6);
                chars[39] = (char) (chars[3] ^ 0x16);
                chars[7] = (char) (chars[2] ^ 0x16);
                chars[13] = (char) (chars[15] ^ 0x58);
                chars[25] = (char) (chars[18] ^ 0x1e);
                chars[23] = (char) (chars[11] ^ 0x1d);
                chars[32] = (char) (chars[13] ^ 0x4e);
                chars[33] = (char) (chars[39] ^ 0);
                chars[26] = (char) (chars[29] ^ 4);
                chars[22] = (char) (chars[13] ^ 0);
                chars[30] = (char) (chars[18] ^ 0);
                chars[4] = (char) (chars[30] ^ 7);
                chars[38] = (char) (chars[12] ^ 7);
                chars[8] = (char) (chars[9] ^ 0x55);
                chars[1] = (char) (chars[14] ^ 0xc);
                errorLogger.logPlain(new String(chars).intern());
            } else {
                // Removing the start entry on this path keeps startTimes limited to ids that are
                // still open, so later finishAll calls do not report closed timers.
                long elapsed = timestamp - startTime;
                sessionTimer.startTimes.remove(eventId);
                sessionTimer.recordEventDuration(eventId, elapsed, eventConfig);
            }
            // The last timer has closed, so the span measured from sessionStart is reported next.
            if (sessionTimer.openCounts.isEmpty()) {
                long sessionStartTime = sessionTimer.sessionStart;
                // Zero means unset. In that case an error is logged, nothing is reported, and the
                // method returns with sessionStart still 0.
                if (sessionStartTime == 0L) {
                    ScopedLogger errorLogger = sessionTimer.getEventSink().getErrorLogger();
                    // The error text is built slot by slot, like the other messages in this class,
                    // and has no arguments.
                    char[] chars = new char[36];
                    chars[12] = (char) (0x24a ^ 0x225);
                    chars[2] = (char) (chars[12] ^ 0x1d);
                    chars[9] = (char) (chars[2] ^ 0x17);
                    chars[25] = (char) (chars[12] ^ 0x1c);
                    chars[0] = (char) (chars[12] ^ 0x29);
                    chars[10] = (char) (chars[2] ^ 0xa);
                    chars[4] = (char) (chars[2] ^ 6);
                    chars[34] = (char) (chars[9] ^ 0);
                    chars[23] = (char) (chars[34] ^ 0x12);
                    chars[11] = (char) (chars[0] ^ 0x36);
                    chars[24] = (char) (chars[23] ^ 0x16);
                    chars[27] = (char) (chars[11] ^ 0x1e);
                    chars[15] = (char) (chars[4] ^ 6);
                    chars[31] = (char) (chars[25] ^ 1);
                    chars[28] = (char) (chars[12] ^ 0xa);
                    chars[17] = (char) (chars[4] ^ 0x54);
                    chars[29] = (char) (chars[28] ^ 0x13);
                    chars[5] = (char) (chars[28] ^ 0x45);
                    chars[20] = (char) (chars[28] ^ 8);
                    chars[21] = (char) (chars[23] ^ 0x12);
                    chars[8] = (char) (chars[20] ^ 0x4d);
                    chars[30] = (char) (chars[11] ^ 0x15);
                    chars[1] = (char) (chars[20] ^ 4);
                    chars[26] = (char) (chars[2] ^ 0x52);
                    chars[13] = (char) (chars[23] ^ 4);
                    chars[7] = (char) (chars[5] ^ 0x44);
                    chars[19] = (char) (chars[1] ^ 0);
                    chars[35] = (char) (chars[11] ^ 4);
                    chars[22] = (char) (chars[26] ^ 0);
                    chars[33] = (char) (chars[21] ^ 0x16);
                    chars[16] = (char) (chars[10] ^ 0x1d);
                    chars[32] = (char) (chars[15] ^ 0x52);
                    chars[6] = (char) (chars[4] ^ 0x15);
                    chars[18] = (char) (chars[16] ^ 0x11);
                    chars[3] = (char) (chars[20] ^ 0x1e);
                    chars[14] = (char) (chars[22] ^ 0x55);
                    errorLogger.logPlain(new String(chars).intern());
                    return;
                }
                sessionTimer.recordElapsed(timestamp - sessionTimer.sessionStart, eventConfig);
                // Clearing sessionStart lets the next first begin set a new start and marks the
                // current span as reported.
                sessionTimer.sessionStart = 0L;
            }
            return;
        }
        // Nested case: the decremented count is stored and nothing is reported until the count
        // reaches zero.
        sessionTimer.openCounts.put(eventId, remaining);
    }
}
