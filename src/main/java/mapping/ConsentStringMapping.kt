/*
 * Turns a consent record's time, in seconds, into the time a saved consent string carries, in
 * milliseconds.
 */
package mapping

fun mapConsentStringInput(timestampInSeconds: Long): Long = timestampInSeconds * 1000
