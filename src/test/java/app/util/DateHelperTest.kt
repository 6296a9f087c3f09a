package app.util

import com.renrador.gbr.network.input.Datetime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateHelperTest {

    @Test
    fun serverTimesKeepSixFractionDigitsAsMicroseconds() {
        val sent = JSONObject(DateHelper.toDatetimeJson(1714557600500L)).getString("__datetime__")
        assertEquals("2024-05-01T10:00:00.500000", sent)
        assertEquals(1, DateHelper.compareDates(sent, "2024-05-01T10:05:00.000000"))
        assertEquals(DateHelper.formatDatetime(Datetime("2024-05-01T10:00:00")), DateHelper.formatDatetime(Datetime(sent)))
    }
}
