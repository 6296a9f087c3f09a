/*
 * Keeps one shared WebSocket link to the alarm server, runs its login handshake, turns incoming
 * messages into alarm state changes and sounds, and passes each raw message on to registered
 * callbacks; two REST calls sit beside it. syncAuthState is the driver: on an open socket it sends
 * "auth" (stage 0 to 2) or "ping" (stage 1); otherwise it resets the stage to 0 and calls
 * createWebSocket. The listener routes "auth_ok" to onAuthOkMessage, which sets stage 1, repeats
 * the current state and flushes the ReportQueue. Alarm and cancel messages move AlarmStatePrefs
 * through setState. App.instance.authStage is shared by syncAuthState, onAuthOkMessage and
 * onDisconnected.
 */
package app.socket

import android.os.Bundle
import com.renrador.gbr.App
import com.renrador.gbr.network.NetworkConfigAPI
import com.renrador.gbr.network.NetworkObjectAPI
import com.renrador.gbr.network.input.Alarm
import com.renrador.gbr.network.input.ObjectResponse
import com.google.gson.Gson
import errors.ErrorResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import com.renrador.gbr.R
import retrofit2.HttpException
import app.util.AlarmServiceStore
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import app.util.FileLogger
import app.util.JsonMessageBuilder
import app.util.NetworkUtil
import app.util.ReportQueue
import app.util.ServiceState
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState

class SocketManager {

    private val tag = SocketManager::class.java.simpleName
    private var webSocket: WebSocket? = null
    /**
     * Holds at most one callback per concrete class, because addCallback evicts same-class
     * entries; notifyConnected, onSocketError and onSocketMessage fan out to it in insertion
     * order.
     */
    private val callbacks = ArrayList<SocketCallback>()

    companion object InstanceProvider{

        // Volatile lets a thread that skips the synchronized block see a fully built instance
        // written by another thread.
        @Volatile
        private var instance:SocketManager? = null

        // Double-checked locking: the second null check inside synchronized stops two threads that
        // both passed the first check from each creating an instance.
        fun getInstance():SocketManager{
            if (instance == null){
                synchronized(this) {
                    if (instance == null) {
                        instance = SocketManager()
                    }
                }
            }
            return instance!!
        }
    }


    // глобальные методы

    private fun isSocketClosed():Boolean{
        // True when webSocket is null or not open, because the null-safe chain yields null and the
        // elvis turns that into false before negation.
        return (!(webSocket?.isOpen ?: false))
    }

    /**
     * Stage 2 matches no branch on an open socket, so repeated calls while waiting for auth_ok
     * send nothing.
     */
    fun syncAuthState(){

        val myApplication = App.instance

        FileLogger.logInfo(tag, "Current auth state = " + myApplication!!.authStage)

        val socketState =
            if (webSocket != null) {
                "Current WebSocket state = " + webSocket!!.state
            } else {
                "Current WebSocket is NULL"
            }

        FileLogger.logInfo(tag, socketState)

        if (webSocket != null && webSocket!!.isOpen) {

            // 0: not authenticated yet, 1: authenticated, 2: auth request sent
            when (myApplication.authStage) {

                0 -> {

                    // The stage is set to 2 before sending, so an overlapping call cannot send a
                    // second auth request.
                    myApplication.authStage = 2

                    FileLogger.logInfo(tag, "Auth state changed to " + myApplication.authStage)

                    val params: MutableMap<String, Any?> = mutableMapOf()

                    // Requires a stored password; `!!` throws if ConfigPrefs.password is null.
                    params["password"] = ConfigPrefs.password!!

                    params["auto"] = true

                    sendRequest(

                        JsonMessageBuilder.buildMessage(

                            "auth",

                            MessageIds.nextId(),

                            params

                        )

                    )
                }

                // Once authenticated, each call only sends a ping to keep the session exercised.
                1 -> {

                    sendRequest(

                        JsonMessageBuilder.buildMessage(

                            "ping",

                            MessageIds.nextId(),

                            null
                        )
                    )
                }
            }

        } else if (webSocket == null || (webSocket != null && webSocket!!.state != WebSocketState.CONNECTING)) {

            // A new socket needs a fresh auth, so the state restarts at 0. This is skipped while
            // the state is CONNECTING, so a pending connection is not replaced.
            myApplication.authStage = 0

            // Reached for a null socket or any state other than CONNECTING, e.g. CLOSED after a
            // drop.
            createWebSocket()
        }
    }

