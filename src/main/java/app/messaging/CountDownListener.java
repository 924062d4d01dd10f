package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Releases one count of the shared latch when the task completes, whatever the outcome; the task's
 * result is never read.
 */
public final class CountDownListener implements OnCompleteListener {

    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latch) {
        super();

        this.latch = latch;
    }

    @Override
    public final void onComplete(Task task) {
        latch.countDown();
    }
}
