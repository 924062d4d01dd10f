package app.markers;

import app.util.AdParser;

/** Operation taking three arguments. */
public interface TernaryOperation extends AdParser {
  /**
   * Arguments and result are untyped Objects, so callers must cast them.
   */
  Object apply(Object arg1, Object arg2, Object arg3);
}
