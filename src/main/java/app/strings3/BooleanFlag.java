/*
 * Holds one immutable boolean, read through the field or getValue; TRUE and FALSE are shared
 * instances for the two values.
 */
package app.strings3;

public final class BooleanFlag {

    public final boolean value;
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    public static final BooleanFlag FALSE = new BooleanFlag(false);

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

}
