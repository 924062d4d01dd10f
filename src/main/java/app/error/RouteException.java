/*
 * Final checked exception with no members beyond those inherited from Exception.
 */
package app.error;

public final class RouteException extends Exception {
}
