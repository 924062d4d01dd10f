/*
 * Exposes a raw set of keys through a single getter.
 */
package app.serial;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}
