/*
 * Drives a four-digit PIN keypad whose digit taps fill four observable slots from left to right,
 * and the fourth digit sends the PIN to fetch a server config. During the request, loading is
 * raised, alpha is dimmed and an idling counter is held; either callback restores these and
 * releases the counter. On success the config is stored, the network is set up again and
 * navigation becomes ABOUT. On error a message is picked by error code.
 */
package com.renrador.gbr.ui.selection

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.gbr.App
import com.renrador.gbr.network.output.ConfigResponse

import app.socket.ResultCallback
import app.socket.SocketManager

import app.util.ConfigPrefs

import com.renrador.gbr.R

import errors.ErrorResult

class SelectionViewModel : ViewModel() {

    enum class Destination {
        ABOUT
    }

    //region ViewModel
    val code0 = ObservableField("")
    val code1 = ObservableField("")
    val code2 = ObservableField("")
    val code3 = ObservableField("")

    val loading = ObservableField(false)
    val alpha = ObservableField(1.0f)
    val keypadEnabled = ObservableField(false)

    val errorMessage = ObservableField<String>()

    val navigation: MutableLiveData<Destination> = MutableLiveData()

    /**
     * Ordered left to right. clickKey fills the first empty slot and clickDel clears the last
     * filled one.
     */
    private val digits = listOf(code0, code1, code2, code3)

    /* clears the last filled digit */
    fun clickDel() {
        keypadEnabled.set(false)
        (digits.size - 1 downTo 0).find { digits[it].get()!!.isNotEmpty() }?.let {
            digits[it].set("")
        }
    }

    fun clickClear() {
        keypadEnabled.set(false)
        digits.forEach { it.set("") }
    }

    /* fills the first empty digit and submits the pin once it has four digits */
    fun clickKey(value: Int) {
        // Gathers each slot's text up to and including the newly filled slot: with "1","2","3",""
        // and 7 it yields "1237" and submits, and with "1","","","" and 5 it yields "15" and does
        // not. If all four slots are full, nothing changes, but holder still collects all four
        // digits and submits the same PIN again.
        var holder = ""
        digits.find { digit ->
            holder += digit.get()!!
            when {
                digit.get()!!.isEmpty() -> {
                    digit.set(value.toString())
                    holder += digit.get()!!
                    true
                }
                else -> false
            }
        }

        if (holder.length == 4)
            submitPin(holder)
    }


    private fun submitPin(pin: String) {
        App.IdlingHolder.acquire()
        loading.set(true)
        alpha.set(0.3f)
        // The PIN is saved before the request, so it stays stored even if the fetch fails.
        ConfigPrefs.setServerPin(pin)

        SocketManager.getInstance().fetchServerConfig(pin, configCallback)
    }
    //endregion

    private val configCallback = object : ResultCallback {
        override fun onSuccess(data: Any) {
            val result = data as ConfigResponse
            App.instance!!.trackEvent("change_server")
            loading.set(false)
            alpha.set(1.0f)
            keypadEnabled.set(false)

            // The config is stored, then the network is set up, and only then is ABOUT sent, which
            // makes the fragment finish its activity.
            ConfigPrefs.config = result
            App.instance!!.setupNetwork()
            navigation.value = Destination.ABOUT
            App.IdlingHolder.release()
        }

        override fun onError(error: ErrorResult) {
            loading.set(false)
            alpha.set(1.0f)
            keypadEnabled.set(true)
            errorMessage.set(
                when (error.code) {
                    404 -> App.appResources!!.getString(R.string.error_not_found)
                    106 -> App.appResources!!.getString(R.string.error_code_106)
                    else -> App.appResources!!.getString(R.string.error_generic)
                }
            )

            App.IdlingHolder.release()
        }
    }
}
