package com.renrador.gbr

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: Robolectric, the host, creates the app from the manifest.
 * Not a test (surefire runs it only when named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        println("Started ${app.javaClass.name}: config api ${app.configApi != null}, object api ${app.objectApi != null}")
    }
}
