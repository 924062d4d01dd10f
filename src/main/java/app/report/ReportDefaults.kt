package app.report

import app.date.CalendarDate

/**
 * Values a reported event carries besides its own.
 */
object ReportDefaults {
    /**
     * The current time in epoch milliseconds, as text.
     */
    fun current(): String = CalendarDate().timeMillis.toString()
}
