package app.channel;

import app.coroutines.Continuation2;

/**
 * Walks a channel. hasNext takes a continuation, while next takes no arguments.
 */
public interface ChannelIterator {
    Object hasNext(Continuation2 continuation2);

    Object next();
}
