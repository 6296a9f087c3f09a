/*
 * Checks how DateHelper converts epoch milliseconds to and from the server's __datetime__ text,
 * which has six fraction digits. It also checks what formatDatetime shows: the time alone for
 * today, a yesterday prefix, day and short month within the current year, and the year added for
 * older dates. Expected texts are built with the JVM's own formatters, so the test holds in any
 * time zone.
 */
package app.util

import com.renrador.gbr.network.input.Datetime
import android.os.SystemClock
import android.text.format.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateHelperTest {

    @Test
    fun serverTimesKeepSixFractionDigitsAsMicroseconds() {
        // 500 ms becomes the fraction .500000: milliseconds padded to microseconds.
        val sent = JSONObject(DateHelper.toDatetimeJson(1714557600500L)).getString("__datetime__")
        assertEquals("2024-05-01T10:00:00.500000", sent)
        // compareDates yields 1 when the second argument is the later time.
        assertEquals(1, DateHelper.compareDates(sent, "2024-05-01T10:05:00.000000"))
        // The fraction does not change the shown text, so a time without one formats the same.
        assertEquals(DateHelper.formatDatetime(Datetime("2024-05-01T10:00:00")), DateHelper.formatDatetime(Datetime(sent)))
    }

    @Test
    fun shownTimesAreTimeTodayYesterdayTextDayAndMonthThisYearAndTheYearBefore() {
        // Writes milliseconds plus a literal 000 in UTC, matching the server format. The expected
        // texts are in local time, so formatDatetime must read server times as UTC.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun shown(date: Date) = DateHelper.formatDatetime(Datetime(utc.format(date)))
        fun time(date: Date) = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).format(date)
        fun dayMonth(date: Date) = Calendar.getInstance().apply { time = date }
            .let { "${it[Calendar.DAY_OF_MONTH]} ${DateFormatSymbols().months[it[Calendar.MONTH]].take(3)}." }
        val now = Date()
        SystemClock.setCurrentTimeMillis(now.time) // Robolectric's clock, which DateUtils reads, starts at 0
        assertEquals(time(now), shown(now))
        val yesterday = Date(now.time - DateUtils.DAY_IN_MILLIS)
        assertEquals("Вчера, ${time(yesterday)}", shown(yesterday))
        val earlier = Date(now.time - 3 * DateUtils.DAY_IN_MILLIS)
        val year = Calendar.getInstance().apply { time = earlier }[Calendar.YEAR]
        // Three days back can fall in the previous year; only then does the year appear.
        val sameYear = year == Calendar.getInstance()[Calendar.YEAR]
        assertEquals("${dayMonth(earlier)} ${if (sameYear) "" else "$year "}${time(earlier)}", shown(earlier))
        val old = Date(1577959200000L)
        assertEquals("${dayMonth(old)} 2020 ${time(old)}", shown(old))
        val locale = Locale.getDefault()
        // Month names of two characters are kept whole by take(3), and the output must still
        // match.
        Locale.setDefault(Locale.JAPANESE) // month names of two characters
        try { assertEquals("${dayMonth(old)} 2020 ${time(old)}", shown(old)) } finally { Locale.setDefault(locale) }
        // A null datetime gives an empty string.
        assertEquals("", DateHelper.formatDatetime(null))
    }
}
