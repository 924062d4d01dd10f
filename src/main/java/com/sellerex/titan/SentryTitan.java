/*
 * Wraps the Sentry SDK in static helpers that build events, exceptions and breadcrumbs from plain
 * arguments. addEventByParams and addExceptionByParams capture their event inside
 * Sentry.withScope, where the caller's tags are set on the scope before capture. sendLogEvent and
 * captureException send directly, and captureMessage only records a breadcrumb. The nested
 * SentryLevel enum converts between integer codes, its own constants and the SDK's levels, and
 * runSampled gates a callback on a shared Random.
 */
package com.sellerex.titan;

import androidx.annotation.NonNull;

import util.SingleItemList;

import io.sentry.Breadcrumb;
import io.sentry.IScope;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.Message;

import java.util.ArrayList;
import java.util.Random;

/**
 * Titan implementation of Sentry. Provides simplified methods to make constructing the desired
 * events easier
 */
public class SentryTitan {
    public static final Random random = new Random();

    /**
     * The level is an integer code from 0 to 5 decoded by levelFromInt, so any other value throws
     * IllegalArgumentException before anything is sent. Code 0 maps to NONE, which carries a null
     * SDK level.
     */
    public static void addEventByParams(
        @NonNull String message,
        int level,
        String[] tags,
        String extra) {
        SentryEvent event = new SentryEvent();

        final Message sentryMessage = new Message();
        sentryMessage.setMessage(message);
        event.setMessage(sentryMessage);
        event.setLevel(SentryLevel.toSentryLevel(SentryLevel.levelFromInt(level)));
        // A non-empty extra string becomes the event's only fingerprint, so Sentry groups all
        // events sharing that string into one issue; otherwise default grouping applies.
        if (extra != null && !extra.isEmpty()) {
            event.setFingerprints(SingleItemList.of(extra));
        }
        Sentry.withScope(scope -> applyEventScope(tags, event, scope));
    }

    public static void addExceptionByParams(@NonNull Exception exception, String[] tags, String extra) {
        SentryEvent event = new SentryEvent(exception);
        if (extra != null && !extra.isEmpty()) {
            event.setFingerprints(SingleItemList.of(extra));
        }
        Sentry.withScope(scope -> applyExceptionScope(tags, event, scope));
    }

    /**
     * Sends nothing by itself: the breadcrumb is stored on the current scope and travels with
     * events captured later, with the logger string as its category.
     */
    public static void captureMessage(String body, String logger, SentryLevel level) {
        Breadcrumb breadcrumb = new Breadcrumb(body);
        breadcrumb.setCategory(logger);
        breadcrumb.setLevel(SentryLevel.toSentryLevel(level));

        Sentry.addBreadcrumb(breadcrumb);
    }

    /**
     * Fingerprinting on the whole message text puts each distinct message in its own issue, e.g.
     * the same "WARNING: ..." text from logWarning always lands in the same one.
     */
    public static void sendLogEvent(String msg, SentryLevel level) {
        SentryEvent event = new SentryEvent();
        final Message message = createUser(msg);
        event.setMessage(message);
        event.setLevel(SentryLevel.toSentryLevel(level));
        ArrayList<String> fingerprint = new ArrayList<>(1);
        fingerprint.add(msg);
        event.setFingerprints(fingerprint);

        Sentry.captureEvent(event);
    }

    public static void captureException(Exception exception) {
        Sentry.captureException(exception);
    }

    public static void logWarning(String log) {
        sendLogEvent("WARNING: " + log, SentryLevel.WARNING);
    }

    public static Message createUser(String text) {
        final Message message = new Message();
        message.setFormatted(text);
        message.setMessage(text);

        return message;

    }

    /**
     * Each tag name is set with the value "true" on the scope handed in by Sentry.withScope, and
     * the capture happens inside that callback so the tags attach to this event; a null array just
     * captures without tags.
     */
    public static void applyEventScope(String[] tags, SentryEvent event, IScope scope) {
        if (tags != null) {
            for (String tag : tags) {
                scope.setTag(tag, "true");
            }
        }
        Sentry.captureEvent(event);
    }

    public static void applyExceptionScope(String[] tags, SentryEvent event, IScope scope) {
        if (tags != null) {
            for (String tag : tags) {
                scope.setTag(tag, "true");
            }
        }
        Sentry.captureEvent(event);
    }

    // runs the action with a probability of numerator / denominator
    public static void runSampled(int numerator, int denominator, @NonNull SampledAction sampledAction) {
        // nextInt(denominator) yields 0 to denominator-1, and the action runs for the first
        // numerator of those values: with 1 and 4 it runs only on 0, one call in four. denominator
        // must be positive or nextInt throws; a numerator at or above denominator always runs, and
        // zero or below never does.
        if (random.nextInt(denominator) <= numerator - 1) {
            sampledAction.run();
        }
    }

    public interface SampledAction {
        void run();
    }


    public enum SentryLevel {
        NONE(null),
        DEBUG(io.sentry.SentryLevel.DEBUG),
        INFO(io.sentry.SentryLevel.INFO),
        WARNING(io.sentry.SentryLevel.WARNING),
        ERROR(io.sentry.SentryLevel.ERROR),
        FATAL(io.sentry.SentryLevel.FATAL);

        public final io.sentry.SentryLevel sentryLevel;

        SentryLevel(io.sentry.SentryLevel sentryLevel) {
            this.sentryLevel = sentryLevel;
        }

        public static SentryLevel[] getAllLevels() {
            return new SentryLevel[]{NONE, DEBUG, INFO, WARNING, ERROR, FATAL};
        }

        /**
         * Returns the SDK level held by the constant, which is null for NONE; a null argument
         * throws NullPointerException.
         */
        public static io.sentry.SentryLevel toSentryLevel(SentryLevel sentryLevel) {
            return sentryLevel.sentryLevel;
        }

        public static SentryLevel levelFromInt(int level) {
            switch (level) {
                case 0:
                    return NONE;
                case 1:
                    return DEBUG;
                case 2:
                    return INFO;
                case 3:
                    return WARNING;
                case 4:
                    return ERROR;
                case 5:
                    return FATAL;
                default:
                    throw new IllegalArgumentException("Invalid level: " + level);
            }
        }
    }
}
