package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.error.RouteException;

import org.junit.Test;

public class SpinLockTest {

    @Test
    public void aWaiterThatTimesOutLeavesTheHolderItsTurn() throws Exception {
        SpinLock lock = new SpinLock();
        lock.timeoutMillis = 100;
        lock.acquire();

        Throwable[] thrown = new Throwable[1];
        Thread waiter = new Thread(() -> {
            try {
                lock.acquire();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        waiter.start();
        waiter.join();

        assertTrue(thrown[0] instanceof RouteException);
        // The holder's ticket is still the one served while it holds the lock.
        assertEquals(1, lock.releaseCount);
        // Once the holder releases, the timed-out ticket is skipped and the next acquirer is served.
        lock.release();
        lock.acquire();
        assertEquals(3, lock.releaseCount);
    }
}
