/*
 * Drives LoginActivity through its PIN keypad, the terms panel, the privacy link, the location
 * permission flow and network loss, against a DispatchServer. start brings the server up before
 * each test, stores server PIN 4321 and clears the first-launch flag; stop shuts the server down
 * afterwards. launch waits until the progress bar is gone, and by then the config has been fetched
 * again, so every keypad action starts on a loaded screen. Results are read back from the server's
 * received messages, from ConfigPrefs, and from the views through the Keypad helpers click, enter,
 * cells and error.
 */
package com.renrador.gbr.ui.login

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.socket.SocketManager
import app.util.ConfigPrefs
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.idle
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.ui.about.AboutActivity
import com.renrador.gbr.ui.cells
import com.renrador.gbr.ui.click
import com.renrador.gbr.ui.enter
import com.renrador.gbr.ui.error
import com.renrador.gbr.ui.main.IdleFragment
import com.renrador.gbr.ui.main.MainActivity
import dispatch.DispatchServer
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/** The login screen as the launcher opens it, against the dispatch-server stand-in with server PIN 4321 stored. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class LoginTest {

    /**
     * received(type) returns, in send order, the JSON bodies of the messages of that type the app
     * sent.
     */
    private lateinit var server: DispatchServer
    private val app get() = App.instance!!

    @Before
    fun start() {
        server = TestState.startServer()
        // The server PIN selects which config the screen downloads on launch.
        ConfigPrefs.setServerPin("4321")
        ConfigPrefs.setFirstLaunch(false)
    }

    @After
    fun stop() = TestState.stopServer(server)

    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        .also { login -> waitFor { login.findViewById<View>(R.id.progress_bar).visibility == View.GONE } }

    @Test
    fun resumeFetchesTheConfigByServerPinAndKeypadFillsDeletesAndClears() {
        // The stored name is overwritten first. Seeing the server's name afterwards proves the
        // screen fetched the config rather than keeping the stored one.
        ConfigPrefs.config = ConfigPrefs.config!!.copy(name = "Прежнее имя")
        val login = launch()
        assertEquals("Тестовый пульт", ConfigPrefs.config!!.name)
        login.enter("123")
        // cells(8) joins the eight PIN cells with commas. Entering 123 fills three cells and
        // leaves five empty, giving "1,2,3" followed by five empty fields.
        assertEquals("1,2,3,,,,,", login.cells(8))
        // key_del removes only the last digit; key_clear then empties every cell.
        login.click(R.id.key_del)
        assertEquals("1,2,,,,,,", login.cells(8))
        login.click(R.id.key_clear)
        assertEquals(",,,,,,,", login.cells(8))
    }

    @Test
    fun eighthDigitSendsPinAndAuthOkStoresItAndOpensMainAlsoOnTheNextStart() {
        val login = launch()
        // The eighth digit sends the PIN without any confirm key. It goes out as two groups of
        // four joined by a dash, so 12345678 is sent as 1234-5678.
        login.enter("12345678")
        waitFor { login.isFinishing }
        assertEquals("1234-5678", server.received("auth").single().getString("password"))
        assertEquals("1234-5678", ConfigPrefs.password)
        // No value in the sharedPreferences_config_alarm file may equal the password, so the
        // stored PIN is kept outside that file.
        assertFalse(app.getSharedPreferences("sharedPreferences_config_alarm", 0).all.containsValue("1234-5678"))
        assertEquals("Петров Иван", JSONObject(ConfigPrefs.authOk!!).getString("guard_name"))
        // The main screen is built from the intent login started and shows IdleFragment with the
        // guard name from the auth answer.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdleFragment)
        assertEquals("Петров Иван", main.findViewById<TextView>(R.id.tv_title_group).text.toString())

        // After TestState.reset, a main screen built without an intent still opens IdleFragment.
        // The session stored by the auth therefore survives a restart.
        TestState.reset()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(next.isFinishing)
        assertTrue(next.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdleFragment)
    }

    @Test
    fun authFailedShowsItsReasonAndTheKeypadWorksAgainLostNetworkShowsNoInternetAndRetries() {
        val login = launch()
        val notFound = app.getString(R.string.auth_error_not_found)
        login.enter("11112222")
        // A PIN the server does not know yields the not-found text. The test also waits for
        // connected to return to 0 before going on.
        waitFor { login.error() == notFound && server.connected == 0 }
        // These auth_failed messages are fed straight to SocketManager, not sent by the server.
        // 409 and 400 map to fixed string resources, while 403 shows the description the message
        // carries.
        val failed = """{"message":{"type":"auth_failed","reason":%d,"description":"Планшет заблокирован"}}"""
        for ((reason, text) in listOf(409 to app.getString(R.string.auth_error_conflict),
                400 to app.getString(R.string.auth_error_bad_request), 403 to "Планшет заблокирован")) {
            SocketManager.getInstance().onSocketMessage(failed.format(reason))
            idle()
            assertEquals(text, login.error())
        }
        // Clearing the keypad also hides the error.
        login.click(R.id.key_clear)
        assertNull(login.error())
        login.enter("11113333")
        // A new PIN is sent after the errors, making two auth messages. The keyboard is back at
        // full opacity, so it is not left dimmed.
        waitFor { server.received("auth").size == 2 && login.error() == notFound && server.connected == 0 }
        assertEquals(1f, login.findViewById<View>(R.id.keyboard).alpha)

        // Every registered network callback gets onLost, then onAvailable. On available the last
        // PIN is sent again, which is why 1111-3333 appears twice in the list below.
        val callbacks = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).networkCallbacks
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()
        assertEquals(app.getString(R.string.no_internet_connection), login.error())
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { server.received("auth").size == 3 && login.error() == notFound && server.connected == 0 }
        assertEquals(listOf("1111-2222", "1111-3333", "1111-3333"), server.received("auth").map { it.getString("password") })

        // With the socket URL pointed at port 1 on the local host, the connect fails with an error
        // other than not-found. The app's idling resource must still be idle afterwards.
        ConfigPrefs.config = ConfigPrefs.config!!.copy(tablet_sockjs = "https://127.0.0.1:1/tablet/sockjs")
        login.click(R.id.key_clear)
        login.enter("11114444")
        waitFor { login.error() != null && login.error() != notFound }
        assertTrue(App.IdlingHolder.idlingResource.isIdleNow)
    }

    @Test
    fun demoPinEntersDemoModeWithTheBuiltInAnswerWithoutTheServer() {
        val login = launch()
        // 00000000 is handled on the device: demo mode is set, a built-in auth answer is stored,
        // and no auth message reaches the server.
        login.enter("00000000")
        waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(ConfigPrefs.isDemo)
        assertEquals("0000-0000", ConfigPrefs.password)
        val answer = JSONObject(ConfigPrefs.authOk!!)
        assertEquals(app.getString(R.string.demo_auth_name), answer.getString("guard_name"))
        // The demo answer takes its templates from string resources: its first before-arrival item
        // is demo_first_list_1, and it has three after-arrival items.
        assertEquals(app.getString(R.string.demo_first_list_1), answer.getJSONArray("before_arrived_report_templates")[0])
        assertEquals(3, answer.getJSONArray("after_arrived_report_templates").length())
        assertTrue(server.received("auth").isEmpty())
    }

    @Test
    fun termsShowUntilAcceptedPrivacyLinkOpensBrowserOrErrorAndIconOpensAbout() {
        val login = launch()
        val panel = login.findViewById<View>(R.id.constraintLayout38)
        val accept = login.findViewById<View>(R.id.btn_accept_terms_of_service)
        assertTrue(panel.isShown)
        // Accept stays disabled until cb_accept is ticked.
        assertFalse(accept.isEnabled)
        login.click(R.id.cb_accept)
        assertTrue(accept.isEnabled)
        login.click(R.id.btn_accept_terms_of_service)
        assertFalse(panel.isShown)
        // A new login screen also keeps the panel hidden, so the acceptance is stored rather than
        // held only in the view.
        assertFalse(launch().findViewById<View>(R.id.constraintLayout38).isShown)

        login.click(R.id.textView37)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_link)), shadowOf(login).nextStartedActivity.data)
        // checkActivities(true) makes the shadow reject intents that no activity resolves. The
        // second tap on the link therefore takes the no-browser path and shows error_open_link as
        // a toast.
        shadowOf(app).checkActivities(true)
        login.click(R.id.textView37)
        assertEquals(app.getString(R.string.error_open_link), ShadowToast.getTextOfLatestToast())
        login.click(R.id.iv_change_server)
        assertEquals(AboutActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun locationRequestThenBackgroundDialogWhoseButtonOpensTheAppSettings() {
        val login = launch()
        // On launch the screen asks for fine location only.
        val request = shadowOf(login).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result is delivered by hand after the grant. The dialog it leads to has a positive
        // button that opens this package's details settings.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(login).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.renrador.gbr", settings.dataString)
    }
}
