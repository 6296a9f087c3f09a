/*
 * Checks four app.util helpers without a server. ConfigPrefs falls back to a default config and
 * caches the stored one. FileLogger formats lines and trims the file by size. JsonMessageBuilder
 * lays out message and metadata. ZoneSorter orders zones by alarm time. Each test uses the App
 * that Robolectric creates for it.
 */
package app.util

import android.content.Context
import com.renrador.gbr.App
import com.renrador.gbr.network.input.AlarmZone
import com.renrador.gbr.network.input.Datetime
import com.renrador.gbr.network.input.Zone
import com.renrador.gbr.network.input.ZoneExtended
import com.renrador.gbr.network.output.ConfigResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    @Test
    fun configFallsBackToDefaultThenCachesTheStoredOne() {
        // With nothing stored, the built-in default config is returned.
        assertTrue(ConfigPrefs.isDefaultConfig)
        assertEquals("https://wheel.service.example/", ConfigPrefs.config!!.webgate)

        val custom = ConfigResponse("Test", "https://127.0.0.1/t", "http://127.0.0.1/", null, null, null, null, null, null)
        ConfigPrefs.config = custom
        // The getter returns the very object that was set, not a copy re-read from storage. It is
        // still written as JSON under CONFIG_KEY.
        assertSame(custom, ConfigPrefs.config)
        assertFalse(ConfigPrefs.isDefaultConfig)
        val stored = App.instance!!.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
            .getString("CONFIG_KEY", null)!!
        assertTrue(stored.contains("\"webgate\":\"http://127.0.0.1/\""))
    }

    @Test
    fun fileLoggerWritesDatedLinesAndTrimsTheOldestTenthPastTenMegabytes() {
        val file = FileLogger.logFile!!
        // Deleted first, so the file holds only the new line.
        file.delete()
        FileLogger.logInfo("Tag", "hello")
        val line = file.readText()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Expected layout: date, time to the second, level letter, slash, tag, message, then a
        // trailing space before the newline.
        assertTrue(line, line.matches(Regex("$today \\d\\d:\\d\\d:\\d\\d I/Tag hello \n")))

        // 1 MiB of a plus 9 MiB and 2048 bytes of b, just past 10 MiB. After the next write the
        // file starts with b, so the oldest MiB, one tenth, was dropped and the new line appended.
        file.writeText("a".repeat(1024 * 1024) + "b".repeat(9 * 1024 * 1024 + 2048))
        FileLogger.logError("Tag", "last")
        val text = file.readText()
        assertTrue(text.startsWith("b"))
        assertTrue(text.endsWith(" E/Tag last \n"))
    }

    @Test
    fun messagesCarryTypeTimesIdAndLocationExceptAuth() {
        val app = App.instance!!
        app.latitude = 55.75
        app.longitude = 37.61
        // The field named type is overridden by the message type, so type stays report.
        val msg = JsonMessageBuilder.buildMessage("report", 7, mapOf("text" to "ok", "type" to "other"))
        val message = msg.getJSONObject("message")
        val metadata = msg.getJSONObject("metadata")
        assertEquals("report", message.getString("type"))
        assertEquals("ok", message.getString("text"))
        assertEquals(7, metadata.getInt("id"))
        assertEquals("55.75", metadata.getString("latitude"))
        assertEquals("37.61", metadata.getString("longitude"))
        // sent_date in metadata matches the message's datetime.
        assertEquals(message.getJSONObject("datetime").toString(), metadata.getJSONObject("sent_date").toString())
        assertTrue(message.getJSONObject("datetime").getString("__datetime__").isNotEmpty())

        // Auth metadata omits the location keys entirely. Other messages keep latitude as JSON
        // null when the position is unknown.
        val auth = JsonMessageBuilder.buildMessage("auth", 1, null).getJSONObject("metadata")
        assertFalse(auth.has("latitude"))
        app.latitude = null
        assertTrue(JsonMessageBuilder.buildMessage("ping", 2, null).getJSONObject("metadata").isNull("latitude"))
    }

    @Test
    fun zonesSortNewestAlarmFirstAndZonesWithoutAlarmLast() {
        // Zone n gets an alarm only when a time is given.
        fun zone(n: Int, time: String?) = ZoneExtended(Zone(n, n, null, null, null),
            time?.let { AlarmZone(n, null, Datetime(it)) })
        val sorted = ZoneSorter.sortByAlarmTime(mutableListOf(
            zone(1, null), zone(2, "2024-05-01T10:00:00.000000"), zone(3, "2024-05-01T10:00:00.500000"),
            zone(4, "2024-05-01T09:00:00")))
        // Zone 3 comes before 2 because of its .5 s fraction, then zone 4 without fraction digits,
        // then zone 1, which has no alarm.
        assertEquals(listOf(3, 2, 4, 1), sorted.map { it.zone.number })
    }
}
