/*
 * Checks that Robolectric builds App from the manifest and stores that same object as
 * App.instance. It also checks that the resources and both API clients exist after startup.
 */
package com.renrador.gbr

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startCreatesAppFromManifestWithItsNetwork() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertNotNull(App.appResources)
        assertNotNull(app.configApi)
        assertNotNull(app.objectApi)
    }
}
