package app.util

import android.text.format.DateUtils
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.network.input.Datetime
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {
    /**
     * Compares two dates numerically and returns the index of the newer one
     *
     * @param date1 first date
     * @param date2 second date
     * @return -1 if first parameter is newer, 1 otherwise; 0 if dates are equal
     */
    @JvmStatic
    fun compareDates(date1: String, date2: String): Int {
        // Any failure, including a string that matches neither pattern, makes the two dates
        // compare equal (0) instead of throwing.
        return try {
            // Both patterns parse in the device time zone. The six-digit fraction, cut to
            // milliseconds, is tried first, and the seconds-only pattern is the fallback.
            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            val dateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val parsedDate1: Date = try {
                dateFormat1.parse(date1.take(23))
            } catch (e: ParseException) {
                dateFormat2.parse(date1)
            }
            val parsedDate2: Date = try {
                dateFormat1.parse(date2.take(23))
            } catch (e: ParseException) {
                dateFormat2.parse(date2)
            }
            when {
                // The result is negative when date1 is later, so an ascending sort puts the newest
                // date first.
                parsedDate1.time > parsedDate2.time -> -1
                parsedDate1.time == parsedDate2.time -> 0
                parsedDate1.time < parsedDate2.time -> 1
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Converts a timestamp to a DateTime JSONObject representation
     * @param timestamp timestamp millis
     * @return "{\"__datetime__\": \"curTime\"}"
     */
    @JvmStatic
    fun toDatetimeJson(timestamp: Long): String {
        // Returns an empty string on any failure, and an empty string is not valid JSON for
        // callers that parse the result.
        return try {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = timestamp
            }
            // Always formatted in UTC, so the output does not depend on the device time zone.
            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + ".SSS'000'", Locale.getDefault())
            dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
            "{\"__datetime__\": \"" + dateFormat1.format(calendar.time) +
                    "\"}"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * month is a Calendar.MONTH value, where 0 is the first month, matching the months array. Names
     * come from the default locale.
     */
    private fun shortMonthName(month: Int): String {
        val dfs = DateFormatSymbols()
        return dfs.months[month].take(3) + "."
    }

    /**
     * Formats a date for display: only the time for today, the yesterday text with the time for yesterday,
     * day and short month with the time for the current year, otherwise day, short month and year with the time
     *
     * @param createdAt the date to format, read as UTC time
     * @return the formatted date, empty if there is no date
     */
    @JvmStatic
    fun formatDatetime(createdAt: Datetime?): String {
        if (createdAt == null) return ""
        // A missing object or a missing __datetime__ string gives an empty result.
        val createdAtString: String = createdAt.__datetime__ ?: return ""
        val simpleDateFormatTime1: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        simpleDateFormatTime1.timeZone = TimeZone.getTimeZone("UTC")
        val simpleDateFormatTime2: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        simpleDateFormatTime2.timeZone = TimeZone.getTimeZone("UTC")
        // The value is read as UTC. A string that matches neither pattern throws ParseException to
        // the caller.
        val date: Date = try {
            simpleDateFormatTime1.parse(createdAtString.take(23))
        } catch (e: ParseException) {
            simpleDateFormatTime2.parse(createdAtString)
        }
        val now: Calendar = Calendar.getInstance()
        val messageCreatedTime: Calendar = Calendar.getInstance()
        messageCreatedTime.time = date
        val formatted: String
        // Today and yesterday are judged in the device time zone, after the UTC value has been
        // converted.
        formatted = if (isToday(messageCreatedTime.time)) {
            DateFormat.getTimeInstance(
                DateFormat.SHORT,
                Locale.ENGLISH
            ).format(messageCreatedTime.time)
        } else if (isYesterday(messageCreatedTime.time)) {
            // text_yesterday must hold one format placeholder, which receives the short time.
            java.lang.String.format(
                App.instance!!.getString(R.string.text_yesterday),
                DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH)
                    .format(messageCreatedTime.time)
            )
        } else if (now[Calendar.YEAR] == messageCreatedTime[Calendar.YEAR]) {
            messageCreatedTime[Calendar.DAY_OF_MONTH].toString() + " " +
                    shortMonthName(
                        messageCreatedTime[Calendar.MONTH]
                    ) + " " +
                    DateFormat.getTimeInstance(
                        DateFormat.SHORT,
                        Locale.ENGLISH
                    ).format(
                        messageCreatedTime.time
                    )
        } else {
            messageCreatedTime[Calendar.DAY_OF_MONTH].toString() + " " +
                    shortMonthName(
                        messageCreatedTime[Calendar.MONTH]
                    ) + " " +
                    messageCreatedTime[Calendar.YEAR] + " " +
                    DateFormat.getTimeInstance(
                        DateFormat.SHORT,
                        Locale.ENGLISH
                    ).format(
                        messageCreatedTime.time
                    )
        }
        // Replaces the two escaped marker strings in the output with AM and PM.
        return formatted.replace(
            "\u0414\u041f",
            "AM"
        ).replace("\u041f\u041f", "PM")
    }

    /**
     * @param date to check
     * @return true if the date is yesterday, false otherwise
     */
    private fun isYesterday(date: Date): Boolean {
        // A date counts as yesterday when moving it one day forward lands on today.
        return DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)
    }

    /**
     * @param date to check
     * @return true if the date is today, false otherwise
     */
    private fun isToday(date: Date): Boolean {
        return DateUtils.isToday(date.time)
    }
}
