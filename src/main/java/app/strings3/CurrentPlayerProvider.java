/*
 * Contract with one method that returns a raw, untyped Task.
 */
package app.strings3;

import com.google.android.gms.tasks.Task;

public interface CurrentPlayerProvider {

    Task getCurrentPlayer();
}
