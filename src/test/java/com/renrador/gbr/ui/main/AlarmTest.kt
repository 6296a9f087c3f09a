/*
 * Runs the guard's side of an alarm. A DispatchServer pushes an alarm or a cancel, the main screen
 * swaps AlarmFragment, ObjectFragment and IdleFragment in its container, and each answer is
 * checked through the state_changed messages the app sends back. A media info provider records
 * every data source MediaPlayer is given, so the raw resource that played can be compared. Tests
 * that need the server call loggedIn, which starts it, stores a password, logs in and only then
 * builds MainActivity. stop closes the server only if one was started, because the demo test never
 * starts one.
 */
package com.renrador.gbr.ui.main

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.texts
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.ui.`object`.ObjectFragment
import dispatch.DispatchServer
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CopyOnWriteArrayList

/** Pushed alarms and cancels move the main screen through its prompts, as the guard answers them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class AlarmTest {

    private var server: DispatchServer? = null
    /**
     * Data sources in play order: first() is the first sound played, last() the most recent.
     */
    private val played = CopyOnWriteArrayList<DataSource>()

    @Before
    fun start() {
        // The reset comes first, so the media provider and the flag below are set on cleared
        // state.
        TestState.reset()
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo() }
        ConfigPrefs.setFirstLaunch(false)
    }

    @After
    fun stop() {
        server?.let { TestState.stopServer(it) }
    }

    private fun loggedIn(): MainActivity {
        server = TestState.startServer()
        ConfigPrefs.setPassword("12345678")
        login()
        return launch().get()
    }

    /**
     * Returns the controller, not the activity, so comingBack can pause, stop and restart one
     * instance.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Screens change after socket traffic, so the fragment type is polled rather than asserted
     * once.
     */
    private fun MainActivity.waitForScreen(type: Class<*>) = waitFor { type.isInstance(screen()) }

    private fun MainActivity.shown(): List<String> = texts(window.decorView)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** The prompt's reject button has no id: the second button of ll_buttons. */
    private fun MainActivity.reject() = findViewById<android.view.ViewGroup>(R.id.ll_buttons).getChildAt(1).performClick()

    private fun MainActivity.icon() = shadowOf(findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId

    /**
     * Each state_changed message is reduced to from>to:reason, so a whole transition compares as
     * one string.
     */
    private fun states() = server!!.received("state_changed").map { "${it["from_state"]}>${it["to_state"]}:${it["reason"]}" }

    /**
     * Raw resources play from android.resource URIs, so the expected data source is built the same
     * way from the resource id.
     */
    private fun sound(id: Int) = DataSource.toDataSource("android.resource://com.renrador.gbr/$id")

    @Test
    fun pushedAlarmPromptsRingsAndAcceptOpensTheObjectWhoseCancelIsConfirmed() {
        val main = loggedIn()
        // The panic_button type selects the alarm-button icon and the title checked below; the
        // ring is R.raw.alarm.
        server!!.pushAlarm(370, "panic_button", true, listOf(1))
        main.waitForScreen(AlarmFragment::class.java)
        assertTrue(main.shown().containsAll(listOf("Тревожная кнопка", "Петров Иван", "Принять", "Отклонить")))
        assertEquals(R.drawable.ic_alarm_button, main.icon())
        assertEquals(sound(R.raw.alarm), played.first())

        // Accept opens the object screen titled with the object number and reports the move from
        // alarm_prompt to alarm.
        main.click(R.id.btn_ready_to_respond)
        main.waitForScreen(ObjectFragment::class.java)
        waitFor { main.findViewById<Toolbar>(R.id.toolbar).title == "Объект №370" }
        waitFor { states().last() == "alarm_prompt>alarm:alarm_accepted_by_guard" }

        // A cancel while the object screen is open brings back AlarmFragment as a cancel prompt.
        // Confirming it returns to idle and clears the stored cancel type, alarm and object data.
        server!!.pushCancel(370, "object_disarmed")
        main.waitForScreen(AlarmFragment::class.java)
        assertTrue(main.shown().contains("Тревога отменена"))
        assertEquals(R.drawable.ic_alarm_cancel, main.icon())
        main.click(R.id.btn_ready_to_respond)
        main.waitForScreen(IdleFragment::class.java)
        waitFor { states().last() == "alarm_cancel_prompt>idle:cancel_accepted_by_guard" }
        assertNull(ConfigPrefs.cancelAlarmType)
        assertNull(ConfigPrefs.alarm)
        assertNull(ConfigPrefs.objectData)
    }

    @Test
    fun rejectGoesIdleAndACancelOnThePromptGoesIdleWithItsSound() {
        val main = loggedIn()
        server!!.pushAlarm(370, "alarm", true, listOf(1))
        main.waitForScreen(AlarmFragment::class.java)
        assertTrue(main.shown().contains("Тревога"))
        // Reject sends alarm_prompt to idle with reason alarm_rejected_by_guard.
        main.reject()
        main.waitForScreen(IdleFragment::class.java)
        waitFor { states().last() == "alarm_prompt>idle:alarm_rejected_by_guard" }

        // A second alarm is followed by a cancel before any answer. The prompt goes idle on its
        // own, recording alarm_prompt>alarm_cancel_prompt and then alarm_cancel_prompt>idle.
        server!!.pushAlarm(370, "alarm", true, listOf(1))
        main.waitForScreen(AlarmFragment::class.java)
        server!!.pushCancel(370, "object_disarmed")
        main.waitForScreen(IdleFragment::class.java)
        // the cancel sound plays after both state changes are sent
        waitFor { states().last() == "alarm_cancel_prompt>idle:cancel_accepted_by_guard" && played.last() == sound(R.raw.alarm_cancel) }
        assertTrue(states().contains("alarm_prompt>alarm_cancel_prompt:alarm_cancel_received"))
    }

    @Test
    fun anObjectThatCannotLoadShowsItsErrorAsAToast() {
        val main = loggedIn()
        server!!.pushAlarm(370, "alarm", true, listOf(1))
        main.waitForScreen(AlarmFragment::class.java)
        // Closing the server before accept makes the object load fail. The toast is
        // error_object_load formatted with 0.
        server!!.close()
        main.click(R.id.btn_ready_to_respond)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_object_load, 0) }
    }

    @Test
    fun comingBackWhileAPromptWaitsShowsIt() {
        loggedIn()
        // first is left stopped but not destroyed, so it can be restarted after the alarm arrives.
        val first = launch().pause().stop()
        // a second main screen takes the socket's callback and goes away, so the first misses the alarm
        launch().pause().stop().destroy()
        server!!.pushAlarm(370, "alarm", true, listOf(1))
        // The stored state shows the alarm arrived while no main screen was resumed. Resuming
        // first must read that state and show the prompt.
        waitFor { AlarmStatePrefs.state == "alarm_prompt" }
        first.restart().resume()
        first.get().waitForScreen(AlarmFragment::class.java)
    }

    @Test
    fun demoAlarmAndItsCancelGoTheSamePath() {
        // Demo mode needs no server: the demo button raises the alarm locally, and the same states
        // are stored in AlarmStatePrefs.
        ConfigPrefs.setPassword("0000-0000")
        ConfigPrefs.setDemo(true)
        val main = launch().get()
        assertTrue(main.findViewById<View>(R.id.btn_demo_alarm).isShown)
        main.click(R.id.btn_demo_alarm)
        main.waitForScreen(AlarmFragment::class.java)
        assertEquals("alarm_prompt", AlarmStatePrefs.state)
        main.click(R.id.btn_ready_to_respond)
        main.waitForScreen(ObjectFragment::class.java)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        main.waitForScreen(AlarmFragment::class.java)
        assertEquals("alarm_cancel_prompt", AlarmStatePrefs.state)
        main.click(R.id.btn_ready_to_respond)
        main.waitForScreen(IdleFragment::class.java)
        assertEquals("idle", AlarmStatePrefs.state)
    }
}
