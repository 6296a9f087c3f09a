/*
 * Runs EndlessService under Robolectric against a local DispatchServer. Each test starts with a
 * stored PIN, first launch done, and location and foreground-service permissions granted. run
 * builds, creates and starts the service, and records it so the After step can send STOP to each
 * one before the server stops. loop reads the private pingJob so tests can wait for the service's
 * loop coroutine to finish. The tests cover the foreground notification, authentication and pings,
 * location fixes, a dismissed notification coming back, permission checks, wake-lock release, and
 * restarts after boot or task removal.
 */
package com.renrador.gbr.service

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.util.AlarmServiceStore
import app.util.ConfigPrefs
import app.util.JsonMessageBuilder
import app.util.ServiceState
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.utils.Actions
import dispatch.DispatchServer
import kotlinx.coroutines.Job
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
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class EndlessServiceTest {

    private val app get() = App.instance!!
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var server: DispatchServer
    /**
     * Every service started through run, stopped again in stop().
     */
    private val started = ArrayList<EndlessService>()

    @Before
    fun start() {
        server = TestState.startServer()
        ConfigPrefs.setFirstLaunch(false)
        ConfigPrefs.setPassword("12345678")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            "android.permission.FOREGROUND_SERVICE_LOCATION", "android.permission.FOREGROUND_SERVICE_DATA_SYNC")
    }

    @After
    fun stop() {
        // Each recorded service gets STOP with start id 2, after its START used id 1.
        started.forEach { it.onStartCommand(Intent(Actions.STOP.name), 0, 2) }
        TestState.stopServer(server)
    }

    /**
     * Defaults to a START intent. The built service is recorded before it is returned.
     */
    private fun run(intent: Intent = Intent(app, EndlessService::class.java).setAction(Actions.START.name)) =
        Robolectric.buildService(EndlessService::class.java, intent).create().startCommand(0, 1).get().also { started.add(it) }

    private fun loop(service: EndlessService) =
        EndlessService::class.java.getDeclaredField("pingJob").apply { isAccessible = true }.get(service) as Job

    @Test
    fun startedByTheMainScreenRunsInForegroundAuthenticatesAndPings() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting up MainActivity starts the service. Its started intent is passed to run, so the
        // service sees exactly what the screen sent.
        val service = run(shadowOf(app).nextStartedService)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.channel_name), notifications.getNotificationChannel(notification.channelId).name)
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.notification_text), notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(ServiceState.STARTED, AlarmServiceStore.getServiceState(app))

        // The service authenticates with the stored PIN and then pings on its own, without
        // TestState.login.
        waitFor { server.received("auth").isNotEmpty() }
        assertEquals("12345678", server.received("auth").single().getString("password"))
        waitFor { server.received("ping").isNotEmpty() }
    }

    @Test
    fun aNetworkFixWithoutGpsReachesTheBoundsAndTheNextMessage() {
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With GPS disabled, the network provider is the only source of fixes.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        run()
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 55.75; longitude = 37.62 }
        // Waits until the service has registered its listener, or the simulated fix would reach no
        // one.
        waitFor { locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isNotEmpty() }
        locations.simulateLocation(fix)
        waitFor { app.latitude != null }
        assertEquals(listOf(55.75, 37.62), listOf(app.latitude, app.longitude))
        // The next message carries the fix as strings in its metadata.
        val metadata = JsonMessageBuilder.buildMessage("ping", 1, null).getJSONObject("metadata")
        assertEquals(listOf("55.75", "37.62"), listOf(metadata.getString("latitude"), metadata.getString("longitude")))
    }

    @Test
    fun aDismissedNotificationComesBackAndMissingPermissionsStopAtCreation() {
        run()
        // Cancelling the foreground notification makes the service post it again.
        notifications.cancel(shadowOf(started[0]).lastForegroundNotificationId)
        waitFor { notifications.activeNotifications.isNotEmpty() }

        // Without fine location the service stops itself during onCreate and never enters the
        // foreground.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val denied = Robolectric.buildService(EndlessService::class.java).create().get()
        assertTrue(shadowOf(denied).isStoppedBySelf)
        assertNull(shadowOf(denied).lastForegroundNotification)
    }

    @Test
    fun stopEndsTheLoopReleasesTheLockAndLeavesTheForeground() {
        val service = run()
        // The most recent wake lock is the service's own, held while it runs.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        waitFor { server.connected == 1 } // the loop's first pass is done
        // STOP ends the loop, releases the lock, leaves the foreground and stores STOPPED.
        service.onStartCommand(Intent(Actions.STOP.name), 0, 2)
        waitFor { loop(service).isCompleted }
        assertFalse(lock.isHeld)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(ServiceState.STOPPED, AlarmServiceStore.getServiceState(app))
    }

    @Test
    fun aLoopEndedByDestroyOrByRevokedPermissionsReleasesTheLock() {
        // Started with no intent and then destroyed without STOP, the loop still completes and
        // frees its lock.
        val destroyed = Robolectric.buildService(EndlessService::class.java).create().startCommand(0, 1)
        val lock = ShadowPowerManager.getLatestWakeLock()
        destroyed.destroy()
        waitFor { loop(destroyed.get()).isCompleted }
        assertFalse(lock.isHeld)

        val revoked = run()
        val next = ShadowPowerManager.getLatestWakeLock()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        notifications.cancel(shadowOf(revoked).lastForegroundNotificationId) // the loop checks permissions then
        // A loop that ends on missing permissions releases its lock too.
        waitFor { loop(revoked).isCompleted }
        assertFalse(next.isHeld)
    }

    @Test
    fun bootStartsTheServiceOnlyWhenItRanAndARemovedTaskRestartsItASecondLater() {
        // Boot starts the service only when the stored state is STARTED.
        AlarmServiceStore.setServiceState(app, ServiceState.STOPPED)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestState.idle()
        assertNull(shadowOf(app).nextStartedService)
        AlarmServiceStore.setServiceState(app, ServiceState.STARTED)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestState.idle()
        assertEquals(EndlessService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val service = Robolectric.buildService(EndlessService::class.java).create().get()
        // Removing the task schedules an alarm one second after the current elapsed time, and that
        // alarm's PendingIntent targets EndlessService.
        service.onTaskRemoved(Intent())
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(SystemClock.elapsedRealtime() + 1000, alarm.triggerAtTime)
        assertEquals(EndlessService::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }
}
