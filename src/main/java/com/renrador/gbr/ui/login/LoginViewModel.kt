/*
 * Drives the PIN login screen: eight single-digit fields build a pin, which authenticate either
 * handles locally in demo mode or sends as an auth request over a websocket. Control starts in
 * resume or onLoginClicked, which fetch the server config through connectToServer while it is not
 * loaded yet; handleConfig stores that config, sets up networking and resumes a pending login.
 * Once the socket opens, socketListener sends the auth message, and handleResponse saves the
 * result or shows an error. Results reach the view through the observable fields and the
 * navigation LiveData.
 */
package com.renrador.gbr.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.network.input.AuthOk
import com.renrador.gbr.network.output.ConfigResponse
import com.google.gson.Gson
import errors.ErrorResult
import org.json.JSONException
import org.json.JSONObject
import app.socket.MessageIds
import app.socket.ResultCallback
import app.socket.SocketCallback
import app.socket.SocketManager
import app.util.ConfigPrefs
import app.util.FileLogger
import app.util.JsonMessageBuilder
import app.util.NetworkUtil

class LoginViewModel : ViewModel() {

    enum class Destination { Main, About }

    /**
     * One observable per pin digit, each holding an empty string or one digit; digitFields keeps
     * them in order from first to last.
     */
    val code0 = ObservableField("")
    val code1 = ObservableField("")
    val code2 = ObservableField("")
    val code3 = ObservableField("")
    val code4 = ObservableField("")
    val code5 = ObservableField("")
    val code6 = ObservableField("")
    val code7 = ObservableField("")

    val showPassword = ObservableField(false)
    val loading = ObservableField(false)
    val errorVisible = ObservableField(false)
    val errorMessage = ObservableField("")

    /**
     * Becomes true only in handleConfig, and until then a login click fetches the config instead
     * of authenticating.
     */
    private var configLoaded = false

    /**
     * Last pin handed to authenticate, in the 9-character dashed form such as 1234-5678, so the
     * length checks of 9 elsewhere test whether a full pin was already entered.
     */
    var password = ""
        private set

    /**
     * Demo and socket paths use postValue, which may be called off the main thread, while
     * onAboutClicked sets the value directly.
     */
    val navigation = MutableLiveData<Destination>()

    /**
     * Set to 0.3 by setLoading while loading and back to 1 otherwise.
     */
    val alpha = ObservableField(1f)

    private val digitFields = listOf(
        code0, code1, code2, code3, code4, code5, code6, code7
    )

    /**
     * Every path that leaves this method, or the socket reply it triggers, releases the
     * App.IdlingHolder acquired on the first line.
     */
    private fun authenticate(pin: String) {
        App.IdlingHolder.acquire()
        setLoading(true)
        password = pin

        if (pin == "0000-0000") {

            // Demo mode: a locally built auth response is stored instead of contacting the server
            ConfigPrefs.apply {
                setDemo(true)
                setPassword(pin)
                authOk = (Gson().toJson(AuthOk(
                    App.getInstance()!!.resources.getString(R.string.demo_auth_name),
                    "DEMO_TOKEN_PLACEHOLDER",
                    listOf(
                        App.getInstance()!!.resources.getString(R.string.demo_first_list_1),
                        App.getInstance()!!.resources.getString(R.string.demo_first_list_2),
                        App.getInstance()!!.resources.getString(R.string.demo_first_list_3),
                        App.getInstance()!!.resources.getString(R.string.demo_first_list_4)
                    ),
                    listOf(
                        App.getInstance()!!.resources.getString(R.string.demo_second_list_1),
                        App.getInstance()!!.resources.getString(R.string.demo_second_list_2),
                        App.getInstance()!!.resources.getString(R.string.demo_second_list_3)
                    )
                )))
            }

            // No socket reply is expected on the demo path, so the listener that resume registered
            // is detached.
            SocketManager.getInstance().removeCallback(socketListener)
            navigation.postValue(Destination.Main)
            // Balances the acquire at the top of this method. On the socket path the release
            // happens in handleResponse or onError instead.
            App.IdlingHolder.release()
            return
        } else {
            // The message ids restart before the socket opens, so the auth request built in
            // onConnected is message 1.
            MessageIds.clear()
            SocketManager.getInstance().createWebSocket()
        }
        
    }

