package com.renrador.gbr

import dispatch.AndroidKeyStoreStandIn
import dispatch.DispatchServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: Robolectric, the host, creates the app from the manifest; the host
 * side installs the keystore stand-in, starts the dispatch-server stand-in and points the app's
 * config endpoint at it. Not a test (surefire runs it only when named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        DispatchServer().start().use { server ->
            System.setProperty("gbr.config.url", server.configUrl)
            val app = RuntimeEnvironment.getApplication() as App
            app.setupNetwork()
            println("Started ${app.javaClass.name}: config api ${app.configApi != null}, object api ${app.objectApi != null}, " +
                "dispatch stand-in at ${server.configUrl}")
        }
    }
}
