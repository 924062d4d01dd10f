/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.strings;

public abstract class AbstractEventBase {

}
