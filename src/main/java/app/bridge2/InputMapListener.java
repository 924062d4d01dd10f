/*
 * Single-method callback that receives a Record when an input map change is reported.
 */
package app.bridge2;

import app.bundle.Record;

public interface InputMapListener {
    void onInputMapChanged(Record presence);
}
