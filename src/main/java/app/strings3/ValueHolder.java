/*
 * Pairs one value with a boolean flag, both set once at construction.
 */
package app.strings3;

public class ValueHolder<T> {
    public final Object value;
    public final boolean flag;

    public ValueHolder(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
