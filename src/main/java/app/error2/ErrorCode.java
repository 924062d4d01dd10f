package app.error2;

/**
 * Kinds an AppException can carry. code and description are public, mutable and shared by every
 * use of a constant.
 */
public enum ErrorCode implements AppException.ErrorKind {

  GENERIC,

  NO_CONNECTION,

  UNKNOWN_HOST,

  SSL_PEER_UNVERIFIED,

  SSL_HANDSHAKE,

  TIMESTAMP_CORRECTION_RETRIES_EXHAUSTED,

  UNSUPPORTED_ENCODING_EXCEPTION,

  AUTH_TOKEN_NOT_PROVIDED,
  INVALID_AUTH_TOKEN;

  public int code;
  public String description;

}
