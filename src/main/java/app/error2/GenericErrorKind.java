package app.error2;

/**
 * The error kind used when no other kind is given
 */
public enum GenericErrorKind implements AppException.ErrorKind {

  /**
   * The kind wrap and wrapWithDetail assign when no kind is given.
   */
  GENERIC
}