    /**
     * Registered by resume only when no password is saved, and removed in onCleared or on the demo
     * path.
     */
    private val socketListener = object : SocketCallback {
        override fun onConnected() {
            FileLogger.logInfo("LoginViewModel", "Socket onOpen")
            // Sends the pin from password with auto set to false.
            val authData = mapOf("password" to password, "auto" to false)
            val jsonObject = JsonMessageBuilder.buildMessage("auth", MessageIds.nextId(), authData)
            SocketManager.getInstance().sendRequest(jsonObject)
        }

        override fun onError(error: Throwable) {
            FileLogger.logError("LoginViewModel", "Socket onError - ${error.message}")
            setLoading(false)
            errorVisible.set(true)
            errorMessage.set(error.message)
            App.IdlingHolder.release()
        }

        override fun onSuccess(data: String) {
            handleResponse(data)
        }

        private fun handleResponse(data: String) {
            // Loading and the old error are cleared for every reply, including replies whose type
            // matches neither branch below.
            setLoading(false)
            errorVisible.set(false)

            try {
                FileLogger.logInfo("LoginViewModel", "Socket onSuccess response -$data")
                val json = JSONObject(data)
                val jsonObject = json.getJSONObject("message")

                when (jsonObject.getString("type")) {
                    "auth_ok" -> {
                        FileLogger.logInfo("LoginViewModel", "AUTH SUCCESS")
                        ConfigPrefs.apply {
                            // The whole message object is saved as authOk together with the pin,
                            // so a later resume finds a saved password and goes straight to Main.
                            authOk = jsonObject.toString()
                            setPassword(this@LoginViewModel.password)
                        }
                        navigation.postValue(Destination.Main)
                    }
                    "auth_failed" -> {
                        errorVisible.set(true)
                        if (jsonObject.has("description")) {
                            try {
                                errorMessage.set(jsonObject.getString("description"))
                            } catch (e: JSONException) {
                                FileLogger.logError("LoginViewModel", "Auth error unknown description $jsonObject")
                                errorMessage.set(App.getInstance()!!.resources.getString(R.string.auth_error_unknown))
                            }
                        }

                        // These checks run after the description is read, so a reason of 404, 409
                        // or 400 replaces the server's description with a local message.
                        if (jsonObject.getInt("reason") == 404) {
                            FileLogger.logError("LoginViewModel", "Auth error 404")
                            errorMessage.set(App.getInstance()!!.resources.getString(R.string.auth_error_not_found))
                        }

                        if (jsonObject.getInt("reason") == 409) {
                            FileLogger.logError("LoginViewModel", "Auth error 409")
                            errorMessage.set(App.getInstance()!!.resources.getString(R.string.auth_error_conflict))
                        }
                        if (jsonObject.getInt("reason") == 400) {
                            FileLogger.logError("LoginViewModel", "Auth error 400")
                            errorMessage.set(App.getInstance()!!.resources.getString(R.string.auth_error_bad_request))
                        }
                    }
                }
            } catch (e: JSONException) {
                // A reply that does not have the expected JSON shape is only logged, and the error
                // stays hidden.
                FileLogger.logError("LoginViewModel", "Socket onSuccess error parse - ${e.message}")
                FileLogger.logError("LoginViewModel", "Socket onSuccess error parse data - $data")
            }

            App.IdlingHolder.release()
        }
    }

