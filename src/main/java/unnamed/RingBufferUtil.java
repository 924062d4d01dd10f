/*
 * Static helpers over ring-buffer pools and sample lists: the range walks start at the pool's
 * index and step backward with wrap-around through up to every slot once, copying or testing each
 * slot while holding that slot's lock. collectSamples gathers matching records and hands them to
 * drainAll, which appends them to the caller's list in reverse; registerLatest keeps per-id maps
 * for replacing a repeated sample, and the shift methods rebase time values in place. A shared
 * logger is created once when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public abstract class RingBufferUtil {
    /**
     * Built in the static initializer below, so it exists before any helper runs.
     */
    public static final Logger logger;

    static {
        Locale locale = DefaultLocales.locale;
        char[] loggerName = new char[12];
        loggerName[3] = (char) (0x30da ^ 0x30a8);
        loggerName[0] = (char) (loggerName[3] ^ 0x23);
        loggerName[8] = (char) (loggerName[3] ^ 0x13);
        loggerName[1] = (char) (loggerName[3] ^ 7);
        loggerName[9] = (char) (loggerName[3] ^ 0x15);
        loggerName[5] = (char) (loggerName[0] ^ 0x1c);
        loggerName[7] = (char) (loggerName[3] ^ 0x1c);
        loggerName[6] = (char) (loggerName[7] ^ 0xf);
        loggerName[4] = (char) (loggerName[8] ^ 0x18);
        loggerName[11] = (char) (loggerName[0] ^ 0x23);
        loggerName[2] = (char) (loggerName[7] ^ 0xb);
        loggerName[10] = (char) (loggerName[9] ^ 2);
        String name = new String(loggerName).intern();
        logger = new Logger(name);
    }

    /**
     * Drops an earlier matching sample with the same id from the output and records
     * the id's latest sample together with the position it will take in the output.
     */
    public static int registerLatest(HashMap latestById, HashMap positionById, KeyedSample sample, LinkedList output, int count, boolean ignoreTimestamp) {
        KeyedSample previous = (KeyedSample) latestById.get(sample.id);
        // With ignoreTimestamp set, sameAs alone marks a repeat; otherwise the timestamps must
        // also be equal. A repeat is only dropped if its position is still tracked.
        if (previous != null && (ignoreTimestamp && previous.sameAs(sample) || !ignoreTimestamp && previous.sameAs(sample) && previous.timestamp == sample.timestamp) && positionById.containsKey(sample.id)) {
            Integer position = (Integer) positionById.get(sample.id);
            if (position != null) {
                count--;
                // The slot is nulled rather than removed so positions stored for other ids keep
                // pointing at the right elements.
                output.set(position, null);
                latestById.remove(Integer.valueOf(sample.id));
                positionById.remove(Integer.valueOf(sample.id));
            }
        }
        latestById.put(sample.id, sample);
        // Assumes the caller appends sample next: an output of size 3 maps the id to index 3.
        positionById.put(sample.id, output.size());
        return count;
    }

    /**
     * Taking from the tail reverses the order: pending [a, b, c] appends c, b, a to out. Null
     * entries are skipped, and pending ends empty.
     */
    public static void drainAll(LinkedList pending, List out) {
        while (!pending.isEmpty()) {
            int last = pending.size() - 1;
            Record record = (Record) pending.get(last);
            if (record != null) {
                out.add(record.toEntry());
            }
            pending.remove(last);
        }
    }

    public static LinkedList snapshotRange(InstancePool<PoolItem> instancePool, long from, long to, int limit) {
        LinkedList snapshot = new LinkedList<>();
        // An index of -1 marks a pool with nothing to walk; otherwise the walk starts here, so
        // with 4 slots and index 1 it visits 1, 0, 3, 2.
        int position = instancePool.index;
        if (position == -1) {
            return snapshot;
        }
        int length = instancePool.items.length;
        PoolItem current = new PoolItem();
        while (length > 0) {
            synchronized (instancePool.items[position]) {
                // Only the copy happens under the slot's lock; the range test and the second copy
                // run on the private scratch object.
                instancePool.items[position].copyTo(current);
            }
            // A limit of 0 means no limit; once the limit is hit the walk still visits the
            // remaining slots but adds nothing.
            if (current.timestamp >= from && current.timestamp <= to && (limit == 0 || snapshot.size() < limit)) {
                PoolItem copy = new PoolItem();
                // A fresh copy is needed because current is reused as scratch for the next slot.
                current.copyTo(copy);
                snapshot.add(copy);
            }
            int previous = position - 1;
            if (previous < 0) {
                previous = instancePool.items.length - 1;
            }
            length--;
            position = previous;
        }
        return snapshot;
    }

    public static void collectSamples(InstancePool<Record> instancePool, List list, long from, long to, int limit) {
        if (instancePool != null && instancePool.index != -1 && list != null) {
            LinkedList collected = new LinkedList<>();
            int position = instancePool.index;
            int length = instancePool.items.length;
            // Slot 0 is copied only to get a scratch record; its contents are overwritten on the
            // first pass.
            Record current = instancePool.items[0].copy();
            int visited = 0;
            Record lastAdded = null;
            while (visited < length) {
                synchronized (instancePool.items[position]) {
                    instancePool.items[position].copyTo(current);
                }
                long timestamp = current.timestamp;
                // Slots with timestamp 0 are skipped even when from is 0.
                if (timestamp != 0 && timestamp >= from && timestamp <= to && (limit == 0 || collected.size() < limit)) {
                    // Only consecutive repeats are collapsed: a, a, b, a keeps a, b, a.
                    if (lastAdded == null || !lastAdded.sameAs(current)) {
                        Record copy = current.copy();
                        collected.add(copy);
                        lastAdded = copy;
                    }
                }
                int previous = position - 1;
                if (previous < 0) {
                    previous = instancePool.items.length - 1;
                }
                visited++;
                position = previous;
            }
            // Reverses the walk order into list.
            drainAll(collected, list);
        }
    }

    public static long countInRange(InstancePool<KeyedSample> instancePool, long from, long to, int limit) {
        long count = 0;
        int position = instancePool.index;
        if (position == -1) {
            return 0L;
        }
        int length = instancePool.items.length;
        while (length > 0) {
            KeyedSample[] items;
            boolean inRange;
            synchronized (instancePool.items[position]) {
                items = instancePool.items;
                inRange = items[position].timestamp >= from && items[position].timestamp <= to;
            }
            if (inRange) {
                count++;
            }
            // The walk stops as soon as count reaches limit. A limit of 0 means no limit.
            if (limit != 0 && count >= limit) {
                break;
            }
            position--;
            if (position < 0) {
                position = items.length - 1;
            }
            length--;
        }
        return count;
    }

    public static void shiftTimes(long offset, List list) {
        if (list == null) {
            return;
        }
        for (Object next : list) {
            if (next instanceof Object[]) {
                Object[] values = (Object[]) next;
                // Each of the first two elements must be a Double; offset 500 turns 300.0 into 0.0
                // (clamped) and 1200.0 into 700.0.
                values[0] = Math.max(0.0d, ((Double) values[0]).doubleValue() - Long.valueOf(offset).doubleValue());
                values[1] = Math.max(0.0d, ((Double) values[1]).doubleValue() - Long.valueOf(offset).doubleValue());
            }
        }
    }

    public static void shiftFirstTimes(long offset, List list) {
        if (list == null) {
            return;
        }
        for (Object next : list) {
            if (next instanceof Object[]) {
                Object[] values = (Object[]) next;
                // Same clamped shift as shiftTimes, applied to element 0 only.
                values[0] = Math.max(0.0d, ((Double) values[0]).doubleValue() - Long.valueOf(offset).doubleValue());
            }
        }
    }
}
