/*
 * An abstract base type with no fields or methods of its own.
 */
package app.strings;

public abstract class AbstractTarget {


}
