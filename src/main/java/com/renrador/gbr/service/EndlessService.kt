/*
 * Runs a foreground service that tracks the device location and calls SocketManager to sync auth
 * state on a repeating loop. onCreate registers a default-network callback that posts EventBus
 * events, checks location permissions and puts the service in the foreground with a notification.
 * onStartCommand either stops the service or starts a coroutine loop. Every 3 seconds the loop
 * restores the notification if it is gone, registers location updates until one registration
 * succeeds, and syncs the socket auth state. Location fixes are written to the App singleton. The
 * wake lock, the `running` flag and the location fields are shared by the loop, stopTracking and
 * onDestroy.
 */
package com.renrador.gbr.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.ui.main.MainActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import events.NetworkAvailableEvent
import events.UpdateRequestEvent

import app.socket.SocketManager
import app.util.AlarmServiceStore
import app.util.FileLogger
import app.util.ServiceState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class EndlessService: Service() {

    private val TAG = "EndlessService"

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Condition of the loop in startTracking. startTracking sets it to true, and stopTracking and
     * onDestroy set it to false. It is read only at the top of each iteration, so a stop takes
     * effect after the current 3-second delay.
     */
    private var running = false

    private val notificationId = 100
    /**
     * Set to true once a location request has been registered, so the loop does not add another
     * listener on every iteration. Only onCreate resets it to false.
     */
    private var locationActive = false

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Handle to the loop coroutine. onStartCommand checks isActive so that a second loop and a
     * second wake lock are not started.
     */
    private var pingJob : Job? = null
    private var locationListener : LocationListener? = null
    private var locationManager : LocationManager? = null

    override fun onBind(intent: Intent): IBinder? {
        FileLogger.logInfo(TAG, "Some component want to bind with the service")
        return null
    }
    override fun onCreate() {
        super.onCreate()
        FileLogger.logInfo(TAG, "The service has been created")
        locationActive = false
        // networkCallback must be assigned before the permission check can return early, because
        // onDestroy unregisters it unconditionally and an unassigned lateinit would throw there.
        networkCallback = NetworkStateCallback()
        registerNetworkCallback()

        // Without permissions the service stops before it calls startForeground, and onDestroy
        // then undoes the network registration.
        if (!hasLocationPermissions()) {
            stopSelf()
            return
        }

        // Use the appropriate service type for Android 14+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+ requires explicitly specifying the service type
            startForeground(
                notificationId, buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(notificationId, buildNotification())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FileLogger.logInfo(TAG, "onStartCommand executed with startId: $startId")

        val action = intent?.action
        when (action) {
            "STOP" -> {
                // Releases the wake lock and stops the service. The system then calls onDestroy,
                // which removes the location updates.
                stopTracking()
            }
            else -> {
                // Repeated start commands while the loop is running return at once and change
                // nothing.
                if (pingJob != null && pingJob!!.isActive) {
                    return START_STICKY
                }
                startTracking()
            }
        }
        // START_STICKY lets the system recreate a killed service. The intent is then null, so the
        // action is null, which falls into the else branch and starts tracking again.
        return START_STICKY
    }

    // In case the app's task gets removed, schedule a restart of the service
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, EndlessService::class.java).also {
            it.setPackage(packageName)
        }
        // Request code 1 with FLAG_ONE_SHOT, so this pending intent can be used only once.
        val restartServicePendingIntent: PendingIntent = PendingIntent.getService(this, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val alarmService: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME is the non-wakeup alarm type. It fires about 1000 ms after the task is
        // removed, or when the device next wakes if it is asleep.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent
        )
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        FileLogger.logInfo(TAG, "The service has been destroyed")

        // Stop receiving location updates
        fusedLocationClient?.removeLocationUpdates(locationCallback!!)
        // locationListener and locationManager are set only on the LocationManager path, which is
        // used when Play services are unavailable.
        if (locationListener != null && locationManager != null) {
            locationManager!!.removeUpdates(locationListener!!)
        }
        unregisterNetworkCallback()
        // Destroyed without a STOP intent: the loop ends and the lock goes, as in stopTracking.
        running = false
        wakeLock?.let { if (it.isHeld) it.release() }
    }

    /**
     * Turns connectivity changes into EventBus posts. A newly available default network posts
     * NetworkAvailableEvent, and a lost one posts UpdateRequestEvent.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            EventBus.getDefault().post(NetworkAvailableEvent)
        }

        override fun onLost(network: Network) {
            EventBus.getDefault().post(UpdateRequestEvent)
        }
    }

    /**
     * Assigned in onCreate before registerNetworkCallback uses it.
     */
    lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun registerNetworkCallback() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun unregisterNetworkCallback() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun startTracking() {
        FileLogger.logInfo(TAG, "Starting the foreground service task")
        running = true
        // Persists STARTED so that StartReceiver brings the service back after a reboot.
        AlarmServiceStore.setServiceState(this, ServiceState.STARTED)

        // The manufacturer comparison is exact and case-sensitive.
        val lockTag = if(Build.MANUFACTURER == "Huawei") "LocationManagerService" else "EndlessService::lock"
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
            newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                lockTag
            )
        }
        // Acquired without a timeout. Released by stopTracking, onDestroy or a loop that ends on
        // missing permissions.
        wakeLock?.acquire()

        // A GlobalScope job is not tied to the service lifecycle. It ends only when running
        // becomes false or the loop breaks on missing permissions.
        pingJob = GlobalScope.launch(Dispatchers.IO) {
            while (running) {
                FileLogger.logInfo(TAG, "trying to send ping")

                // Checks permissions only when the notification with notificationId is no longer
                // shown. The notification is rebuilt and startForeground is called again only if
                // permissions still hold.
                if (!isNotificationActive()) {
                    if (!hasLocationPermissions()) {
                        // Permissions might have been revoked while app was in background
                        FileLogger.logInfo(TAG, "Missing required permissions")
                        // Leaves the loop while running stays true, so a later start command sees
                        // an inactive job and starts a new loop with a new lock.
                        wakeLock?.let { if (it.isHeld) it.release() }
                        break
                    }

                    // We need to recreate the notification
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Android 14+ requires explicitly specifying the service type
                        startForeground(
                            notificationId, buildNotification(),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    } else {
                        startForeground(notificationId, buildNotification())
                    }
                }

                // Retried on each iteration until a registration succeeds. For example, if both
                // GPS and network providers are off, provider is null, locationActive stays false,
                // and the next attempt comes 3 s later.
                if (!locationActive && hasLocationPermissions()) {
                    requestLocationUpdates()
                }

                // Called on every iteration, whatever the network state is.
                SocketManager.getInstance().syncAuthState()
                
                delay(3000)
            }
            FileLogger.logInfo(TAG, "End of the loop for the service")
        }
    }

    private fun stopTracking() {
        FileLogger.logInfo(TAG, "Stopping the foreground service")
        // If stopForeground or stopSelf throws, the error is logged, but the flag and the stored
        // state below are still updated.
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }

            // Passing true also removes the ongoing notification.
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            FileLogger.logError(TAG, "Service stopped without being started: ${e.message}")
        }
        running = false
        // STOPPED keeps StartReceiver from restarting the service on the next boot.
        AlarmServiceStore.setServiceState(this, ServiceState.STOPPED)
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Uses the fused provider when Play services report SUCCESS. Otherwise it falls back to
        // the platform LocationManager.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            == ConnectionResult.SUCCESS) {

            locationActive = true
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

            // Requests high-accuracy fixes, with both the normal and the fastest interval set to 5
            // s.
            val locationRequest = LocationRequest.create().apply {
                interval = 5000L
                fastestInterval = 5000L
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    for (location in locationResult.locations) {
                        updateAppLocation(location)
                    }
                }
            }

            // Callbacks arrive on the main looper, so updateAppLocation runs on the main thread in
            // both paths.
            fusedLocationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
        else {
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // GPS is preferred over the network provider when both are enabled
            val provider : String? = when {
                locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                else -> null
            }
            FileLogger.logInfo(TAG, "onLocationResult provider = $provider")

            if (provider != null) {
                locationActive = true
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        updateAppLocation(location)
                    }
                    override fun onProviderEnabled(provider: String) {
                        FileLogger.logInfo(TAG, "onProviderEnabled")
                    }
                    override fun onProviderDisabled(provider: String) {
                        FileLogger.logInfo(TAG, "onProviderDisabled")
                    }
                    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                        FileLogger.logInfo(TAG, "onStatusChanged")
                    }
                }
                // Asks for an update at most every 1000 ms and only after at least 1 m of
                // movement.
                locationManager?.requestLocationUpdates(
                    provider,
                    1000,
                    1f,
                    locationListener!!,
                    Looper.getMainLooper())
            }
        }
    }

    /**
     * Null fixes are ignored. Each fix overwrites the previous coordinates, so in a batched result
     * the last location wins.
     */
    private fun updateAppLocation(location: Location?) {
        location?.let {
            FileLogger.logInfo(TAG, "onLocationResult latitude = " + it.latitude + ", longitude = " + it.longitude)
            App.getInstance()!!.latitude = it.latitude
            App.getInstance()!!.longitude = it.longitude
        }
    }

    /**
     * Either fine or coarse location is enough. On Android 14+, both foreground-service type
     * permissions are required as well. For example, coarse only on Android 13 gives true, while
     * coarse only on Android 14 without FOREGROUND_SERVICE_DATA_SYNC gives false.
     */
    private fun hasLocationPermissions(): Boolean {
        val fineLocationGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val locationPermission = fineLocationGranted || coarseLocationGranted

        // If on Android 14+, also check the foreground service permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val foregroundLocationGranted = ContextCompat.checkSelfPermission(
                this, "android.permission.FOREGROUND_SERVICE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED

            val dataSyncPermissionGranted = ContextCompat.checkSelfPermission(
                this, "android.permission.FOREGROUND_SERVICE_DATA_SYNC"
            ) == PackageManager.PERMISSION_GRANTED

            return locationPermission && foregroundLocationGranted && dataSyncPermissionGranted
        }

        return locationPermission
    }

    /**
     * activeNotifications lists only this app's posted notifications, so only the id is compared.
     */
    private fun isNotificationActive(): Boolean {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Retrieve the list of active notifications
        val activeNotifications = notificationManager.activeNotifications

        // Check if a notification with the specified ID exists
        for (notification in activeNotifications) {
            if (notification.id == notificationId) {
                return true
            }
        }

        return false
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification() : Notification {
        // The channel is created on every call. Re-creating an existing channel id does not change
        // the importance it already has.
        val channelId =
            "ENDLESS SERVICE CHANNEL"

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name : CharSequence = getString(R.string.channel_name)
        val description = "GBR Service channel"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)

        val intent = Intent(this, MainActivity::class.java)
        val title = getString(R.string.notification_title)
        val text = getString(R.string.notification_text)

        // Request code 0 and immutable. Tapping the notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = Notification.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(Notification.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(Notification.PRIORITY_HIGH)

        return builder.build()
    }
}
