package app.strings3;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Contract for unlocking achievements by id and for getting the intent that shows the achievements
 * list.
 */
public interface AchievementsClient {
    void unlock(String id);

    // Returns a task that yields the achievements intent.
    Task<Intent> getAchievementsIntent();

}
