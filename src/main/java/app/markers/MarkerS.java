/*
 * Marker interface that extends AdParser and declares no members of its own.
 */
package app.markers;

import app.util.AdParser;

public interface MarkerS extends AdParser {}
