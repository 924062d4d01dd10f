package app.bundle;

/** Container for boolean flags to be encoded into an {@code r5_2} proto instance. */
public abstract class Flags {

  public abstract boolean getActive();

  public abstract boolean getVisible();

  /**
   * Always returns a new FlagsImpl.
   */
  public static Flags create(boolean active, boolean visible) {
    return new FlagsImpl(active, visible);
  }
}
