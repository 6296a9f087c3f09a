/*
 * Persists a ServiceState in a private preferences file under one key, storing the enum name and
 * reading it back with valueOf; with nothing stored, the read gives STOPPED.
 */
package app.util

import android.content.Context

object AlarmServiceStore {
    private const val PREF_NAME = "sharedPreferences_config_alarm"
    private const val SERVICE_STATE_KEY = "SERVICE_STATE"

    @JvmStatic
    fun getServiceState(context: Context): ServiceState {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // valueOf throws IllegalArgumentException if the stored string names no ServiceState
        // constant.
        return ServiceState.valueOf(
            pref.getString(SERVICE_STATE_KEY, "STOPPED")!!
        )
    }

    @JvmStatic
    fun setServiceState(context: Context, serviceState: ServiceState) {
        val pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(SERVICE_STATE_KEY, serviceState.name)
        editor.apply()
    }
}
