/*
 * Sealed root type whose direct subclasses must share this package and module.
 */
package app.model

sealed class ConsentBase
