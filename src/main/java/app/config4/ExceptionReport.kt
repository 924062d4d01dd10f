package app.config4

/**
 * An error the SDK's logger reports to its listeners: the tag, the formatted message and the first
 * throwable among the message's arguments, if any.
 */
data class ExceptionReport(val tag: String, val message: String, val throwable: Throwable?)
