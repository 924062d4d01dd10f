/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.strings;

public abstract class TaskBase {}
