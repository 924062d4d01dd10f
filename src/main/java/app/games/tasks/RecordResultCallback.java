/*
 * Completes a task from a data-holder reply. Code 10003 goes to GamesClient.failWithRecovery,
 * codes 0 and 3 succeed with the first row as a Record, and any other code fails through
 * TaskErrorUtil. The holder is closed directly on the failure paths, and the wrapping buffer is
 * closed on the success path, even when reading it throws.
 */
package app.games.tasks;

import app.data3.LeaderboardScoreBuffer;
import app.data3.Record;
import app.strings3.TaskErrorUtil;
import app.strings3.ValueHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RecordResultCallback extends zza {
    public final com.google.android.gms.tasks.TaskCompletionSource completionSource;
    public final GamesClient parent;

    public RecordResultCallback(GamesClient games, com.google.android.gms.tasks.TaskCompletionSource tcs) {
        this.parent = games;
        this.completionSource = tcs;
    }

    /**
     * Code 3 still succeeds but marks the value stale: code 3 with two rows gives
     * ValueHolder(record from row 0, true), while code 0 with no rows gives ValueHolder(null,
     * false).
     */
    @Override
    public final void m(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        boolean isStale = statusCode == 3;
        // Checked first, so this code returns before the success and generic failure branches.
        if (statusCode == 10003) {
            GamesClient.failWithRecovery(parent, completionSource);
            dataHolder.close();
            return;
        }
        if (statusCode == 0 || isStale) {
            LeaderboardScoreBuffer leaderboardScoreBuffer = new LeaderboardScoreBuffer(dataHolder);
            Record record;
            try {
                // Only row 0 is read; an empty buffer gives a null record rather than an error.
                record = leaderboardScoreBuffer.getCount() > 0 ? new Record(leaderboardScoreBuffer.get(0)) : null;
            } catch (Throwable error) {
                // A failure while closing is handed to the original error through the reflective
                // call below rather than replacing that error.
                try {
                    leaderboardScoreBuffer.close();
                } catch (Throwable closeError) {
                    // Invokes a Throwable method looked up by an encoded name; failures are ignored.
                    try {
                        // All 13 name slots are assigned, each XOR-derived from a constant or from
                        // a slot set earlier, so the order of these assignments matters.
                        Class<Throwable> throwableClass = Throwable.class;
                        Class[] paramTypes = {Throwable.class};
                        char[] nameChars = new char[13];
                        nameChars[7] = (char) (0x5d6f ^ 0x5d1d);
                        nameChars[1] = (char) (nameChars[7] ^ 0x16);
                        nameChars[10] = (char) (nameChars[1] ^ 0x17);
                        nameChars[6] = (char) (nameChars[1] ^ 0x14);
                        nameChars[0] = (char) (nameChars[10] ^ 0x12);
                        nameChars[3] = (char) (nameChars[7] ^ 0x21);
                        nameChars[9] = (char) (nameChars[7] ^ 1);
                        nameChars[8] = (char) (nameChars[7] ^ 0x17);
                        nameChars[4] = (char) (nameChars[8] ^ 0x10);
                        nameChars[12] = (char) (nameChars[1] ^ 0);
                        nameChars[5] = (char) (nameChars[4] ^ 5);
                        nameChars[11] = (char) (nameChars[8] ^ 0);
                        nameChars[2] = (char) (nameChars[12] ^ 0);
                        // getDeclaredMethod finds only methods declared on Throwable itself that
                        // take one Throwable; the method is invoked on error with closeError.
                        throwableClass.getDeclaredMethod(new String(nameChars).intern(), paramTypes).invoke(error, closeError);
                    } catch (Exception ignored) {}
                }
                // The original error propagates whether or not the close or the reflective call
                // failed.
                throw error;
            }
            leaderboardScoreBuffer.close();
            this.completionSource.setResult(new ValueHolder(record, isStale));
        } else {
            TaskErrorUtil.setFailure(this.completionSource, statusCode);
            dataHolder.close();
        }
    }
}
