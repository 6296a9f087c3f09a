/*
 * Runs SocketManager against a local DispatchServer that TestState starts before each test, with
 * the app's config endpoint pointed at it. After each test, TestState logs out and waits for every
 * connection to close. Tests reach an authenticated socket through TestState.login, then check
 * what the server received for each message type. Recorder collects SocketCallback events in
 * copy-on-write lists, because callbacks arrive on socket threads while the test thread polls
 * through waitFor. REST lookups go through TestState.fetch, which blocks until the callback yields
 * data or an ErrorResult.
 */
package app.socket

import android.content.Context
import android.net.ConnectivityManager
import app.util.AlarmServiceStore
import app.util.ConfigPrefs
import app.util.ServiceState
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.fetch
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.network.input.ObjectData
import dispatch.DispatchServer
import errors.ErrorResult
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {

    /**
     * A getter, so each use calls getInstance again. TestState.reset clears the singleton before
     * each test, and a stored reference would keep an earlier test's manager.
     */
    private val sockets get() = SocketManager.getInstance()
    /**
     * Also a getter, so each test sees the App that Robolectric created for it.
     */
    private val app get() = App.instance!!
    private lateinit var server: DispatchServer

    /**
     * Declared open so a test can register an anonymous subclass as a second, distinct callback.
     */
    open class Recorder : SocketCallback {
        val types = CopyOnWriteArrayList<String>()
        val errors = CopyOnWriteArrayList<String>()
        var connected = 0
        override fun onConnected() { connected++ }
        override fun onError(error: Throwable) { errors.add(error.message) }
        /**
         * Keeps only message.type of each payload, so tests compare the sequence of message kinds,
         * such as auth_ok then pong.
         */
        override fun onSuccess(data: String) { types.add(JSONObject(data).getJSONObject("message").getString("type")) }
    }

    @Before
    fun pointTheAppAtTheStandIn() {
        server = TestState.startServer()
        // The PIN the server accepts here; failuresGiveTheirCodesAndTexts swaps in one it rejects.
        ConfigPrefs.setPassword("12345678")
    }

    @After
    fun stop() = TestState.stopServer(server)

    @Test
    fun syncAuthenticatesThenPingsAndAuthenticatesAgainAfterADisconnect() {
        AlarmServiceStore.setServiceState(app, ServiceState.STARTED)
        login()
        // single() also fails if more than one auth frame arrived, so login must send auth exactly
        // once on this connection.
        assertEquals("12345678", server.received("auth").single().getString("password"))
        assertEquals("Петров Иван", JSONObject(ConfigPrefs.authOk!!).getString("guard_name"))
        waitFor { server.received("state_changed").any { it.getString("reason") == "authenticated" } }
        val pings = server.received("ping").size
        // The ping count is read first, so only the ping caused by this call counts. On an
        // authenticated socket, syncAuthState sends a ping rather than another auth.
        sockets.syncAuthState()
        waitFor { server.received("ping").size == pings + 1 }

        // When the server drops the socket, authStage returns to 0. A new login then authenticates
        // again, giving two auth frames in total, one per connection.
        server.disconnect()
        waitFor { app.authStage == 0 }
        login()
        assertEquals(2, server.received("auth").size)
    }

    @Test
    fun configAndObjectComeFromTheStandIn() {
        // The name comes from the config that startServer fetched for server 4321 and stored.
        assertEquals("Тестовый пульт", ConfigPrefs.config!!.name)
        login()
        val token = JSONObject(ConfigPrefs.authOk!!).getString("session_token")
        val request = AtomicReference<Disposable>()
        // fetchObject returns a Disposable. The lambda stores it so the test can dispose of the
        // request once fetch has returned the ObjectData.
        val data = fetch { request.set(sockets.fetchObject(370, token, it)) } as ObjectData
        request.get().dispose()
        assertEquals("Квартира Кузнецова", data.name)
        assertEquals(listOf(1, 2, 3), data.zones!!.map { it.number })
        assertEquals(listOf("flat370-door", "flat370-yard"), data.images)
    }

    @Test
    fun everyAddedCallbackReceivesEachMessage() {
        val first = Recorder()
        val second = object : Recorder() {}
        sockets.addCallback(first)
        sockets.addCallback(second)
        login()
        sockets.syncAuthState()
        // Waits only on the second callback, then checks both. Each must report one connect and
        // exactly auth_ok followed by pong.
        waitFor { second.types.size == 2 }
        for (callback in listOf(first, second)) {
            assertEquals(1, callback.connected)
            assertEquals(listOf("auth_ok", "pong"), callback.types)
        }
    }

    @Test
    fun failuresGiveTheirCodesAndTexts() {
        val callback = Recorder()
        sockets.addCallback(callback)
        ConfigPrefs.setPassword("11112222")
        // The socket may not be open on the first call, so syncAuthState is repeated until some
        // message arrives.
        waitFor { if (callback.types.isEmpty()) sockets.syncAuthState(); callback.types.isNotEmpty() }
        assertEquals(listOf("auth_failed"), callback.types)
        // A rejected PIN leaves authStage at 2 and no stored auth answer.
        assertEquals(2, app.authStage)
        assertNull(ConfigPrefs.authOk)

        val lost = app.getString(R.string.error_connection_lost)
        // Points the socket at port 1 on loopback, so reconnecting after the disconnect fails.
        // Repeated syncAuthState calls then produce the connection-lost text.
        ConfigPrefs.config = ConfigPrefs.config!!.copy(tablet_sockjs = "https://127.0.0.1:1/tablet/sockjs")
        server.disconnect()
        waitFor { sockets.syncAuthState(); lost in callback.errors }
        // a failed connect still under way may add its own text: only what follows each call counts
        val timeout = app.getString(R.string.error_connection_408)
        // Notes how many errors exist before calling onSocketError and returns only those added
        // after, for example the timeout text alone.
        fun shownFor(error: String) = callback.errors.size.let { from -> sockets.onSocketError(error); callback.errors.drop(from) }
        assertTrue(timeout in shownFor("The status line is: HTTP/1.1 408 Request Timeout"))
        // With no active network, the same 408 status line is reported as connection lost, not as
        // a timeout.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val offline = shownFor("The status line is: HTTP/1.1 408 Request Timeout")
        assertTrue(lost in offline && timeout !in offline)

        // The server answers 404 for an unknown server code and 403 for a token it never issued.
        assertEquals(404, (fetch { sockets.fetchServerConfig("9999", it) } as ErrorResult).code)
        assertEquals(403, (fetch { sockets.fetchObject(370, "not-issued", it) } as ErrorResult).code)
        // Clearing the property and rebuilding the clients sends the config request to a host that
        // cannot be resolved. That gives 106, the unknown-host code.
        System.clearProperty("gbr.config.url")
        app.setupNetwork()
        assertEquals(106, (fetch { sockets.fetchServerConfig("4321", it) } as ErrorResult).code)
    }
}
