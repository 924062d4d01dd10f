package app.playservices;

public abstract class IndexLookup {

    /**
     * Returns argumentTypeCode + 1 for inputs 0 to 5, so 2 gives 3. Any other input, such as 9,
     * gives 1.
     */
    public static int findMatchingValue(int argumentTypeCode) {
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        int i = 0;
        while (i < 6) {
            int currentTypeCode = values[i];
            if (currentTypeCode == 0) {
                throw null;
            }
            if ((currentTypeCode - 1) == argumentTypeCode) {
                return currentTypeCode;
            }
            i++;
        }
        return 1;
    }

}
