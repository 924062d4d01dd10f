package app.async;

import app.consent4.BridgeConstants;

import app.error.RouteException;

import java.util.HashSet;
import java.util.Set;

public final class SpinLock implements Lock2 {
    public volatile int releaseCount;
    public volatile int ticket;
    /**
     * Fifteen seconds before acquire gives up.
     */
    public int timeoutMillis = 15000;
    private final Set<Integer> timedOutTickets = new HashSet<>();

    @Override
    public void acquire() {
        try {
            int myTicket;
            synchronized (this) {
                // The first acquirer sets releaseCount to 1, so ticket 1 is served at once.
                if (this.ticket == 0) {
                    this.releaseCount = 1;
                }
                this.ticket++;
                myTicket = this.ticket;
            }
            long startTime = BridgeConstants.timestampMillis();
            // Spin until this ticket is served or the timeout runs out
            while (BridgeConstants.timestampMillis() - startTime < ((long) this.timeoutMillis)) {
                if (myTicket == this.releaseCount) {
                    return;
                }
            }
            // A ticket served just at the timeout is released; any other timed-out ticket is
            // skipped when its turn comes, so the holder keeps its turn. Then RouteException is
            // thrown.
            synchronized (this) {
                if (myTicket == this.releaseCount) {
                    release();
                } else {
                    this.timedOutTickets.add(myTicket);
                }
            }
            throw new RouteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void release() {
        this.releaseCount++;
        while (this.timedOutTickets.remove(this.releaseCount)) {
            this.releaseCount++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
