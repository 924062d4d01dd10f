/*
 * Implements Callback with no members, so it is a callback that adds no behavior of its own.
 */
package signin;

import callback.Callback;

public final class EmptyCallback implements Callback {}
