/*
 * Holds the observable fields that the about layout binds to, plus a LiveData of navigation
 * events. refresh fills the fields from ConfigPrefs, and selectServer posts SELECT_SERVER for the
 * activity to act on.
 */
package com.renrador.gbr.ui.about

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrador.gbr.App
import com.renrador.gbr.R
import app.util.ConfigPrefs
import app.util.Event

/**
 * ViewModel for the AboutActivity screen.
 */
class AboutViewModel : ViewModel() {
    enum class NavigationEvent {
        SELECT_SERVER
    }

    val serverName = ObservableField("")
    val version = ObservableField("0.0.0")
    val statusText = ObservableField("")
    private val selectionVisible = ObservableField(false)
    val enabled = ObservableField(true)

    val events = MutableLiveData<Event<NavigationEvent>>()

    fun selectServer() {
        selectionVisible.set(false)
        events.value = Event(NavigationEvent.SELECT_SERVER)
    }

    fun refresh() {
        // ConfigPrefs.config must be non-null when this runs, because the !! on its name throws
        // otherwise.
        val response = ConfigPrefs.config

        // Set version name
        version.set("3.3.20250923")

        // Set server name
        serverName.set(response!!.name)

        statusText.set(
            if (ConfigPrefs.isDefaultConfig) {
                App.appResources!!.getString(R.string.config_default)
            } else {
                App.appResources!!.getString(R.string.config_custom)
            }
        )
        // enabled is false whenever a custom config is active, which is the same condition that
        // shows config_custom as the status text.
        enabled.set(ConfigPrefs.isDefaultConfig)
    }
}
