/*
 * Holds a single shared AppRegistry in a static field.
 */
package app.strings;

public abstract class ServiceLocator {
    public static AppRegistry instance;
}
