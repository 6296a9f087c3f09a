/*
 * Robolectric tests of AboutActivity and SelectionActivity against a DispatchServer started before
 * each test and stopped after it. The server's config URL reaches the app through the
 * "gbr.config.url" system property, and every change of that property is followed by setupNetwork.
 * The first test goes from the about screen into selection and enters a PIN. It then checks that
 * the app names and connects to that PIN's server. The second test walks through the error texts
 * and checks that delete or clear removes them.
 */
package com.renrador.gbr.ui.selection

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.socket.SocketManager
import app.util.ConfigPrefs
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.fetch
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.ui.about.AboutActivity
import com.renrador.gbr.ui.cells
import com.renrador.gbr.ui.click
import com.renrador.gbr.ui.enter
import com.renrador.gbr.ui.error
import dispatch.DispatchServer
import errors.ErrorResult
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

/** The about screen and the server selection, the stand-in running and no server chosen yet (the built-in config). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SelectionTest {

    private lateinit var server: DispatchServer
    private val app get() = App.instance!!

    @Before
    fun start() {
        TestState.reset()
        server = DispatchServer().start()
        System.setProperty("gbr.config.url", server.configUrl)
        app.setupNetwork()
    }

    @After
    fun stop() = TestState.stopServer(server)

    /**
     * Returns the server name, version and status texts, in that order.
     */
    private fun texts(about: AboutActivity) = listOf(R.id.tv_server_name, R.id.tv_version, R.id.tv_status)
        .map { about.findViewById<TextView>(it).text.toString() }

    @Test
    fun aboutShowsTheServerAndASelectedPinSwitchesTheAppToThatServer() {
        val aboutScreen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val about = aboutScreen.get()
        val toolbar = about.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(app.getString(R.string.about_title), toolbar.title)
        assertEquals(listOf("Пример Сервиса", "3.3.20250923", app.getString(R.string.config_default)), texts(about))
        assertTrue(about.findViewById<View>(R.id.btn_select_server).isEnabled)
        about.click(R.id.btn_select_server)

        val selection = Robolectric.buildActivity(SelectionActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        selection.enter("43")
        // cells(4) joins the four PIN cells with commas, so entering "43" gives "4,3,,".
        assertEquals("4,3,,", selection.cells(4))
        selection.click(R.id.key_del)
        assertEquals("4,,,", selection.cells(4))
        selection.click(R.id.key_clear)
        selection.enter("432")
        selection.findViewById<View>(R.id.key1).performClick()
        // The fourth digit starts the lookup. Running one main-looper task is enough to dim the
        // keyboard to 0.3 and make it unclickable while the lookup runs.
        shadowOf(Looper.getMainLooper()).runOneTask()
        val keyboard = selection.findViewById<View>(R.id.keyboard)
        assertEquals(0.3f to false, keyboard.alpha to keyboard.isClickable)
        waitFor { selection.isFinishing }
        assertEquals("4321", ConfigPrefs.serverPin)
        // Pausing and resuming makes the about screen show the chosen server's name and the
        // custom-config status.
        aboutScreen.pause().resume()
        TestState.idle()
        assertEquals(listOf("Тестовый пульт", "3.3.20250923", app.getString(R.string.config_custom)), texts(about))
        aboutScreen.recreate()
        assertNull(shadowOf(app).nextStartedActivity) // the earlier tap does not open the selection again

        SocketManager.getInstance().createWebSocket()
        waitFor { server.connected == 1 }
        // Once the socket is connected, fetching with a token the server never issued returns an
        // ErrorResult with code 403.
        assertEquals(403, (fetch { SocketManager.getInstance().fetchObject(370, "not-issued", it) } as ErrorResult).code)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun unknownPinUnreachableHostAndOtherErrorsShowTheirTextUntilDeleteOrClear() {
        val selection = Robolectric.buildActivity(SelectionActivity::class.java).setup().get()
        selection.enter("9999")
        waitFor { selection.error() == app.getString(R.string.error_not_found) }
        selection.click(R.id.key_del)
        // Delete removes the error text.
        assertNull(selection.error())

        // Without the property, the lookup ends in the code 106 error text, and clear removes it.
        System.clearProperty("gbr.config.url")
        app.setupNetwork()
        selection.enter("9")
        waitFor { selection.error() == app.getString(R.string.error_code_106) }
        selection.click(R.id.key_clear)
        assertNull(selection.error())

        System.setProperty("gbr.config.url", "http://127.0.0.1:1/")
        app.setupNetwork()
        selection.enter("4321")
        waitFor { selection.error() == app.getString(R.string.error_generic) }
        // A failed lookup leaves the earlier config in place.
        assertEquals("Пример Сервиса", ConfigPrefs.config!!.name)
    }
}
