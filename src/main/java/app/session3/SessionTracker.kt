package app.session3

import app.async.AsyncLauncher
import app.date.CalendarDate
import app.net.client.Sender
import app.prefs.Clock

internal class SessionTracker(
    private val scope: AsyncLauncher,
    private val prefs: Clock,
    private val remote: Sender
) : ConsentStorage {

    override fun migrateEntries() {
        scope.launchCollect {
            prefs.sessionEntries.forEach { entry ->
                send(entry.settingsId, entry.timestamp)
            }
        }
    }

    override fun track(entry: String) {
        // When not expired, the entry is dropped and not stored for later.
        if (isExpired()) send(entry, CalendarDate().timeMillis)
    }

    // On failure the entry is stored so that migrateEntries can resend it later.
    private fun send(entry: String, time: Long) {
        runCatching {
            remote.send(entry)
            // Only runs after post succeeds, so a failed post keeps isExpired true.
            prefs.saveSessionTimestamp(time)
        }.onFailure {
            scope.launchCollect {
                prefs.addSessionEntry(time, entry)
            }
        }
    }

    // True when nothing was sent yet or at least one day has passed since the last send.
    private fun isExpired(): Boolean =
        prefs.sessionTimestamp?.let { last ->
            val lastSent = CalendarDate(last).startOfDay()
            // Both dates are cut to start of day, so calendar days count, not 24-hour spans.
            val today = CalendarDate().startOfDay()
            val daysSince = today.daysBetween(lastSent)
            daysSince >= 1
        } ?: true

    companion object
}