    /**
     * Exceptions from sendText are caught and logged, so callers never see a send failure and
     * cannot tell whether the message went out.
     */
    fun sendRequest(request:JSONObject){

        try {
            // When isOpen is false the request is only logged and dropped, with no queueing or retry.
            if (webSocket != null && webSocket!!.isOpen) {

                FileLogger.logInfo(tag, "sendRequest $request")

                webSocket!!.sendText(request.toString())

            } else {

                FileLogger.logInfo(tag, "socket CLOSED (ws != null is " + (webSocket != null) + ")")
            }
        } catch (e: Exception) {
            FileLogger.logError(tag, "sendRequest error: ${e.message}")
        }
    }

    /**
     * Removes every registered callback of the same runtime class before adding, e.g. [A1, B1]
     * plus A2 gives [B1, A2]; the iterator's remove avoids a ConcurrentModificationException while
     * scanning.
     */
    fun addCallback(socketCallback: SocketCallback){

        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            if (iterator.next()::class.java == socketCallback::class.java) {
                iterator.remove()
            }
        }

        FileLogger.logInfo(tag, "addedCallback ${socketCallback::class.java.name}")

        callbacks.add(socketCallback)
    }

    fun removeCallback(socketCallback: SocketCallback){
        // Removes by equality; an instance already evicted by addCallback is simply not found.
        callbacks.remove(socketCallback)
    }

    fun setState(state:String, reason:String, objectNumber: Int?, force:Boolean){
        setStateInternal(state, reason, objectNumber, force, null)
    }

    fun setStateWithTime(state:String, reason:String, objectNumber: Int?, force:Boolean, datetime: JSONObject?){
        setStateInternal(state, reason, objectNumber, force, datetime)
    }

    /**
     * Compares with the persisted state: "idle" to "idle" with force false sends and stores
     * nothing. The new state is stored after sendRequest, so it is kept locally even when the
     * socket is closed and the message is dropped.
     */
    private fun setStateInternal(state:String, reason:String, objectNumber: Int?, force:Boolean, datetime: JSONObject?){

        FileLogger.logInfo(tag, "Trying to set new state $state")

        val fromState = AlarmStatePrefs.state

        if (fromState != state || force) {

            // A null objectNumber becomes JSONObject.NULL, so "object_number" is still present in
            // the JSON with a null value instead of being left out.
            val params: MutableMap<String, Any?> = mutableMapOf(

                "from_state" to fromState,
                "to_state" to state,
                "reason" to reason,
                "object_number" to (objectNumber ?: JSONObject.NULL)
            )

            val message = JsonMessageBuilder.buildMessage("state_changed", MessageIds.nextId(), params)

            // The given datetime overwrites both the message's "datetime" and the metadata's
            // "sent_date", so the server sees the original event time rather than the send time.
            if (datetime != null) {
                message.getJSONObject("message").put("datetime", datetime)
                message.getJSONObject("metadata").put("sent_date", datetime)
            }

            sendRequest(message)

            AlarmStatePrefs.setState(state)
        }
    }

    /**
     * Callbacks are cleared before the logout message is sent, so no registered callback receives
     * any later socket traffic.
     */
    fun logout(reason:String){

        FileLogger.logInfo(tag, "Clear all callbacks")
        callbacks.clear()

        val params: MutableMap<String, Any?> = mutableMapOf("reason" to reason)

        val message = JsonMessageBuilder.buildMessage("logout", MessageIds.nextId(), params)

        sendRequest(message)
    }

    // socket callbacks

    fun notifyConnected(){

        // Runs on the listener's thread from onConnected, not on the main thread.
        for (callback in callbacks) {

            FileLogger.logInfo(tag, "socketCallbacks = ${callback::class.java.name}")

            callback.onConnected()
        }
    }

    /**
     * With no network every error becomes the connection-lost text; with network, hostname or
     * connect failures map to connection-lost, text containing "408" maps to the 408 string, and
     * anything else passes through unchanged.
     */
    fun onSocketError(msg:String){

        var errorMsg = msg

        if (NetworkUtil.isNetworkAvailable()) {

            if (errorMsg.contains("Failed to resolve hostname") ||
                errorMsg.contains("Failed to connect")) {

                errorMsg = App.instance!!.resources.getString(R.string.error_connection_lost)

            } else if (errorMsg.contains("408")) {

                errorMsg = App.instance!!.resources.getString(R.string.error_connection_408)
            }

        } else {

            errorMsg = App.instance!!.resources.getString(R.string.error_connection_lost)
        }

        for (callback in callbacks) {

            callback.onError(Throwable(errorMsg))
        }
    }

    fun onSocketMessage(msg:String){

        FileLogger.logInfo(tag, "onSocketSuccessData count=${callbacks.size}")

        // The bound is read once, and the inner check skips indexes that no longer exist when a
        // callback removes entries during onSuccess.
        for (i in 0 until callbacks.size){
            if (i < callbacks.size) {
                callbacks[i].onSuccess(msg)
            }
        }
    }

    /**
     * Sends the current state again with force set and reason "authenticated", so the server gets
     * it even though it has not changed.
     */
    fun onAuthOkMessage(json: JSONObject) {

        val myApplication = App.instance!!

        myApplication.authStage = 1

        setState(AlarmStatePrefs.state, "authenticated", ConfigPrefs.alarm?.object_number, true)

        val params = Bundle()

        params.putString("UID", json.optString("guard_name"))

        ConfigPrefs.authOk = json.toString()

        // Tracks a "login" event whose "UID" is the guard_name from the auth_ok message, or an
        // empty string when that key is missing.
        App.instance!!.trackEventWithParams("login", params)

        // Queued items are replayed in stored order, right after login.
        val reportItems = ReportQueue.loadQueue().list

        // The queue is cleared afterwards whether or not each send went out.
        if (reportItems.size > 0) {

            for (command in reportItems) {

                // REPORT and RECLOSE items are resent as stored; other types are ignored but are
                // still cleared afterwards.
                when (command.type) {

                    ReportQueue.ReportType.REPORT -> {
                        sendRequest(JSONObject(command.data))
                    }

                    ReportQueue.ReportType.ARRIVED -> {

                        val message = JSONObject(command.data)

                        // The stored datetime is reused, so the state change carries the original
                        // press time. With force set it is sent even though the state already
                        // became alarm_arrived when the press was queued.
                        val datetime = message.getJSONObject("message")
                            .getJSONObject("datetime")
                        sendRequest(JSONObject(command.data))
                        setStateWithTime("alarm_arrived",
                            "arrived_pressed_by_guard", null, true,
                                datetime)
                    }

                    ReportQueue.ReportType.RECLOSE -> {
                        sendRequest(JSONObject(command.data))
                    }

                    else -> {

                    }
                }
            }

            ReportQueue.clearQueue()
        }
    }

    /**
     * Also runs for any message while the state is alarm_prompt; setState is unforced, so only the
     * first call sends "state_changed", while the sound plays on every call.
     */
    fun onAlarmMessage(json: JSONObject) {

        setState("alarm_prompt", "alarm_received", null, false)

        var alarm: Alarm? = null

        // A real "alarm" message is stored and clears any pending cancel; any other message falls
        // back to the stored alarm.
        if (json.getString("type") == "alarm") {

            ConfigPrefs.setAlarmData(json.toString())

            ConfigPrefs.cancelAlarmType = null

            alarm = Gson().fromJson(json.toString(), Alarm::class.java)
        }
        else {

            alarm = ConfigPrefs.alarm
        }

        FileLogger.logInfo(tag, "alarm = $alarm")

        if (alarm != null) {

            FileLogger.logInfo(tag, " alarm_type = ${alarm.alarm_type}")

            // A null or "alarm" type plays "alarm_sign" and "panic_button" plays "alarm_button";
            // any other type plays nothing.
            if (alarm.alarm_type == "alarm" || alarm.alarm_type == null) {

                App.instance!!.playSound("alarm_sign", false)
            }
            else if (alarm.alarm_type == "panic_button") {

                App.instance!!.playSound("alarm_button", false)
            }
        }
    }

    /**
     * Runs for "alarm_cancel" and for every message while a cancel JSON is stored. closeState is
     * read before any state change, so a cancel arriving in "idle" plays no sound.
     */
    fun onAlarmCancelMessage(json: JSONObject, cancel_alarm: String?) {

        val alarmState = AlarmStatePrefs.state

        val closeState = ("idle" != alarmState)

        if (json.getString("type") == "alarm_cancel") {

            // Only for "alarm" or "alarm_arrived" is the cancel kept, which makes onTextMessage
            // call this method for later messages too.
            if (alarmState == "alarm" || alarmState == "alarm_arrived") {

                ConfigPrefs.cancelAlarmType = json.toString()
            }

            ConfigPrefs.setAlarmData(null)

            // From alarm_prompt or idle the state passes through alarm_cancel_prompt to idle at
            // once, sending two "state_changed" messages; other states stop at
            // alarm_cancel_prompt.
            if (alarmState == "alarm_prompt" || alarmState == "idle") {

                setState("alarm_cancel_prompt", "alarm_cancel_received", null, false)

                setState(
                    "idle",
                    "cancel_accepted_by_guard",
                     null, false)

            } else {

                setState("alarm_cancel_prompt",
                    "alarm_cancel_received", null, false)
            }
        }
        if (closeState) {

            var cancel_alarm_json = json
            // A stored cancel JSON takes priority over the current message when reading the
            // reason.
            if (cancel_alarm != null) cancel_alarm_json = JSONObject(cancel_alarm)

            // A missing reason counts as "operator_action", which plays "alarm_group_cancel"; any
            // other reason plays "alarm_cancel".
            val reason = if (cancel_alarm_json.has("reason")) cancel_alarm_json.getString("reason") else "operator_action"

            if (reason == "operator_action") App.instance!!.playSound("alarm_group_cancel", true)
            else App.instance!!.playSound("alarm_cancel", true)
        }
    }

    // network callback

    // repeats the request five seconds after each completion
    private object RepeatDelay {

        fun delayCompletion(completed: Observable<Any>): ObservableSource<*> {

            // Observable.delay runs on RxJava's computation scheduler by default, so the
            // resubscription is triggered from that thread.
            return completed.delay(5, TimeUnit.SECONDS)
        }
    }

    private fun buildSocketUrl(url: String?): String {

        return url!!.replace("https", "wss", false) + "/websocket"
    }

    /**
     * Does nothing unless the socket is null or not open; connection results arrive later through
     * the listener, and a ConfigPrefs.config that is null throws.
     */
    fun createWebSocket(){

        FileLogger.logInfo(tag, "createWebSocket")

        if (isSocketClosed()) {

            val sslContext = SslContexts.create("TLS")

            val config = ConfigPrefs.config!!

            webSocket = WebSocketFactory()

                .setSSLContext(sslContext)

            .setVerifyHostname(false)

            .setConnectionTimeout(10000)

            .createSocket(buildSocketUrl(config.tablet_sockjs))

            .setPingInterval(60000)

            .setPongInterval(60000)

            .addExtension("permessage-deflate")

            .addListener(object : WebSocketAdapter() {

                // Alarm handling runs only when a non-empty password is stored; otherwise the raw
                // text only reaches the callbacks. Text without a "message" object makes
                // getJSONObject throw.
                override fun onTextMessage(socket: WebSocket?, text: String?) {

                    super.onTextMessage(socket, text)

                    FileLogger.logInfo(tag, "onTextMessage $text")

                    val password = ConfigPrefs.password

                    if (password != null && password.isNotEmpty()) {

                        val json = JSONObject(text!!).getJSONObject("message")

                        if (json.getString("type") == "auth_ok") {

                            onAuthOkMessage(json)
                        }
                        // Matches any incoming message while the state is alarm_prompt, not only
                        // alarms, so the alarm sound replays on such messages.
                        if (json.getString("type") == "alarm" || AlarmStatePrefs.state == "alarm_prompt") {

                            onAlarmMessage(json)
                        }

                        val cancel_alarm = ConfigPrefs.cancelAlarmType

                        if (json.getString("type") == "alarm_cancel" || cancel_alarm != null) {

                            onAlarmCancelMessage(json, cancel_alarm)
                        }
                    }

                    // Callbacks get the raw text after the handlers above, so they see the alarm
                    // state and stage already updated.
                    onSocketMessage(text!!)
                }

                override fun onConnected(socket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {

                    super.onConnected(socket, headers)

                    FileLogger.logInfo(tag, "onConnected")

                    notifyConnected()
                }

                override fun onError(socket: WebSocket?, exception: WebSocketException?) {

                    super.onError(socket, exception)

                    // Passes only the exception's message to onSocketError; `!!` throws if either
                    // the exception or its message is null.
                    onSocketError(exception!!.message!!)
                }

                override fun onDisconnected(
                    socket: WebSocket?, serverFrame: WebSocketFrame?,
                    clientFrame: WebSocketFrame?, closedByServer: Boolean
                ) {
                    super.onDisconnected(socket, serverFrame, clientFrame, closedByServer)

                    FileLogger.logInfo(tag, "onDisconnected")

                    // Only while the alarm service is STARTED is stage 1 or 2 dropped to 0, so the
                    // next syncAuthState on a new socket sends auth again.
                    if (AlarmServiceStore.getServiceState(App.instance!!.applicationContext) == ServiceState.STARTED) {

                        val authStage = App.instance!!.authStage
                        if (authStage == 1 || authStage == 2) {

                            App.instance!!.authStage = 0

                            FileLogger.logInfo(
                                tag,
                                "Auth state changed to " + App.instance!!.authStage
                            )
                        }
                    }
                }
            }).connectAsynchronously()
        }
    }

    fun fetchServerConfig(pin: String, callback:ResultCallback){

        val myApplication = App.instance

        if(myApplication != null) {

            val api: NetworkConfigAPI? = myApplication.configApi

            if (api != null) {

                // The request runs on the IO scheduler and its result is delivered on the main
                // thread. Nothing happens if App.instance or configApi is null, and the
                // subscription is not returned.
                api.getServerConfig(pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->

                        FileLogger.logInfo(tag, "TRY getServerConfig result - $result")

                        callback.onSuccess(result)

                    }, { error ->

                        FileLogger.logError(tag, "ERROR getServerConfig WITH CODE - " + error.message)

                        callback.onError(mapError(error))
                    })
            }
        }
    }

    /**
     * Polls: after each completed fetch it waits five seconds and fetches again, and errors
     * resubscribe up to three times before onError ends the polling. The returned Disposable is
     * the only way to stop it, and results are not moved to the main thread.
     */
    fun fetchObject(objectNumber: Int, session_token: String, callback:ResultCallback): Disposable?{

        FileLogger.logInfo(tag, "TRY getObject object_number - $objectNumber")

        val myApplication = App.instance

        if(myApplication != null) {

            val api: NetworkObjectAPI? = myApplication.objectApi

        if (api != null) {

            // Uses the stored password as the pin; `!!` throws if it is null.
            val pin = ConfigPrefs.password!!

            val objectResponse: Observable<ObjectResponse> = api.getObject(pin, session_token, objectNumber)

            return objectResponse.subscribeOn(Schedulers.io())

                .repeatWhen { completed -> RepeatDelay.delayCompletion(completed) }

                .retry(3)
                .subscribe({ result ->

                    FileLogger.logInfo(tag, "TRY getObject result - $result")

                    callback.onSuccess(result.response)

                }, { error ->

                    FileLogger.logError(tag, "ERROR getObject WITH CODE - " + error.message)

                    callback.onError(mapError(error))
                })
        }
        }
        // Returned when App.instance or objectApi is null, so nothing is polled.
        return null
    }

    /**
     * HttpException yields its raw HTTP status (a 404 response gives ErrorResult(404)),
     * UnknownHostException yields 106, and any other error or failed parse leaves 0.
     */
    private fun mapError(e: Throwable):ErrorResult{

        var errorCode = 0

        when(e) {

            is HttpException -> {

                try {

                    errorCode = e.response()!!.raw().code

                    FileLogger.logInfo(tag, "TRY Parsing Refresh result raw - " + e.response()!!.raw())

                } catch (exception: Throwable) {

                    FileLogger.logError(tag, "ERROR Parsing Refresh result - $exception")

                }
            }

            is UnknownHostException -> {

                errorCode = 106
            }
        }
        return ErrorResult(errorCode)
    }
}
