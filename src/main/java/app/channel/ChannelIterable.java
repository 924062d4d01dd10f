/*
 * Lets a channel hand out a ChannelIterator for reading its elements.
 */
package app.channel;

public interface ChannelIterable {
    ChannelIterator iterator();
}
