/*
 * Pairs an untyped result value with a SnapshotConflict in two final fields.
 */
package app.strings3;

public final class OpenResult {

    public final Object value;
    public final SnapshotConflict snapshot;

    public OpenResult(Object result, SnapshotConflict conflict) {
        this.value = result;
        this.snapshot = conflict;
    }
}
