/*
 * Iterates in two steps: hasNext takes a continuation so it can suspend, and next then returns the
 * element.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {
    Object hasNext(Continuation continuation2);

    Object next();
}
