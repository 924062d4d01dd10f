/*
 * Single-method callback that returns a Record when an input map is requested.
 */
package app.bridge2;

import app.bundle.Record;

public interface InputMapProvider {
    Record onProvideInputMap();
}
