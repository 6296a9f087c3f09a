package com.renrador.gbr

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.socket.ResultCallback
import app.socket.SocketCallback
import app.socket.SocketManager
import app.util.AlarmSoundPlayer
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import app.util.EncryptedPrefs
import com.renrador.gbr.network.output.ConfigResponse
import dispatch.AndroidKeyStoreStandIn
import dispatch.DispatchServer
import errors.ErrorResult
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Kotlin objects outlive each test's App in Robolectric's sandbox: clear what they cache.
 * Also starts the dispatch-server stand-in with the app pointed at it, and polls for answers.
 */
object TestState {
    fun reset() {
        AndroidKeyStoreStandIn.install()
        for (name in listOf("cachedPassword", "cachedConfig")) {
            ConfigPrefs::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ConfigPrefs, null)
        }
        EncryptedPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(EncryptedPrefs, null)
        SocketManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        for (name in listOf("lastAlarmTime", "lastConnectionTime")) {
            AlarmSoundPlayer::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, 0L)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        while (!App.IdlingHolder.idlingResource.isIdleNow) App.IdlingHolder.release()
    }

    /** Starts the stand-in, points the config endpoint at it and stores server 4321's config, as the app would. */
    fun startServer(): DispatchServer {
        reset()
        val server = DispatchServer().start()
        System.setProperty("gbr.config.url", server.configUrl)
        val app = App.instance!!
        app.setupNetwork()
        ConfigPrefs.config = fetch { SocketManager.getInstance().fetchServerConfig("4321", it) } as ConfigResponse
        app.setupNetwork()
        return server
    }

    fun stopServer(server: DispatchServer) {
        SocketManager.getInstance().logout("test_end")
        server.disconnect()
        waitFor { server.connected == 0 }
        server.close()
        System.clearProperty("gbr.config.url")
    }

    /**
     * Authenticates the socket with the stored PIN, as the service's loop does, once the socket
     * reports it is connected: nv-websocket drops a frame sent between OPEN and its writer's start.
     */
    fun login() {
        val connected = AtomicBoolean()
        SocketManager.getInstance().addCallback(object : SocketCallback {
            override fun onConnected() = connected.set(true)
            override fun onError(error: Throwable) {}
            override fun onSuccess(data: String) {}
        })
        SocketManager.getInstance().syncAuthState()
        waitFor { if (App.instance!!.authStage == 0 && connected.get()) SocketManager.getInstance().syncAuthState(); App.instance!!.authStage == 1 && ConfigPrefs.authOk != null }
    }

    fun fetch(call: (ResultCallback) -> Unit): Any {
        val result = AtomicReference<Any>()
        call(object : ResultCallback {
            override fun onSuccess(data: Any) = result.set(data)
            override fun onError(error: ErrorResult) = result.set(error)
        })
        waitFor { result.get() != null }
        return result.get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A guard logged in earlier: PIN, auth answer (guard "Экипаж 7", one template each) and the given alarm state stored. */
    fun loggedIn(state: String, token: String = "t") {
        ConfigPrefs.setFirstLaunch(false)
        ConfigPrefs.setPassword("1234-5678")
        ConfigPrefs.authOk = """{"type":"auth_ok","guard_name":"Экипаж 7","session_token":"$token",
            "before_arrived_report_templates":["b1"],"after_arrived_report_templates":["a1"]}"""
        AlarmStatePrefs.setState(state)
    }

    /** The texts shown under a view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Polls with the main looper idled, since socket and REST answers come on other threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
