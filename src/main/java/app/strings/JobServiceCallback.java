/*
 * Declares the callbacks a job service uses to handle intents, finish jobs and answer stop
 * requests.
 */
package app.strings;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean z);

    boolean onStopJob(int i);
}
