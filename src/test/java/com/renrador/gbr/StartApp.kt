package com.renrador.gbr

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.renrador.gbr.ui.main.MainActivity
import dispatch.AndroidKeyStoreStandIn
import dispatch.DispatchServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: Robolectric, the host, creates the app from the manifest; the host
 * side installs the keystore stand-in, starts the dispatch-server stand-in and points the app's
 * config endpoint at it, then launches the launcher activity as Android does and follows it to the
 * screen it opens: prints that screen's texts and writes target/start.png.
 * Not a test (surefire runs it only when named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        DispatchServer().start().use { server ->
            System.setProperty("gbr.config.url", server.configUrl)
            val app = RuntimeEnvironment.getApplication() as App
            app.setupNetwork()
            println("Started ${app.javaClass.name}, dispatch stand-in at ${server.configUrl}")
            var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            TestState.idle()
            shadowOf(activity).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
                TestState.idle()
            }
            val root = activity.window.decorView
            println("Screen: ${activity.javaClass.simpleName}; texts: ${TestState.texts(root).filter { it.isNotBlank() }}")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start.png")
        }
    }
}
