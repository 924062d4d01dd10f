/*
 * Keeps key/value pairs as a doubly linked chain of Node entries in insertion order, with head,
 * tail and size updated together by appendNode and removeKey. Lookups scan from head with equals,
 * so each one is linear in size. Each iterator handed out is registered as a RemovalListener, and
 * removeKey notifies all of them before it unlinks a node, while that node still points at its
 * neighbours. equals and toString walk entries in order, while hashCode ignores order.
 */
package collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Map implemented over a doubly linked list that keeps insertion order.
 * Iterators created by this map are told about removals, so they stay usable
 * while entries are removed.
 *
 * @see Map
 */
@SuppressWarnings("WeakerAccess")
public class LinkedMap implements Iterable<Map.Entry> {
    public final WeakHashMap<RemovalListener, Boolean> iterators = new WeakHashMap<>();
    /**
     * Both are null for an empty map; otherwise head has no prev and tail has no next.
     */
    public Node head, tail;
    /**
     * Counts nodes, including nodes that share a key, because appendNode does not look for an
     * existing key.
     */
    public int size = 0;

    /**
     * This interface allows linked iterators to respond to the node removals
     *
     * @see #iterators
     */
    public abstract static class RemovalListener {
        public abstract void onNodeRemoved(final LinkedMap.Node removed);
    }

    /**
     * Represents a Map Entry and node of the linked list.
     */
    public static class Node implements Map.Entry {
        /**
         * Key and value must be non-null, because equals and hashCode call methods on both
         * directly.
         */
        public final Object key;
        public final Object value;
        public LinkedMap.Node prev, next;

