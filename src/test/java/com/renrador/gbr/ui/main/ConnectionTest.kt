/*
 * Checks how MainActivity reacts to the socket and the network. A failed connect shows the
 * connection-lost banner and raises the reports button; a working connect hides the banner and
 * lowers the button again. Each test starts a DispatchServer and stores a password before
 * launching. The config's tablet_sockjs URL is swapped and SocketManager.syncAuthState is called
 * to make the socket reconnect to the new target. The last test follows the demo logout through
 * the server, ConfigPrefs, the started service intents and the next activity.
 */
package com.renrador.gbr.ui.main

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.socket.SocketManager
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.service.EndlessService
import com.renrador.gbr.ui.login.LoginActivity
import com.renrador.gbr.utils.Actions
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connection banner of the main screen, the service's network events, and the demo logout. */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {

    private val app get() = App.instance!!
    private lateinit var server: DispatchServer

    @Before
    fun start() {
        server = TestState.startServer()
        ConfigPrefs.setFirstLaunch(false)
        ConfigPrefs.setPassword("12345678")
    }

    @After
    fun stop() = TestState.stopServer(server)

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { TestState.idle() }

    /**
     * Returns the banner text only while its grandparent container is visible, else null, so waits
     * can test for shown or gone.
     */
    private fun banner(main: MainActivity) = main.findViewById<TextView>(R.id.tv_lost_connection)
        .let { if ((it.parent.parent as View).visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun aFailedConnectShowsTheBannerAndMovesTheReportsButtonUntilTheSocketConnects() {
        // An alarm state with stored alarm data gives a screen where the reports button's margin
        // can be read.
        AlarmStatePrefs.setState("alarm")
        ConfigPrefs.setAlarmData("""{"type":"alarm","alarm_type":"alarm","object_number":370,"is_arm":true}""")
        val main = launch()
        val button = main.findViewById<View>(R.id.fl_btn_reports)
        val config = ConfigPrefs.config!!
        // Pointing the socket at port 1 on the local host makes the reconnect. Restoring the
        // config and syncing again later reconnects to the test server.
        ConfigPrefs.config = config.copy(tablet_sockjs = "https://127.0.0.1:1/tablet/sockjs")
        SocketManager.getInstance().syncAuthState()
        waitFor { banner(main) != null }
        assertEquals(app.getString(R.string.error_connection_lost), banner(main))
        // Banner shown: the button's bottom margin equals common_dimen_status_margin_set in
        // pixels. Banner gone: common_dimen_status_margin_unset.
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.common_dimen_status_margin_set),
            (button.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)

        ConfigPrefs.config = config
        SocketManager.getInstance().syncAuthState()
        waitFor { banner(main) == null }
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.common_dimen_status_margin_unset),
            (button.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
    }

    @Test
    fun theServiceNetworkEventsShowTheBannerAndSyncTheSocket() {
        // The location and foreground-service permissions are granted before the main screen
        // starts EndlessService.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            "android.permission.FOREGROUND_SERVICE_LOCATION", "android.permission.FOREGROUND_SERVICE_DATA_SYNC")
        AlarmStatePrefs.setState("idle")
        val main = launch()
        // EndlessService is built from the intent the main screen started. Its network events then
        // reach the banner through the callbacks the shadow ConnectivityManager holds.
        Robolectric.buildService(EndlessService::class.java, shadowOf(app).nextStartedService).create()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        TestState.idle()
        assertEquals(app.getString(R.string.error_connection_lost), banner(main))

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        // After onAvailable the socket connects again, so the server holds one client, and the
        // banner goes away.
        waitFor { server.connected == 1 && banner(main) == null }
    }

    @Test
    fun demoLogoutSendsLogoutClearsTheSessionStopsTheServiceAndOpensTheLogin() {
        // login runs first, so the logout has a session to end on the server.
        login()
        ConfigPrefs.setDemo(true)
        AlarmStatePrefs.setState("idle")
        val main = launch()
        main.findViewById<View>(R.id.btn_demo_logout).performClick()
        waitFor { server.received("logout").isNotEmpty() }
        assertEquals("logout_by_guard", server.received("logout").single().getString("reason"))
        assertTrue(ConfigPrefs.password.isNullOrEmpty())
        assertNull(ConfigPrefs.authOk)
        assertFalse(ConfigPrefs.isDemo)
        // nextStartedService pops one intent per call and gives null when none remain. The
        // sequence therefore ends at the last intent started, which must be STOP for
        // EndlessService.
        val stop = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(listOf(EndlessService::class.java.name, Actions.STOP.name), listOf(stop.component!!.className, stop.action))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A fresh main screen also goes to login, so the cleared session is what is stored.
        assertEquals(LoginActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
    }
}
