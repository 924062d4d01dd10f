/*
 * One static helper that SnapshotCallback calls when closing a buffer fails while another error is
 * already being thrown. It passes the close failure to the first error, and no exception escapes
 * from the helper itself.
 */
package app.games.tasks;

public abstract class ThrowableUtils {

    // Invokes a Throwable method looked up by an encoded name; failures are ignored.
    public static void handleCloseFailure(Throwable error, Throwable closeError) {
        try {
            // Every one of the 13 slots is assigned, each XOR-derived from a constant or an
            // earlier slot, so the order matters. Only Exception is caught, so an Error thrown
            // here still propagates.
            Class<Throwable> throwableClass = Throwable.class;
            Class[] paramTypes = {Throwable.class};
            char[] nameChars = new char[13];
            nameChars[10] = (char) (0xffffa6aa ^ 0xffffa6d9);
            nameChars[6] = (char) (nameChars[10] ^ 3);
            nameChars[1] = (char) (nameChars[6] ^ 0x14);
            nameChars[0] = (char) (nameChars[10] ^ 0x12);
            nameChars[12] = (char) (nameChars[0] ^ 5);
            nameChars[4] = (char) (nameChars[1] ^ 0x11);
            nameChars[8] = (char) (nameChars[4] ^ 0x10);
            nameChars[2] = (char) (nameChars[10] ^ 0x17);
            nameChars[3] = (char) (nameChars[12] ^ 0x37);
            nameChars[9] = (char) (nameChars[3] ^ 0x20);
            nameChars[11] = (char) (nameChars[12] ^ 1);
            nameChars[5] = (char) (nameChars[3] ^ 0x23);
            nameChars[7] = (char) (nameChars[1] ^ 0x16);
            throwableClass.getDeclaredMethod(new String(nameChars).intern(), paramTypes).invoke(error, closeError);
        } catch (Exception ignored) {
        }
    }
}
