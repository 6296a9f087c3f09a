/*
 * Brings the app to the object screen of an accepted alarm before every test, then works the
 * reports panel. The tests cover opening and closing the panel, sending before-arrival templates,
 * pressing arrived and re-close, and queuing all of these while the socket is down. acceptAnAlarm
 * logs in, lets the server push alarm 370, presses accept and waits for ObjectFragment, so each
 * test starts with the panel closed. Panel buttons and row labels carry no ids and are reached by
 * position next to rv_before and inside cv_btn_submit. Sent items are read back from the server's
 * received messages and, while offline, from ReportQueue.
 */
package com.renrador.gbr.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AlarmServiceStore
import app.util.ConfigPrefs
import app.util.ReportQueue
import app.util.ServiceState
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.idle
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.ui.`object`.ObjectFragment
import dispatch.DispatchServer
import events.UpdateRequestEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** On the object screen of an accepted alarm the guard reports, arrives and asks for a re-close. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReportsTest {

    private lateinit var server: DispatchServer
    private lateinit var main: MainActivity

    @Before
    fun acceptAnAlarm() {
        server = TestState.startServer()
        // Every data source gets empty media info, so the alarm sound played on the push needs no
        // real file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ConfigPrefs.setFirstLaunch(false)
        ConfigPrefs.setPassword("12345678")
        // as while the service runs: a lost socket needs a new auth
        AlarmServiceStore.setServiceState(App.instance!!, ServiceState.STARTED)
        login()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.pushAlarm(370, "alarm", true, listOf(1))
        waitFor { screen() is AlarmFragment }
        view(R.id.btn_ready_to_respond).performClick()
        waitFor { screen() is ObjectFragment }
    }

    @After
    fun stop() = TestState.stopServer(server)

    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun view(id: Int) = main.findViewById<View>(id)

    /** The panel's buttons have no ids: arrived, re-close, re-close reported, after rv_before. */
    private fun button(index: Int) = view(R.id.rv_before).let { (it.parent as ViewGroup).getChildAt(1 + index) }

    /**
     * Rows come from the RecyclerView's attached children, so only rows that are laid out are
     * returned.
     */
    private fun rows(id: Int) = (view(id) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * A row's label is the first child of its cv_btn_submit card. The second child becomes visible
     * once that row's report is sent.
     */
    private fun text(row: View) = ((row.findViewById<ViewGroup>(R.id.cv_btn_submit)).getChildAt(0) as TextView).text.toString()

    private fun openPanel() {
        view(R.id.fl_btn_reports).performClick()
        idle()
    }

    private fun fabMargin() = (view(R.id.fl_btn_reports).layoutParams as ConstraintLayout.LayoutParams).bottomMargin

    @Test
    fun buttonOpensThePanelAndCloseOrShadeClosesItAndTheButtonFollowsTheBanner() {
        val margin = { id: Int -> main.resources.getDimension(id).toInt() }
        assertEquals(margin(R.dimen.common_dimen_status_margin_unset), fabMargin())
        // Posting UpdateRequestEvent on the default EventBus is enough to lift the reports button
        // to the status_margin_set margin.
        EventBus.getDefault().post(UpdateRequestEvent)
        idle()
        assertEquals(margin(R.dimen.common_dimen_status_margin_set), fabMargin())

        openPanel()
        assertTrue(view(R.id.rl_reports).isShown && view(R.id.iv_close_reports).isShown)
        // While the panel is open, both the reports button and the bottom navigation are gone.
        assertEquals(listOf(View.GONE, View.GONE), listOf(view(R.id.fl_btn_reports).visibility, view(R.id.bottom_navigation_view).visibility))
        view(R.id.iv_close_reports).performClick()
        idle()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(view(R.id.rl_reports).visibility, view(R.id.fl_btn_reports).visibility))
        openPanel()
        // The shade is the view just before rl_reports in its parent. Tapping it closes the panel,
        // as iv_close_reports does.
        val shade = view(R.id.rl_reports).let { (it.parent as ViewGroup).run { getChildAt(indexOfChild(it) - 1) } }
        shade.performClick()
        idle()
        assertEquals(View.GONE, view(R.id.rl_reports).visibility)
    }

    @Test
    fun templateTapSendsAReportOnceIn1500MsAndConfirmsIt() {
        openPanel()
        assertEquals(listOf("Выехал", "Задерживаюсь в пробке"), rows(R.id.rv_before).map(::text))
        // Before arrival only the before list and the arrived button show. The after list and the
        // re-close button appear only after arrived.
        assertEquals(listOf(true, false, false), listOf(button(0).isShown, view(R.id.rv_after).isShown, button(1).isShown))
        val card = rows(R.id.rv_before)[0].findViewById<ViewGroup>(R.id.cv_btn_submit)
        // Two quick taps send one report, because the second falls within 1500 ms. After the main
        // looper advances 1500 ms, a third tap sends again, making two reports.
        card.performClick()
        card.performClick()
        idle()
        assertEquals(View.VISIBLE, card.getChildAt(1).visibility)
        assertEquals(main.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
        waitFor { server.received("report").isNotEmpty() }
        val report = server.received("report").single()
        // The report carries object number 370 and the template text.
        assertEquals("370 Выехал", "${report["object_number"]} ${report["text"]}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        card.performClick()
        waitFor { server.received("report").size == 2 }
    }

    @Test
    fun arrivedShowsTheAfterTemplatesAndRecloseIsReported() {
        openPanel()
        button(0).performClick()
        // Arrived sends an arrived message for object 370 and a state change from alarm to
        // alarm_arrived with reason arrived_pressed_by_guard.
        waitFor { server.received("state_changed").last()["reason"] == "arrived_pressed_by_guard" }
        assertEquals(370, server.received("arrived").single()["object_number"])
        assertEquals("alarm>alarm_arrived", server.received("state_changed").last().let { "${it["from_state"]}>${it["to_state"]}" })
        idle()
        assertEquals(listOf("Объект осмотрен, нарушений нет", "Обнаружено проникновение", "Вызвана полиция"), rows(R.id.rv_after).map(::text))
        // After arrived, the before list and the arrived button hide and re-close shows. The
        // re-close-reported button stays hidden until re-close is sent, then takes re-close's
        // place.
        assertEquals(listOf(false, false, true, false), listOf(view(R.id.rv_before).isShown, button(0).isShown, button(1).isShown, button(2).isShown))
        button(1).performClick()
        idle()
        waitFor { server.received("reclose").isNotEmpty() }
        assertEquals(listOf(false, true), listOf(button(1).isShown, button(2).isShown))
    }

    @Test
    fun whileTheSocketIsDownTheyAreQueuedAndSentInOrderAfterAuthOk() {
        // The test waits for authStage 0 after the disconnect, so the actions below go to the
        // queue instead of the socket.
        server.disconnect()
        waitFor { App.instance!!.authStage == 0 }
        openPanel()
        rows(R.id.rv_before)[0].findViewById<View>(R.id.cv_btn_submit).performClick()
        button(0).performClick()
        idle()
        button(1).performClick()
        idle()
        // Offline, the panel still moves on: the after list and the re-close-reported button are
        // shown.
        assertEquals(listOf(true, true), listOf(view(R.id.rv_after).isShown, button(2).isShown))
        assertEquals(listOf("REPORT", "ARRIVED", "RECLOSE"), ReportQueue.loadQueue().list.map { it.type.name })
        // The arrived entry's stored datetime is kept, so the replay can be checked to send the
        // press time rather than the send time.
        val arrivedAt = JSONObject(ReportQueue.loadQueue().list[1].data).getJSONObject("message")["datetime"].toString()
        val types = arrayOf("report", "arrived", "state_changed", "reclose")
        val before = server.received(*types).size

        // A new login replays the queue in order. One state_changed goes out first, then report,
        // arrived, the arrived state change carrying the stored datetime, and reclose; afterwards
        // the queue is empty.
        login()
        waitFor { server.received("reclose").isNotEmpty() && ReportQueue.loadQueue().list.isEmpty() }
        val replayed = server.received(*types).drop(before)
        assertEquals(listOf("state_changed", "report", "arrived", "state_changed", "reclose"), replayed.map { it["type"] })
        assertEquals("arrived_pressed_by_guard $arrivedAt", replayed[3].let { "${it["reason"]} ${it["datetime"]}" })
    }
}
