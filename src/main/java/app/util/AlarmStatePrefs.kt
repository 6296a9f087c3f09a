/*
 * Stores a free-form state string under STATE_KEY in the alarm preferences file, through the
 * application context of App.instance; without that instance, writes are dropped and reads return
 * idle.
 */
package app.util

import android.content.Context
import com.renrador.gbr.App

object AlarmStatePrefs {
    fun setState(state: String) {
        if (App.instance != null && App.instance!!.applicationContext != null) {
            val sharedPref = App.instance!!.applicationContext
                .getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
            // commit writes synchronously, so a read that follows sees the new value.
            sharedPref.edit().putString("STATE_KEY", state).commit()
        }
    }

    val state: String
        get() {
            if (App.instance == null || App.instance!!.applicationContext == null) return "idle"
            val sharedPref = App.instance!!.applicationContext
                .getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
            return sharedPref.getString("STATE_KEY", "idle")!!
        }
}
