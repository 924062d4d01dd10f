package app.error2;

/**
 * A mechanism for throwing exceptions which can be identified using a custom {@link ErrorKind}
 */
public class AppException extends RuntimeException {

  /**
   * Wraps an Exception, {@code e}, in an {@link AppException} with the given {@code kind}
   * @param e the exception to wrap
   * @param kind optional; if null, the kind of an existing {@link AppException} is kept,
   * otherwise {@link GenericErrorKind#GENERIC} is used
   * @return resultant {@link AppException}
   */
  public static AppException wrap(Exception e, ErrorKind kind) {
    return wrapWithDetail(e, kind, null);
  }

  /**
   * Wraps an Exception, {@code e}, in an {@link AppException} with the given {@code kind}
   * and a detail string.
   * An existing {@link AppException} is unwrapped to its cause first.
   * @param e the exception to wrap
   * @param kind optional; if null, the kind of an existing {@link AppException} is kept,
   * otherwise {@link GenericErrorKind#GENERIC} is used
   * @param detail optional; if null, the detail of an existing {@link AppException} is kept
   * @return resultant {@link AppException}
   */
  public static AppException wrapWithDetail(Exception e, ErrorKind kind, String detail) {

    // For an AppException input its cause is rewrapped, not the exception itself, so wrapping an
    // already wrapped exception adds no extra layer.
    Exception ex;
    if( e instanceof AppException ) {
      AppException ae = (AppException) e;
      ex = ae.cause;

      kind = kind == null ? ae.kind : kind;
      detail = detail == null ? ae.detail : detail;
    } else {
      // For any other exception the detail stays exactly as given, which may be null.
      ex = e;
      kind = kind == null ? GenericErrorKind.GENERIC : kind;
    }

    return new AppException(ex, kind, detail);
  }

  public final ErrorKind kind;
  public final String detail;
  public final Exception cause;

  /**
   * The detail becomes the exception message, so a null detail gives a null message.
   */
  public AppException(Exception e, ErrorKind k, String d) {
    super(d, e);
    this.cause = e;
    this.kind = k;
    this.detail = d;
  }

  public interface ErrorKind {}

}
