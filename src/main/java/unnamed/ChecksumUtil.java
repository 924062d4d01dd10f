package unnamed;

/**
 * Folds RootDetector's probe results into one value: bit i is set when probe i found something.
 */
public abstract class ChecksumUtil {

    public static long compute(boolean... probes) {
        long checksum = 0;
        for (int i = 0; i < probes.length; i++) {
            if (probes[i]) {
                checksum |= 1L << i;
            }
        }
        return checksum;
    }
}
