/*
 * Checks PendingValue's subscribe, publish, notifyListeners and reset against a list of the values
 * heard.
 */
package com.sellerex.titan.usercentrics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.consent4.PendingValue;
import kotlin.Unit;

/** The SDK's ready-outcome holder: callers queued before the load ends hear of it once. */
public class PendingValueTest {

    @Test
    public void queuedCallerHearsTheOutcomeOnceAndAResetOneWaitsForTheNext() {
        PendingValue outcome = new PendingValue();
        List<Object> heard = new ArrayList<>();
        outcome.subscribe(value -> { heard.add(value); return Unit.INSTANCE; });
        outcome.publish("loaded");
        // Notifying after the publish still leaves a single "loaded", so nothing is heard twice.
        outcome.notifyListeners();
        assertEquals(List.of("loaded"), heard);

        outcome.reset();
        outcome.subscribe(value -> { heard.add(value); return Unit.INSTANCE; });
        // After reset, a new subscriber hears nothing until the next publish.
        assertEquals(1, heard.size());
        outcome.publish("reloaded");
        // Only one "reloaded" is added: the first listener, already served, does not hear it
        // again.
        assertEquals(List.of("loaded", "reloaded"), heard);
    }
}
