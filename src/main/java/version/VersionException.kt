/*
 * Exception subclass that carries only the message passed to its constructor.
 */
package version

internal class VersionException constructor(message: String) : Exception(message)
