/*
 * Returns the value unchanged, throwing NullPointerException with the given message when it is
 * null.
 */
package app.broadcast;

public abstract class Preconditions {
  public static Object requireNonNull(Object value, Object errorMessage) {
    if (value == null) {
      throw new NullPointerException((String) errorMessage);
    }

    return value;
  }
}
