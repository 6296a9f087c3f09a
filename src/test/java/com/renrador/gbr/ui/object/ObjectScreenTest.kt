package com.renrador.gbr.ui.`object`

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.texts
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.databinding.PhotoItemBinding
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.ui.`object`.photo.GalleryFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The object of an accepted alarm: fetched, shown in the viewer and its tabs, photos and navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ObjectScreenTest {

    private val today = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

    @Before
    fun reset() = TestState.reset()

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun loggedIn(state: String, token: String = "t") {
        ConfigPrefs.setFirstLaunch(false)
        ConfigPrefs.setPassword("1234-5678")
        ConfigPrefs.authOk = """{"type":"auth_ok","guard_name":"Экипаж 7","session_token":"$token"}"""
        AlarmStatePrefs.setState(state)
    }

    /** Alarm zones 3 (older) and 6 (newer), an object of [zones] zones and two customers. */
    private fun storeObject(zones: Int, extra: String = "") {
        ConfigPrefs.setAlarmData("""{"type":"alarm","alarm_type":"alarm","object_number":370,"is_arm":false,
            "alarm_zones":[{"number":3,"alarm_time":{"__datetime__":"${today}.000000"}},
                           {"number":6,"alarm_time":{"__datetime__":"${today}.500000"}}],
            "customer_events":[{"number":1,"event_class_type":5,"event_time":{"__datetime__":"2020-01-02T10:00:00.000000"}},
                               {"number":1,"event_class_type":6,"event_time":{"__datetime__":"2021-03-04T10:00:00.000000"}}]}""")
        val zoneList = (1..zones).joinToString(",") { """{"number":$it,"description":"Зона $it"}""" }
        val customers = if (zones == 0) "" else """{"number":1,"name":"Иван","phone1":"+7 1"},{"number":2,"name":"Анна"}"""
        ConfigPrefs.setObjectData("""{"number":370,"name":"Склад","address":"ул. Лесная, 5","guard_comment":"",
            "location_description":"Со двора","zones":[$zoneList],"customers":[$customers],"images":["a","b"]$extra}""")
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.viewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    private fun MainActivity.page(index: Int): View {
        findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        idle()
        return supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 360, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    @Test
    fun acceptedAlarmFetchesStoresAndPollsTheObjectUntilTheStateLeaves() {
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val server = TestState.startServer()
        try {
            loggedIn("alarm_prompt")
            storeObject(0)
            ConfigPrefs.setObjectData(null)
            ConfigPrefs.setPassword("12345678")
            login()
            val main = launch()
            main.findViewById<View>(R.id.btn_ready_to_respond).performClick()
            assertEquals(true, main.viewModel().isLoading.get())
            waitFor { ConfigPrefs.objectData?.number == 370 && main.viewModel().isLoading.get() == false }
            assertTrue(texts(main.window.decorView).containsAll(listOf("Квартира Кузнецова", "ул. Ленина, 10, кв. 5")))

            ConfigPrefs.setObjectData(null)
            time.advanceTimeBy(5, TimeUnit.SECONDS)
            waitFor { ConfigPrefs.objectData != null }

            server.pushCancel(370, "operator_action")
            waitFor { main.viewModel().screenState.value == "alarm_cancel_prompt" }
            ConfigPrefs.setObjectData(null)
            time.advanceTimeBy(5, TimeUnit.SECONDS)
            Thread.sleep(300)
            assertNull(ConfigPrefs.objectData)
        } finally {
            TestState.stopServer(server)
        }
    }

    @Test
    fun aStartInAlarmFetchesTooAndItsErrorReachesTheMessages() {
        val server = TestState.startServer()
        try {
            loggedIn("alarm", token = "not-issued")
            storeObject(1)
            val viewModel = launch().viewModel()
            waitFor { viewModel.messageEvents.value != null }
            assertEquals("Не удалось загрузить объект (код 403)", viewModel.messageEvents.value!!.getContentIfNotHandled())
            assertEquals(false, viewModel.isLoading.get())
        } finally {
            TestState.stopServer(server)
        }
    }

    @Test
    fun viewerShowsTheObjectWithAlarmZonesFirstFiveAtATimeAndTheCustomersLastEvents() {
        loggedIn("alarm")
        storeObject(7)
        val main = launch()
        val shown = texts(main.findViewById(R.id.main_object_viewer))
        assertTrue(shown.toString(), shown.containsAll(listOf("Склад", "Снят с охраны", "ул. Лесная, 5", "Со двора", "Показать все зоны")))
        assertTrue("Объект №370" in texts(main.window.decorView))
        assertTrue("Комментарий для ГБР" !in shown)
        assertEquals(View.GONE, main.findViewById<View>(R.id.go_to_navigator).visibility)

        val zones = rows(main.findViewById(R.id.rv_trains))
        assertEquals(5, zones.size)
        assertTrue(zones.toString(), zones[0].contains("Зона 6") && zones[1].contains("Зона 3") && zones[2].contains("Зона 1"))
        main.findViewById<View>(R.id.main_object_viewer).findViewWithText("Показать все зоны").performClick()
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rv_trains_max).visibility)
        assertEquals(7, rows(main.findViewById(R.id.rv_trains_max)).size)
        assertTrue("Свернуть" in texts(main.findViewById(R.id.main_object_viewer)))

        val customers = rows(main.findViewById<View>(R.id.main_object_viewer).findViewById(R.id.rv_customers))
        assertTrue(customers.toString(), customers[0].contains("Иван") && customers[0].contains("2021"))
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first().let { (it.parent as View).takeIf { p -> p.isClickable } ?: it }
    }
}
