/*
 * Wraps a java.util.Calendar as a date value whose arithmetic methods work on copies and return
 * new CalendarDate objects, leaving this one untouched. The companion holds a fixed time zone used
 * when building calendars from millis, from the current time and in startOfDay, plus a lazily
 * created formatter shared by all instances. Equality, hashing, ordering and day differences all
 * go through timeMillis, so the zone of the wrapped calendar never affects them.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CalendarDate(private val calendar: Calendar) {
    /**
     * Each lazy field reads the wrapped Calendar once, on first access; later changes to the
     * Calendar passed to the constructor do not reach a value already read.
     */
    private val era by lazy { calendar.get(Calendar.YEAR) }
    /**
     * Calendar.MONTH is zero-based, so January (0) becomes 1 here.
     */
    private val month by lazy { calendar.get(Calendar.MONTH) + 1 }
    val dayOfMonth by lazy { calendar.get(Calendar.DAY_OF_MONTH) }
    private val hourOfDay by lazy { calendar.get(Calendar.HOUR_OF_DAY) }
    private val minute by lazy { calendar.get(Calendar.MINUTE) }
    private val second by lazy { calendar.get(Calendar.SECOND) }

    /**
     * Read from the Calendar on every access rather than cached, unlike the lazy fields above.
     */
    val timeMillis: Long
        get() = calendar.time.time

    /**
     * Starts from currentCalendar, which prefers the companion's current date and otherwise uses
     * now in the companion's zone.
     */
    constructor() : this(currentCalendar())

    /**
     * The millis are placed in a Calendar set to the companion's zone, not the JVM default.
     */
    constructor(millis: Long) : this(fromMillis(millis))

    // Adds the amount to the given Calendar field on a copy in the default time zone.
    fun plus(plusCalendarField: Int, plusDay: Int): CalendarDate {
        val copy = Calendar.getInstance()
        copy.time = calendar.time
        copy.add(plusCalendarField, plusDay)
        return CalendarDate(copy)
    }

    /**
     * Calendar.add clamps the day when the target month is shorter, so plusMonths(1) from January
     * 31 lands on the last day of February.
     */
    fun plusMonths(months: Int): CalendarDate = this.plus(Calendar.MONTH, months)

    fun plusSeconds(seconds: Int): CalendarDate = this.plus(Calendar.SECOND, seconds)

    /**
     * The copy uses the companion's zone, so midnight is computed there even when the wrapped
     * Calendar has another zone; clearing milliseconds too makes two results for the same day
     * equal.
     */
    fun startOfDay(): CalendarDate {
        val contextCalendar = Calendar.getInstance(timeZone)
        contextCalendar.time = calendar.time
        contextCalendar.set(Calendar.HOUR_OF_DAY, 0)
        contextCalendar.set(Calendar.MINUTE, 0)
        contextCalendar.set(Calendar.SECOND, 0)
        contextCalendar.set(Calendar.MILLISECOND, 0)
        return CalendarDate(contextCalendar)
    }

    /**
     * Only the instant is compared, so two dates at the same millisecond in different zones are
     * equal, which keeps this consistent with hashCode and compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CalendarDate

        return timeMillis == other.timeMillis
    }

    override fun hashCode(): Int {
        return timeMillis.hashCode()
    }

    /**
     * Declared as an operator so callers can write a < b between dates.
     */
    operator fun compareTo(other: CalendarDate): Int = timeMillis.compareTo(other.timeMillis)

    /**
     * Positive when this is later than other; convert truncates toward zero, so 36 hours gives 1
     * and minus 36 hours gives -1, and a 23-hour span gives 0.
     */
    fun daysBetween(other: CalendarDate): Int {
        val difference = timeMillis - other.timeMillis
        return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * The shared formatter has no zone set, so the text uses the JVM default zone rather than the
     * companion's.
     */
    fun format2(): String = sharedFormatter().format(calendar.time)

    companion object {
        private var current: CalendarDate? = null

        // Built once when the companion initialises and reused by fromDate, currentCalendar and
        // startOfDay.
        private val timeZone: TimeZone = TimeZone.getTimeZone(run {
            val cs = CharArray(3)
            cs[1] = (0xffff9b34.toInt() xor 0xffff9b60.toInt()).toChar()
            cs[2] = (cs[1].code xor 0x17).toChar()
            cs[0] = (cs[1].code xor 1).toChar()
            String(cs).intern()
        })

        private val zonedFormatter: Lazy<SimpleDateFormat> = lazy {
            val cs = CharArray(24)
            cs[2] = (0x52 xor 0x2b).toChar()
            cs[11] = (cs[2].code xor 0x2d).toChar()
            cs[23] = (cs[11].code xor 0x73).toChar()
            cs[1] = (cs[2].code xor 0).toChar()
            cs[21] = (cs[11].code xor 0x73).toChar()
            cs[7] = (cs[21].code xor 0xa).toChar()
            cs[0] = (cs[21].code xor 0x5e).toChar()
            cs[22] = (cs[0].code xor 0x23).toChar()
            cs[6] = (cs[2].code xor 0x34).toChar()
            cs[18] = (cs[6].code xor 0x77).toChar()
            cs[14] = (cs[11].code xor 0x1c).toChar()
            cs[10] = (cs[21].code xor 0).toChar()
            cs[15] = (cs[11].code xor 0x6e).toChar()
            cs[5] = (cs[14].code xor 5).toChar()
            cs[12] = (cs[0].code xor 0x5e).toChar()
            cs[16] = (cs[6].code xor 0x20).toChar()
            cs[19] = (cs[23].code xor 0x54).toChar()
            cs[13] = (cs[14].code xor 0).toChar()
            cs[20] = (cs[6].code xor 0x3e).toChar()
            cs[4] = (cs[12].code xor 0xa).toChar()
            cs[17] = (cs[16].code xor 0).toChar()
            cs[9] = (cs[13].code xor 0x2c).toChar()
            cs[8] = (cs[17].code xor 9).toChar()
            cs[3] = (cs[1].code xor 0).toChar()
            SimpleDateFormat(String(cs).intern(), Locale.getDefault()).apply { this.timeZone = Companion.timeZone }
        }

        // Created on first use through sharedFormatter, with the default locale and no explicit
        // zone.
        private val formatter: Lazy<SimpleDateFormat> = lazy {
            val cs = CharArray(17)
            cs[9] = (0xffff9b58.toInt() xor 0xffff9b21.toInt()).toChar()
            cs[14] = (cs[9].code xor 0x43).toChar()
            cs[5] = (cs[9].code xor 0x57).toChar()
            cs[12] = (cs[9].code xor 0x31).toChar()
            cs[15] = (cs[12].code xor 0x25).toChar()
            cs[1] = (cs[5].code xor 0x4a).toChar()
            cs[3] = (cs[14].code xor 0x77).toChar()
            cs[8] = (cs[1].code xor 0x1d).toChar()
            cs[7] = (cs[1].code xor 0x1d).toChar()
            cs[4] = (cs[5].code xor 0x63).toChar()
            cs[2] = (cs[14].code xor 0x14).toChar()
            cs[16] = (cs[1].code xor 9).toChar()
            cs[10] = (cs[15].code xor 0x41).toChar()
            cs[13] = (cs[7].code xor 0x31).toChar()
            cs[11] = (cs[9].code xor 0x59).toChar()
            cs[6] = (cs[10].code xor 0x55).toChar()
            cs[0] = (cs[12].code xor 0x2c).toChar()
            SimpleDateFormat(String(cs).intern(), Locale.getDefault())
        }

        fun fromDate(date: Date): Calendar = Calendar.getInstance(timeZone).apply { time = date }

        private fun fromMillis(timeInMillis: Long): Calendar = fromDate(Date(timeInMillis))

        private fun sharedFormatter(): SimpleDateFormat = formatter.value

        fun currentDate(): CalendarDate? = current

        // A fresh Calendar is built from the stored date's millis, so callers never share that
        // date's Calendar.
        private fun currentCalendar(): Calendar = (currentDate()?.let { date -> fromMillis(date.timeMillis) } ?: Calendar.getInstance(timeZone))
    }
}
