/*
 * Completes a task with the first game entry of a data-holder reply. Codes 0 and 3 succeed, and
 * code 3 marks the value stale. Any other code fails through TaskErrorUtil and closes the holder.
 * On success the entry is frozen while its buffer is open; the buffer is then closed and the task
 * gets a ValueHolder.
 */
package app.games.tasks;

import app.data3.GameBuffer;
import app.data3.GameData;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SingleItemCallback extends zza {
    public final TaskCompletionSource completionSource;

    public SingleItemCallback(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    @Override
    public final void T(DataHolder dataHolder) {
        // Code 3 with one row gives ValueHolder(frozen row 0, true); code 0 with no rows gives
        // ValueHolder(null, false).
        int statusCode = dataHolder.getStatusCode();
        boolean isStale = statusCode == 3;
        if (statusCode == 0 || isStale) {
            GameBuffer gameDataBuffer = new GameBuffer(dataHolder);
            Object gameData;
            try {
                // Row 0 is cast to GameData and frozen while the buffer is still open; an empty
                // buffer gives null.
                gameData = gameDataBuffer.getCount() > 0 ? ((GameData) gameDataBuffer.get(0)).freeze() : null;
            } catch (Throwable error) {
                // If reading fails, the buffer is still closed, and an exception from that close
                // goes to the reflective call below instead of masking the original error.
                try {
                    gameDataBuffer.close();
                } catch (Throwable closeError) {
                    // Invokes a Throwable method looked up by an encoded name; failures are ignored.
                    try {
                        // Every one of the 13 slots is assigned, each character XOR-derived from a
                        // constant or from a slot set earlier, so the assignment order matters.
                        Class<Throwable> throwableClass = Throwable.class;
                        Class[] paramTypes = {Throwable.class};
                        char[] nameChars = new char[13];
                        nameChars[3] = (char) (0x6402 ^ 0x6451);
                        nameChars[8] = (char) (nameChars[3] ^ 0x36);
                        nameChars[6] = (char) (nameChars[8] ^ 0x15);
                        nameChars[5] = (char) (nameChars[8] ^ 0x15);
                        nameChars[12] = (char) (nameChars[8] ^ 1);
                        nameChars[4] = (char) (nameChars[8] ^ 0x10);
                        nameChars[1] = (char) (nameChars[8] ^ 1);
                        nameChars[7] = (char) (nameChars[1] ^ 0x16);
                        nameChars[10] = (char) (nameChars[4] ^ 6);
                        nameChars[9] = (char) (nameChars[4] ^ 6);
                        nameChars[11] = (char) (nameChars[1] ^ 1);
                        nameChars[0] = (char) (nameChars[6] ^ 0x11);
                        nameChars[2] = (char) (nameChars[8] ^ 1);
                        // Looks up the method with that name declared on Throwable that takes one
                        // Throwable, and invokes it on error with closeError.
                        throwableClass.getDeclaredMethod(new String(nameChars).intern(), paramTypes).invoke(error, closeError);
                    } catch (Exception ignored) {}
                }
                throw error;
            }
            gameDataBuffer.close();
            this.completionSource.setResult(new ValueHolder(gameData, isStale));
        } else {
            // No buffer wraps the holder on this path, so the holder itself is closed after the
            // failure is set.
            TaskErrorUtil.setFailure(this.completionSource, statusCode);
            dataHolder.close();
        }
    }
}
