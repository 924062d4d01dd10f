/*
 * Abstract checked exception with no members; only subclasses can be thrown.
 */
package app.playservices;

public abstract class SignatureException extends Exception {
}