        public Node(final Object key, final Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof LinkedMap.Node)) {
                return false;
            }
            // Entries match when both key and value are equal by equals; prev and next links are
            // ignored, so nodes from different maps can match.
            final LinkedMap.Node otherEntry = (LinkedMap.Node) other;
            return !(
                    !this.key.equals(otherEntry.key) ||
                            !this.value.equals(otherEntry.value)
            );
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, as the Map.Entry hashCode rule requires; a pair
            // whose key and value have the same hash gives 0.
            return key.hashCode() ^ value.hashCode();
        }

        /**
         * This operation is not allowed
         *
         * @throws UnsupportedOperationException
         */
        @Override
        public Object setValue(Object object) throws UnsupportedOperationException {
            // Nodes cannot be changed: the message is assembled one character at a time into 38
            // characters, and the call always throws.
            char[] chars = new char[38];
            chars[12] = (char) (0xffffb551 ^ 0xffffb538);
            chars[35] = (char) (chars[12] ^ 0x1d);
            chars[0] = (char) (chars[35] ^ 0x35);
            chars[11] = (char) (chars[12] ^ 0xd);
            chars[27] = (char) (chars[12] ^ 0x1d);
            chars[23] = (char) (chars[35] ^ 7);
            chars[3] = (char) (chars[27] ^ 0x11);
            chars[8] = (char) (chars[0] ^ 0x61);
            chars[5] = (char) (chars[23] ^ 7);
            chars[29] = (char) (chars[5] ^ 7);
            chars[1] = (char) (chars[23] ^ 0x1d);
            chars[6] = (char) (chars[23] ^ 1);
            chars[17] = (char) (chars[35] ^ 0);
            chars[37] = (char) (chars[12] ^ 0xd);
            chars[28] = (char) (chars[27] ^ 0x54);
            chars[22] = (char) (chars[11] ^ 0xd);
            chars[2] = (char) (chars[0] ^ 0x61);
            chars[20] = (char) (chars[17] ^ 0x1a);
            chars[18] = (char) (chars[2] ^ 0x49);
            chars[13] = (char) (chars[28] ^ 0x46);
            chars[31] = (char) (chars[28] ^ 0x50);
            chars[4] = (char) (chars[35] ^ 0x1a);
            chars[10] = (char) (chars[27] ^ 0x1b);
            chars[19] = (char) (chars[17] ^ 0x1b);
            chars[21] = (char) (chars[37] ^ 0x44);
            chars[33] = (char) (chars[8] ^ 0x4f);
            chars[26] = (char) (chars[35] ^ 0x1b);
            chars[25] = (char) (chars[20] ^ 0);
            chars[15] = (char) (chars[21] ^ 0x43);
            chars[32] = (char) (chars[20] ^ 0x1e);
            chars[7] = (char) (chars[37] ^ 0x1d);
            chars[34] = (char) (chars[8] ^ 0x52);
            chars[30] = (char) (chars[22] ^ 0x1c);
            chars[24] = (char) (chars[18] ^ 0x49);
            chars[14] = (char) (chars[7] ^ 0x10);
            chars[16] = (char) (chars[12] ^ 8);
            chars[9] = (char) (chars[13] ^ 0xb);
            chars[36] = (char) (chars[28] ^ 0x45);
            final String message = new String(chars).intern();
            throw new UnsupportedOperationException(message);
        }

        @Override
        public String toString() {
            final String m0 = String.valueOf(key);
            // Renders as the key, a one-character separator, then the value; a null key or value
            // prints as null instead of failing.
            char[] chars = {(char) (0xffffe0d2 ^ 0xffffe0ef)};
            return m0 + new String(chars).intern() + value;
        }
    }

    public abstract static class LinkedIterator extends RemovalListener implements Iterator<Map.Entry> {
        /**
         * next is the node the next call to next() returns; end is the last node the walk will
         * reach. Both are set at construction and move only when removals affect them.
         */
        public Node next, end;

        public LinkedIterator(Node next, Node end) {
            this.end = end;
            this.next = next;
        }

        @Override
        public void onNodeRemoved(final LinkedMap.Node removed) {
            // The pending node is also the bound, so the walk is over: both cursors become null,
            // the two checks below no longer match, and hasNext turns false.
            if (this.end == removed && removed == next) {
                this.next = null;
                this.end = null;
            }

            // A removed bound moves one step back toward the start; ascending over A,B,C, removing
            // C makes B the new end.
            if (this.end == removed) {
                this.end = stepNext(this.end);
            }
            // A removed pending node is skipped by advancing from it. This works only because
            // removeKey notifies before unlinking, so the node's links are still intact: removing
            // A while next is A moves next to B.
            if (this.next == removed) {
                this.next = computeNext();
            }
        }

        @Override
        public Map.Entry next() {
            // Callers must check hasNext first, since nothing here checks for the end of the walk.
            Node currentNext = next;
            this.next = computeNext();
            return currentNext;
        }

        /**
         * One step against the direction of travel, toward the starting node.
         */
        public abstract Node stepNext(final Node node);

        /**
         * One step in the direction of travel.
         */
        public abstract Node stepPrevious(final Node node);

        /**
         * Gives null once the pending node is the bound or the bound is gone, and the following
         * node otherwise. Ascending over A,B with next A and end B, it yields B; with next B it
         * yields null.
         */
        public final Node computeNext() {
            return (next == end || end == null) ? null : stepPrevious(next);
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }
    }

    /**
     * Walks from head to tail: stepPrevious follows next links and stepNext follows prev links.
     */
    public static class AscendingIterator extends LinkedIterator {

        public AscendingIterator(Node first, Node last) {
            super(first, last);
        }

        @Override
        public Node stepNext(final Node node) {
            return node.prev;
        }

        @Override
        public Node stepPrevious(final Node node) {
            return node.next;
        }
    }

    /**
     * Walks from tail to head, so the roles flip: the walk starts at the tail, and stepPrevious
     * follows prev links.
     */
    public static class DescendingIterator extends LinkedIterator {
        public DescendingIterator(Node last, Node first) {
            super(last, first);
        }

        @Override
        public Node stepNext(final Node node) {
            return node.next;
        }

        @Override
        public Node stepPrevious(final Node node) {
            return node.prev;
        }
    }

    /**
     * Unlike the bounded iterators, it reads head only on the first next() and then follows
     * current.next, so it also reaches nodes appended after it was created.
     */
    public class ForwardIterator extends RemovalListener implements Iterator<Map.Entry> {
        public Node current;
        public boolean first = true;

        @Override
        public boolean hasNext() {
            if (first) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }

        @Override
        public Map.Entry next() {
            if (first) {
                first = false;
                this.current = head;
            } else {
                this.current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public void onNodeRemoved(final LinkedMap.Node removed) {
            // Backs up to the predecessor so that the following next() lands on the removed node's
            // successor; with no predecessor, first is set again and the walk restarts at the new
            // head. Example: A,B with current at A; removing A leaves current null and first true,
            // and next() then returns B.
            if (removed == current) {
                this.current = current.prev;
                this.first = current == null;
            }
        }
    }

    /**
     * Finds the first occurrence of a key in the node set
     *
     * @return null if not found & the Node otherwise; the node serves as a Map Entry
     */
    public Node findNode(final Object key) {
        Node currentNode = head;
        // Uses the stored key's equals, so a null argument finds nothing; with duplicate keys the
        // node nearest head wins.
        while (currentNode != null && !currentNode.key.equals(key)) {
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    public ForwardIterator newForwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    public Map.Entry getHead() {
        return head;
    }

    public Iterator<Map.Entry> descendingIterator() {
        DescendingIterator iterator = new DescendingIterator(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns the value already stored for the key; otherwise appends the pair and returns null.
     */
    public Object getOrPut(Object key, Object value) {
        // Never overwrites: an existing value is returned and left unchanged.
        Node node = findNode(key);
        if (node != null) {
            return node.value;
        }
        appendNode(key, value);
        return null;
    }

    /**
     * get the last node
     */
    public Map.Entry getTail() {
        return tail;
    }

    /**
     * Add a new node to the very end of the list
     * create the new Key/value Node & maintains the back-reference
     *
     * @return the newly appended node
     */
    public Node appendNode(Object key, Object value) {
        // size rises before linking; no key check is made here, and getOrPut is the path that
        // checks.
        final Node node = new Node(key, value);
        size++;
        if (tail == null) {
            head = node;
            tail = node;
            return node;
        } else {
            tail.next = node;
            node.prev = tail;
            tail = node;
            return node;
        }
    }

    /**
     * Computes the sum of the hash codes of all entries.
     */
    @Override
    public int hashCode() {
        int value = 0;
        for (Map.Entry entry : this) {
            // int addition wraps on overflow, and because the sum ignores order, maps with the
            // same entries in different orders hash alike.
            value += entry.hashCode();
        }
        return value;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        // Bounded by the tail at call time, so later appends are not visited; every call registers
        // a new iterator, and so do hashCode, equals and toString through this method.
        AscendingIterator iterator = new AscendingIterator(head, tail);
        this.iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Removes a node from the linked list through unbinding it's back-reference
     * @return the value associated with the given key
     */
    public Object removeKey(Object key) {
        final Node node = findNode(key);
        if (node == null) {
            return null;
        }
        // Only the node nearest head with this key is removed.
        size--;

        // Listeners run before unlinking so that iterators can still read the removed node's prev
        // and next to move their cursors.
        if (!iterators.isEmpty()) {
            for (RemovalListener iterator : iterators.keySet()) {
                iterator.onNodeRemoved(node);
            }
        }

        // removal logic:
        if (node.prev != null) {
            // With a predecessor, skip over the node; otherwise the node was head, and its
            // successor becomes head.
            node.prev.next = node.next;
        } else {
            head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            // No successor means the node was tail, so tail moves back; removing the only node
            // leaves head and tail both null.
            tail = node.prev;
        }
        // break non-ghost references
        node.next = null;
        node.prev = null;
        return node.value;
    }

    /**
     *
     * @return size of this map
     */
    public int size() {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        final LinkedMap otherMap = (LinkedMap) obj;

        if (this.size() != otherMap.size()) {
            return false;
        }

        final Iterator<Map.Entry> thisIT = this.iterator();
        final Iterator<Map.Entry> thatIT = otherMap.iterator();

        boolean result = true;

        while (thisIT.hasNext() && thatIT.hasNext() && result) {
            Map.Entry thisEntry = thisIT.next();
            Object thatEntry = thatIT.next();
            // Compares entries pairwise in insertion order, so the same pairs in a different order
            // are not equal.
            result = (thisEntry == null && thatEntry == null) || (thisEntry != null && thisEntry.equals(thatEntry));
        }
        result = result && (!thisIT.hasNext() && !thatIT.hasNext());
        return result;
    }

    /**
     * Returns the entries of this map as a string, in insertion order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output is an opening character, then each entry's text with a two-character separator
        // placed only between entries, then a closing character; an empty map gives just the two
        // outer characters.
        char[] startChars = {(char) (0x7b32 ^ 0x7b69)};
        builder.append(new String(startChars).intern());
        final Iterator<Map.Entry> iterator = this.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                char[] joinChars = new char[2];
                joinChars[0] = (char) (0x63a2 ^ 0x638e);
                joinChars[1] = (char) (joinChars[0] ^ 0xc);
                builder.append(new String(joinChars).intern());
            }
        }
        char[] endChars = {(char) (0x2698 ^ 0x26c5)};
        return builder.append(new String(endChars).intern()).toString();
    }
}
