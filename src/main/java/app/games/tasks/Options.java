/*
 * Immutable set of three boolean flags copied from an OptionsBuilder, with value-based equals and
 * hashCode; DEFAULT has all three false. Each getter reads the field that the matching builder
 * setter fills: setOptionA(true) sets builder.optionC, which lands in optionC, and isOptionA()
 * returns it.
 */
package app.games.tasks;

public final class Options {

    public static final Options DEFAULT;

    public final boolean optionA;

    public final boolean optionB;

    public final boolean optionC;

    static {
        OptionsBuilder builder = new OptionsBuilder(null);
        DEFAULT = new Options(builder);
    }

    // Constructor from builder
    public Options(OptionsBuilder builder) {
        // isOptionB reads builder.optionA, so each field copies the builder field of the same
        // name.
        this.optionA = OptionsBuilder.isOptionB(builder);
        this.optionB = OptionsBuilder.isOptionC(builder);
        this.optionC = OptionsBuilder.isOptionA(builder);
    }

    // Builder factory
    public static OptionsBuilder newBuilder() {
        return new OptionsBuilder(null);
    }

    // Getters

    public boolean isOptionA() {
        return this.optionC;
    }

    public boolean isOptionB() {
        return this.optionA;
    }

    public boolean isOptionC() {
        return this.optionB;
    }

    // equals / hashCode

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        Options that = (Options) other;

        return this.optionA == that.optionA
                && this.optionB == that.optionB
                && this.optionC == that.optionC;
    }

    /**
     * All flags true give (1*31+1)*31+1 = 993, and all false give 0, which is the value for
     * DEFAULT.
     */
    @Override
    public int hashCode() {
        // Simple multi-field hashing
        return ((this.optionA ? 1 : 0)
                * 31 + (this.optionB ? 1 : 0))
                * 31 + (this.optionC ? 1 : 0);
    }

    /**
     * The token is ignored; the result equals one built with the one-argument constructor.
     */
    public Options(OptionsBuilder builder, OptionsToken token) {
        this(builder);
    }
}
