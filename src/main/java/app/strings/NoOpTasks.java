package app.strings;

/** Holds an empty static method. */
public abstract class NoOpTasks {
  /** Does nothing. */
  public static void noOp() {}
}
