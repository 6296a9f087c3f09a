/*
 * Keeps one shared WebSocket connection to the server, steps through its login handshake on
 * repeated ping calls, and handles incoming auth, alarm and alarm-cancel messages. Those handlers
 * report state transitions back over the same socket through changeState, which also updates
 * StateUtil.state. Raw text, open and error events go to a list of registered socket callbacks.
 * App.authStage is 0 before auth is sent, 2 while waiting for auth_ok and 1 once authenticated,
 * and drops back to 0 on disconnect or reconnect. Two REST calls run on RxJava's io scheduler and
 * turn failures into NetworkError through parseError.
 */
package com.renrador.gbr.model

import android.os.Bundle

import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.network.NetworkError
import com.renrador.gbr.network.input.Alarm
import com.renrador.gbr.network.input.ObjectData
import com.renrador.gbr.network.output.ConfigResponse
import com.renrador.gbr.utils.ConfigUtil
import com.renrador.gbr.utils.LogHelper.logError
import com.renrador.gbr.utils.LogHelper.logInfo
import com.renrador.gbr.utils.NetworkUtil
import com.renrador.gbr.utils.RequestUtil
import com.renrador.gbr.utils.ServiceState
import com.renrador.gbr.utils.getServiceState
import com.renrador.gbr.utils.StateUtil
import com.renrador.gbr.utils.StorageUtil
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Callers reach this through getInstance, so they all share one socket and one callback list.
 */
class RequestModel {

    /**
     * Stays null until createWebSocket first runs, and is replaced by a new socket whenever the
     * old one is no longer open.
     */
    private var ws: WebSocket? = null
    /**
     * Receives the socket events; addSocketCallback keeps at most one entry per runtime class.
     */
    private var socketCallbacks = ArrayList<SocketCallback<String>>()
    private val TAG = "RequestModel"

    companion object {
        @Volatile
        private var model: RequestModel? = null

        /**
         * Double-checked lazy init: the volatile field is read without a lock, then checked again
         * inside it, so concurrent first calls still create only one instance.
         */
        fun getInstance(): RequestModel = model ?: synchronized(this) {
            model ?: RequestModel().also { model = it }
        }
    }



    /**
     * Each call moves the handshake on by at most one step, so it is meant to be called over and
     * over. Stage 1 sends a ping, stage 0 sends auth, and any other stage does nothing. With no
     * open socket it resets the stage to 0 and reconnects, so the first ping after connecting
     * sends auth.
     */
    fun ping() {
        val app = App.instance
        logInfo(TAG, "Current auth state = ${app!!.authStage}")
        ws?.let {
            logInfo(TAG, "Current WebSocket state = ${it.state}")
        } ?: logInfo(TAG, "Current WebSocket is NULL")

        when {
            ws?.isOpen == true -> {
                when (app.authStage) {
                    1 -> {
                        sendRequest(
                            RequestUtil.formatSimpleRequest(
                                "ping",
                                RequestId.idMessage,
                                null
                            )
                        )
                    }
                    0 -> {
                        // The stage is set before sending, so a ping that comes while auth_ok is
                        // still pending does not send auth a second time.
                        app.authStage = 2
                        logInfo(TAG, "Auth state changed to ${app.authStage}")
                        // The !! throws if no password has been saved.
                        val auth = "password" to ConfigUtil.preferencePassword!!
                        val resData = mapOf(
                            auth,
                            "auto" to true
                        )
                        sendRequest(
                            RequestUtil.formatSimpleRequest(
                                "auth",
                                RequestId.idMessage,
                                resData
                            )
                        )
                    }
                    else -> return
                }
            }
            // Skipping the CONNECTING state stops a second socket being built while a connect is
            // still in progress.
            ws?.state != WebSocketState.CONNECTING -> {
                app.authStage = 0
                createWebSocket()
            }
        }
    }

    /**
     * True when there is no socket, or the existing one is connecting, closing or closed.
     */
    private fun socketIsClosed(): Boolean = (ws == null || ws?.isOpen == false)

