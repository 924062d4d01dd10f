/*
 * Declares a single freeze method that returns an Object.
 */
package games.data;

public interface Freezable {
    Object freeze();
}
