package app.random;

import java.util.Random;

/**
 * Random source whose values come from a {@link Random} supplied by subclasses
 * via {@link #getRandom()}.
 */
public abstract class RandomIntSource extends RandomSource {

    /**
     * Returns the underlying {@link Random} instance used for generating values.
     *
     * @return a {@link Random} instance to be used by this source
     */
    public abstract Random getRandom();

    /**
     * Generates an int using the underlying {@link Random} and reduces it
     * to {@code numBits} bits.
     */
    @Override
    public int nextBits(int numBits) {
        // Each call consumes one nextInt() from the Random, the same as nextInt.
        return RandomChecks.lowestBitMask(getRandom().nextInt(), numBits);
    }

    /**
     * Provides the next int from the underlying {@link Random} source.
     */
    @Override
    public int nextInt() {
        // getRandom() is called on every draw, so a subclass may hand out a different Random each
        // time.
        return getRandom().nextInt();
    }
}