    /**
     * Builds a socket only when socketIsClosed is true; the URL comes from the saved config, which
     * must be present. The connect is asynchronous, and its outcome arrives through onConnected or
     * onError.
     */
    fun createWebSocket() {
        logInfo(TAG, "createWebSocket")
        if (socketIsClosed()) {
            ws = WebSocketFactory()
                .setConnectionTimeout(10000)
                .createSocket(getCorrectServer(ConfigUtil.preferenceConfigJson!!.tablet_sockjs))
                .setPingInterval(60000)
                .setPongInterval(60000)
                .addExtension("permessage-deflate")
                .addListener(object : WebSocketAdapter() {
                    override fun onTextMessage(websocket: WebSocket?, text: String?) {
                        super.onTextMessage(websocket, text)

                        logInfo(TAG, "onTextMessage $text")

                        // Auth and alarm handling runs only while a password is saved, but the raw
                        // text still reaches the callbacks below in every case.
                        if (!ConfigUtil.preferencePassword.isNullOrEmpty()) {

                            // The text must be JSON with a "message" object; otherwise
                            // JSONException is thrown and onSocketSuccessData is not reached for
                            // that message.
                            val jsonObject = JSONObject(text!!)
                            val message = jsonObject.getJSONObject("message")


                            if (message.getString("type") == "auth_ok") {
                                processAuthOk(message)
                            }

                            // While the state is alarm_prompt, any message re-runs processAlarm,
                            // which replays the sound for the stored alarm.
                            if ((message.getString("type") == "alarm") || StateUtil.state == "alarm_prompt")
                                processAlarm(message)

                            val savedCancelAlarm = ConfigUtil.savedCancelAlarm

                            // Once a cancel has been saved, every message runs processAlarmCancel;
                            // for types other than alarm_cancel, that only plays the cancel sound.
                            if ((message.getString("type") == "alarm_cancel") ||
                                (savedCancelAlarm != null))
                                processAlarmCancel(message, savedCancelAlarm)


                        }
                        onSocketSuccessData(text!!)

                    }

                    override fun onDisconnected(
                        websocket: WebSocket?,
                        serverCloseFrame: WebSocketFrame?,
                        clientCloseFrame: WebSocketFrame?,
                        closedByServer: Boolean
                    ) {
                        super.onDisconnected(
                            websocket,
                            serverCloseFrame,
                            clientCloseFrame,
                            closedByServer
                        )
                        logInfo(TAG, "onDisconnected")
                        // The stage is reset only while the service is started. ping also resets
                        // it to 0 before reconnecting.
                        if (getServiceState(App.instance!!.applicationContext) == ServiceState.STARTED &&
                            (App.instance!!.authStage == 1 || App.instance!!.authStage == 2)
                        ) {
                            App.instance!!.authStage = 0
                            logInfo(TAG, "Auth state changed to ${App.instance!!.authStage}")
                        }

                    }

                    override fun onConnected(
                        websocket: WebSocket?,
                        headers: Map<String?, MutableList<String?>?>?
                    ) {
                        super.onConnected(websocket, headers)
                        logInfo(TAG, "onConnected")
                        // Only tells the callbacks; auth itself is sent by the next ping.
                        onSocketOpen()
                    }

                    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
                        super.onError(websocket, cause)
                        // The raw error text is turned into a user-facing string in
                        // onSocketErrorData.
                        onSocketErrorData(cause!!.message!!)
                    }

                })
            ws?.connectAsynchronously()
        }
    }

    /**
     * isSilent is read before any state change, so the sound depends on the state when the message
     * arrived: it plays unless that state was idle. For alarm_cancel, the alarm data is always
     * cleared and the message is saved only from alarm or alarm_arrived. From alarm_prompt or idle
     * the state passes through alarm_cancel_prompt to idle; otherwise it stops at
     * alarm_cancel_prompt.
     */
    private fun processAlarmCancel(
        message: JSONObject,
        savedCancelAlarm: String?
    ) {
        val curState = StateUtil.state
        val isSilent: Boolean = curState != "idle"

        if (message.getString("type") == "alarm_cancel") {

            if (curState == "alarm" || curState == "alarm_arrived") {
                ConfigUtil.saveCancelAlarm(message.toString())
            }

            ConfigUtil.setAlarmData(null)

            if (curState == "alarm_prompt" || curState == "idle") {
                getInstance().changeState("alarm_cancel_prompt", "alarm_cancel_received", null, false)
                getInstance().changeState("idle", "cancel_accepted_by_guard", null, false)
            } else {
                getInstance().changeState("alarm_cancel_prompt", "alarm_cancel_received", null, false)
            }
        }


        if (isSilent) {
            // A saved cancel takes precedence over the current message. A missing reason counts as
            // operator_action, giving alarm_group_cancel; any other reason gives alarm_cancel.
            val json = savedCancelAlarm?.let { JSONObject(it) } ?: message
            val type = when {
                json.has("reason") -> json.getString("reason")
                else -> "operator_action"
            }
            if (type == "operator_action") {
                App.instance!!.playSound("alarm_group_cancel", true)
            } else {
                App.instance!!.playSound("alarm_cancel", true)
            }
        }
    }

    /**
     * Moves to alarm_prompt first; force is false, so nothing is sent if the state is already
     * alarm_prompt. A message of type alarm becomes the stored alarm and clears any saved cancel;
     * other types reuse the stored alarm. An alarm_type of alarm or missing plays alarm_sign,
     * panic_button plays alarm_button, and any other value plays nothing.
     */
    private fun processAlarm(
        message: JSONObject
    ) {
        getInstance().changeState("alarm_prompt", "alarm_received", null, false)

        val alarm: Alarm? = when (message.getString("type")) {
            "alarm" -> {
                ConfigUtil.setAlarmData(message.toString())
                ConfigUtil.saveCancelAlarm(null)
                Gson().fromJson(message.toString(), Alarm::class.java)
            }
            else -> ConfigUtil.getAlarmData()
        }

        logInfo(TAG, "alarm = $alarm")

        alarm?.let {
            logInfo(TAG, " alarm_type = ${alarm.alarm_type}")
            when (alarm.alarm_type) {
                "alarm", null -> {
                    App.instance!!.playSound("alarm_sign", false)
                }
                "panic_button" -> {
                    App.instance!!.playSound("alarm_button", false)
                }
            }
        }


    }

    /**
     * Marks the stage authenticated. It sends "authenticated" with force, so the transition is
     * reported even when from and to are the same state, and includes the stored alarm's object
     * number if there is one. It then replays queued requests.
     */
    private fun processAuthOk(
        message: JSONObject
    ) {

        App.instance!!.authStage = 1
        val state = StateUtil.state
        val data = ConfigUtil.getAlarmData()
        getInstance().changeState(state, "authenticated", data?.object_number, true)

        val bundle = Bundle()
        bundle.putString("UID", message.optString("guard_name"))

        ConfigUtil.setAuthOk(message.toString())
        App.instance!!.logEventFirebase("login", bundle)

        val requestObjects = StorageUtil.getRequestObjects().list

        // Queued requests are replayed only when no callbacks are registered; otherwise they stay
        // stored until a later auth_ok.
        if (requestObjects.size > 0) {
            if (socketCallbacks.isEmpty()) {
                requestObjects.forEach {
                    when (it.type) {
                        StorageUtil.RequestType.ARRIVED -> {
                            val params = JSONObject(it.data)
                            // The queued datetime is reused so the alarm_arrived report carries
                            // the time of the original press.
                            val time = params.getJSONObject("message").getJSONObject("datetime")

                            getInstance().sendRequest(JSONObject(it.data))
                            getInstance().changeStateWithTime(
                                "alarm_arrived",
                                "arrived_pressed_by_guard",
                                null,
                                false,
                                time
                            )

                        }
                        StorageUtil.RequestType.RECLOSE -> {
                            getInstance().sendRequest(JSONObject(it.data))
                        }
                        StorageUtil.RequestType.REPORT -> {
                            getInstance().sendRequest(JSONObject(it.data))
                        }
                        else -> {

                        }
                    }
                }
                // The queue is cleared once every entry has been handed to sendRequest.
                StorageUtil.clearRequestObjects()
            }
        }
    }

    /**
     * A value beginning with https becomes wss and gets /websocket appended; every occurrence of
     * "https" is replaced, not only the scheme. A null argument throws.
     */
    private fun getCorrectServer(tabletSockjs: String?): String {
        return tabletSockjs!!.replace("https", "wss") + "/websocket"
    }

    /**
     * Sends state_changed only when the state differs or force is set, then always assigns
     * StateUtil.state, because sendRequest never throws. A null object_number is sent as JSON
     * null, so the key is always present. A non-null time overrides both the message datetime and
     * the metadata sent_date.
     */
    private fun changeState(
        state: String,
        reason: String,
        object_number: Int?,
        force: Boolean,
        time: JSONObject?
    ) {
        logInfo(TAG, "Trying to set new state $state")

        val changedItem = StateUtil.state

        if (changedItem != state || force) {
            val fromState = "from_state" to changedItem
            val toState = "to_state" to state
            val reason = "reason" to reason
            val objectNumber = "object_number" to (object_number ?: JSONObject.NULL)

            val resData = mapOf(
                fromState,
                toState,
                reason,
                objectNumber
            )
            val request =
                RequestUtil.formatSimpleRequest("state_changed", RequestId.idMessage, resData)

            if (time != null) {
                request.getJSONObject("message").put("datetime", time)
                request.getJSONObject("metadata").put("sent_date", time)
            }

            sendRequest(request)
            StateUtil.state = state
        }
    }

    /**
     * Same as changeStateWithTime, but with no timestamp override.
     */
    fun changeState(
        state: String,
        reason: String,
        object_number: Int?,
        force: Boolean
    ) {
        changeState(state, reason, object_number, force, null)
    }

    fun changeStateWithTime(
        state: String,
        reason: String,
        object_number: Int?,
        force: Boolean,
        time: JSONObject?
    ) {
        changeState(state, reason, object_number, force, time)
    }

    /**
     * The callbacks are cleared before the logout is sent, so none of them sees the reply.
     */
    fun logout(reason: String) {
        logInfo(TAG, "Clear all callbacks")
        socketCallbacks.clear()

        val reason = "reason" to reason
        val resData = mapOf(reason)

        sendRequest(RequestUtil.formatSimpleRequest("logout", RequestId.idMessage, resData))
    }

    /**
     * Sends only on an open socket. Otherwise the request is logged and dropped, not queued, and
     * send exceptions are logged rather than rethrown.
     */
    fun sendRequest(request: JSONObject) {
        try {
            ws?.let {
                if (it.isOpen) {
                    logInfo(TAG, "sendRequest $request")
                    it.sendText(request.toString())
                    return
                }
            }
            logInfo(TAG, "socket CLOSED (ws != null is ${ws != null})")
        } catch (it: Exception) {
            logError(TAG, "sendRequest error: ${it.message}")
        }

    }

    /**
     * Removes any registered callback of the same runtime class, so a newer instance replaces an
     * older one.
     */
    fun addSocketCallback(callback: SocketCallback<String>) {

        val it: MutableIterator<SocketCallback<String>> = socketCallbacks.iterator()
        while (it.hasNext()) {
            val item = it.next()

            if (item.javaClass == callback.javaClass) {
                it.remove()
            }
        }

        logInfo(TAG, "addedCallback ${callback.javaClass.name}")
        socketCallbacks.add(callback)

    }

    /**
     * Removes by equality; a callback that is not registered leaves the list unchanged.
     */
    fun removeSocketCallback(callback: SocketCallback<String>) {
        socketCallbacks.remove(callback)
    }


    fun onSocketOpen() {
        socketCallbacks.forEach {
            logInfo(TAG, "socketCallbacks = ${it.javaClass.name}")
            it.onOpen()
        }
    }

    fun onSocketSuccessData(data: String) {
        logInfo(TAG, "onSocketSuccessData count=${socketCallbacks.size}")

        // Callbacks may remove themselves while being notified
        var count = socketCallbacks.size
        // count is fixed before the loop, so callbacks added during delivery are not called this
        // round, and the size check avoids indexing past a list that has shrunk.
        var n = 0
        while (n < count) {
            if (n < socketCallbacks.size) socketCallbacks[n].onSuccess(data)
            n++
        }


    }

    /**
     * With no network, or text about hostname resolution or connection failure, the error becomes
     * error_connection_lost. Text containing "408" becomes error_connection_408; anything else
     * passes through unchanged. Each callback receives a new Throwable with that message.
     */
    fun onSocketErrorData(data: String) {

        var error = data

        if (!NetworkUtil.isNetworkAvailable() || data.contains("Failed to resolve hostname") || data.contains("Failed to connect")) {
            error = App.instance?.resources?.getString(R.string.error_connection_lost)!!
        } else if (data.contains("408")) {
            error = App.instance?.resources?.getString(R.string.error_connection_408)!!
        }

        socketCallbacks.forEach { it.onError(Throwable(error)) }
    }


    /**
     * Calls onClose on each registered callback in list order.
     */
    fun onSocketClose() {
        socketCallbacks.forEach {
            it.onClose()
        }
    }

    /**
     * HttpException maps to the raw response's status code, or 0 if reading it fails;
     * UnknownHostException maps to 106; anything else maps to 0.
     */
    private fun parseError(error: Throwable): NetworkError {
        when (error) {
            is HttpException -> {
                var code = 0
                try {
                    code = error.response()!!.raw().code()

                    logInfo(
                        TAG,
                        "TRY Parsing Refresh result raw - ${error.response()!!.raw()}"
                    )
                } catch (e: Throwable) {
                    logError(TAG, "ERROR Parsing Refresh result - $e")
                }
                return NetworkError(code)
            }
            is UnknownHostException -> return NetworkError(106)

            else -> {
                return NetworkError(0)
            }
        }
    }

    /**
     * Keeps polling: each completed fetch is re-subscribed 5 s later, and an error is retried up
     * to 3 times before onError. There is no observeOn, so callbacks run on an io thread. The
     * returned disposable is the only way to stop polling; it is null when the app or API is
     * missing.
     */
    fun getObject(
        object_number: Int,
        session_token: String,
        callback: RequestData<ObjectData>
    ): Disposable? {
        logInfo(TAG, "TRY getObject object_number - $object_number")

        var disposable: Disposable? = null

        App.instance?.let { app ->
            app.networkServerObjectApi?.let { networkApi ->

                disposable = networkApi.getObject(ConfigUtil.preferencePassword!!, session_token, object_number)
                    .subscribeOn(Schedulers.io())
                    // Poll the object again 5 seconds after each completion
                    .repeatWhen { completed -> completed.delay(5, TimeUnit.SECONDS) }
                    .retry(3)
                    .subscribe(
                        { result ->

                            logInfo(
                                TAG,
                                "TRY getObject result - $result"
                            )
                            callback.onSuccess(result.getResponse())
                        },
                        { error ->

                            logError(TAG, "ERROR getObject WITH CODE - ${error.message}")
                            callback.onError(parseError(error))
                        })

            }
        }

        return disposable
    }

    /**
     * Fetches once, with results delivered on the Android main thread. No disposable is returned,
     * so the call cannot be cancelled here.
     */
    fun getServerConfig(
        pin: String,
        callback: RequestData<ConfigResponse>
    ) {
        App.instance?.let { app ->
            app.networkServerApi?.let { networkApi ->
                networkApi.getServerConfig(pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            logInfo(
                                TAG,
                                "TRY getServerConfig result - $result"
                            )
                            callback.onSuccess(result)
                        },
                        {
                            logError(TAG, "ERROR getServerConfig WITH CODE - ${it.message}")
                            callback.onError(parseError(it))
                        })
            }
        }
    }
}
