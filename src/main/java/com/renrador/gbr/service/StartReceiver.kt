/*
 * Restarts EndlessService after the device boots, but only if the persisted state says it was left
 * STARTED. It sends an intent with action START through startForegroundService.
 */
package com.renrador.gbr.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.util.AlarmServiceStore
import app.util.FileLogger
import app.util.ServiceState

class StartReceiver: BroadcastReceiver() {
    private val TAG = StartReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored. START is handled by the non-STOP branch of onStartCommand.
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            // Dont start any service if we're not supposed to
            if (AlarmServiceStore.getServiceState(context) == ServiceState.STARTED) {
                Intent(context, EndlessService::class.java).also {
                    it.action = "START"
                    FileLogger.logInfo(TAG, "Starting the service in >=26 Mode from a BroadcastReceiver")
                    context.startForegroundService(it)
                }
            }
        }
    }
}
