/*
 * Empty abstract base type; it declares no members or behavior.
 */
package app.strings;

public abstract class BaseWorker {
}
