/*
 * ValueResolver whose resolve returns null for every pair of arguments.
 */
package app.strings;

public final class NullResolver implements ValueResolver {

    @Override
    public final String resolve(String str, String str2) {
        return null;
    }
}