    /**
     * Receives the result of the fetchServerConfig call made in connectToServer.
     */
    private val configListener = object : ResultCallback {
        override fun onSuccess(data: Any) {
            // The cast expects a ConfigResponse, and any other type throws ClassCastException.
            handleConfig(data as ConfigResponse)
        }

        override fun onError(error: ErrorResult) {
            setLoading(false)
            errorVisible.set(true)
            // configLoaded stays false here, so the next login click or resume fetches the config
            // again.
            errorMessage.set(App.getInstance()!!.resources.getString(R.string.error_generic))
        }

        private fun handleConfig(data: ConfigResponse) {
            ConfigPrefs.config = data
            App.getInstance()!!.setupNetwork()
            setLoading(false)
            setConfigLoaded(true)
            // If a full pin was entered before the config arrived, the login continues with it
            // here.
            if (password.length == 9) {
                authenticate(password)
            }
        }
    }

    private fun setLoading(value: Boolean) {
        loading.set(value)
        alpha.set(if (value) 0.3f else 1f)
    }

    private fun connectToServer() {
        setLoading(true)
        // Needs a server pin already stored in ConfigPrefs, and a null value throws at this point.
        val serverPin = ConfigPrefs.serverPin!!
        SocketManager.getInstance().fetchServerConfig(serverPin, configListener)
    }

    fun setConfigLoaded(loaded: Boolean) {
        configLoaded = loaded
    }

    override fun onCleared() {
        super.onCleared()
        SocketManager.getInstance().removeCallback(socketListener)
    }

    /**
     * Before the config is loaded, a click only fetches it, and the login then continues in
     * handleConfig.
     */
    fun onLoginClicked() {
        errorVisible.set(false)

        if (!configLoaded) {
            connectToServer()
        } else {
            if (password.length == 9) {
                authenticate(password)
            }
        }
    }

    /**
     * Fetches the config when online and not yet loaded, then either waits for a socket login or,
     * if a pin is already saved, goes straight to Main.
     */
    fun resume() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoInternet()
        } else {
            if (!configLoaded) {
                connectToServer()
            }
        }

        // Demo mode is reset on every resume, and only the demo branch of authenticate turns it
        // back on.
        ConfigPrefs.setDemo(false)

        val password = ConfigPrefs.password
        if (password.isNullOrEmpty()) {
            SocketManager.getInstance().addCallback(socketListener)
        } else {
            navigation.postValue(Destination.Main)
        }
    }

    fun showNoInternet() {
        FileLogger.logInfo("LoginViewModel", "noInternetConnection")
        errorVisible.set(true)
        errorMessage.set(App.getInstance()!!.resources.getString(R.string.no_internet_connection))
    }

    fun toggleShowPassword() {
        // The field starts as false and is only ever set to a Boolean, so get() is not null here.
        showPassword.set(!showPassword.get()!!)
    }

    fun onAboutClicked() {
        errorVisible.set(false)
        setLoading(false)
        // setValue delivers at once and must run on the main thread.
        navigation.value = Destination.About
    }

    fun clearDigits() {
        errorVisible.set(false)
        digitFields.forEach { field ->
            field.set("")
        }
    }

    fun deleteDigit() {
        errorVisible.set(false)
        // Scans from the last field back and clears only the last filled one, so fields 1, 2 and
        // empty become 1, empty and empty.
        for (i in (digitFields.size - 1) downTo 0) {
            if (digitFields[i].get()!!.isNotEmpty()) {
                digitFields[i].set("")
                break
            }
        }
    }

    fun enterDigit(digit: Int) {
        val builder = StringBuilder("")
        // The builder collects every filled digit plus the new one: with seven fields filled as
        // 1234567 and digit 8, the eighth field takes 8 and the builder holds 12345678.
        for (field in digitFields) {
            builder.append(field.get()!!)
            val current = field.get()!!
            if (current.isEmpty()) {
                field.set(digit.toString())
                builder.append(field.get()!!)
                break
            }
        }

        // The dash at index 4 turns 12345678 into 1234-5678. If all eight fields were already
        // full, no field changes and the same eight digits are submitted again.
        if (builder.length == 8) {
            builder.insert(4, "-")
            val pin = builder.toString()
            authenticate(pin)
        }
    }
}
