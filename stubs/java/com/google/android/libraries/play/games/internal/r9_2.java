// Stand-in for the Play Games library's renamed optional value (present or absent).
package com.google.android.libraries.play.games.internal;

import java.util.Objects;

public final class r9_2 {
    private static final r9_2 ABSENT = new r9_2(null);

    private final Object value;

    private r9_2(Object value) {
        this.value = value;
    }

    /** Absent. */
    public static r9_2 c() {
        return ABSENT;
    }

    /** Present with a non-null value. */
    public static r9_2 d(Object value) {
        return new r9_2(Objects.requireNonNull(value));
    }

    /** Whether a value is present. */
    public boolean a() {
        return value != null;
    }

    /** The value; throws when absent. */
    public Object b() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r9_2 && Objects.equals(value, ((r9_2) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0x79a31aac : 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
    }
}
