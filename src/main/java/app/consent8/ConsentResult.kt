/*
 * Sealed result type; its only shown case carries an integer failure code.
 */
package app.consent8

sealed class ConsentResult {
    class Failure(val code: Int) : ConsentResult()
}
