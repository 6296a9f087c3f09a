/*
 * Turns the stored alarm state into the fields the main screen's layouts bind to. State changes
 * end in showState, which reads ConfigPrefs.alarm, sets titles, icons and report flags, starts or
 * stops the object fetch, and posts screenState. init calls it with the stored state, guard
 * actions call it after SocketManager.setState, and onSuccess calls it when the stored state
 * differs from the shown one. showObject fills the object, zone, customer and photo fields from
 * the alarm plus cached or fetched ObjectData. onCleared ends the fetch and the socket
 * registration.
 */
package com.renrador.gbr.ui.main

import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.socket.ResultCallback
import app.socket.SocketCallback
import app.socket.SocketManager
import app.socket.MessageIds
import app.util.AlarmStatePrefs
import app.util.ConfigPrefs
import app.util.DateHelper
import app.util.Event
import app.util.JsonMessageBuilder
import app.util.ReportQueue
import app.util.ZoneSorter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.network.input.Alarm
import com.renrador.gbr.network.input.AuthOk
import com.renrador.gbr.network.input.Customer
import com.renrador.gbr.network.input.CustomerExtended
import com.renrador.gbr.network.input.ObjectData
import com.renrador.gbr.network.input.ZoneExtended
import com.renrador.gbr.service.EndlessService
import com.renrador.gbr.utils.Actions
import errors.ErrorResult
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Activity-scoped state of the main screen: the stored alarm state decides the fragment, the stored
 * auth answer, alarm and object fill the fields, and socket messages (this is a SocketManager
 * callback) move it on. Socket and REST callbacks arrive off the main thread: LiveData is posted.
 */
class MainViewModel : ViewModel(), SocketCallback {

    val hasZones = ObservableField(false)
    val hasPhotos = ObservableField(false)
    val hasCustomers = ObservableField(false)
    val hasAlarmZones = ObservableField(false)
    val hasCoord = ObservableField(false)
    val showNeedReclose = ObservableField(false)
    val showReportsAfterArrive = ObservableField(false)
    val showIsArrived = ObservableField(false)
    val showReportsBeforeArrive = ObservableField(false)
    val showReportWindow = ObservableField(false)
    /**
     * The only report flag that starts true.
     */
    val showReport = ObservableField(true)
    val showReportedReclose = ObservableField(false)
    val isLoading = ObservableField(false)
    val isArmed = ObservableField(false)
    val isExtendedList = ObservableField(false)
    /**
     * Read from ConfigPrefs once, when the model is built; nothing here sets it again, so logout's
     * setDemo(false) leaves it unchanged.
     */
    val isDemo = ObservableField(ConfigPrefs.isDemo)
    val menuId = ObservableField(R.menu.bottom_navigation_menu)
    val extendedItemCount = ObservableField(0)
    val imageAlert = ObservableField(R.drawable.ic_alarm)
    val connectionMessage = ObservableField("")
    val titleFragment = ObservableField("")
    val locationDescription = ObservableField("")
    val guardComment = ObservableField("")
    val objectName = ObservableField("")
    val armDisarmText = ObservableField("")
    val address = ObservableField("")
    val title = ObservableField("")
    val guardName = ObservableField("")
    val customers = ObservableField<List<Customer>>(emptyList())

    val messageEvents = MutableLiveData<Event<String>>()
    /**
     * Holds 0 to 3, set by navigationListener.
     */
    val tabSelection = MutableLiveData(0)
    val afterArrivedTemplates = MutableLiveData<List<String>>(emptyList())
    val beforeArrivedTemplates = MutableLiveData<List<String>>(emptyList())
    val alarmZoneItems = MutableLiveData<List<ZoneExtended>>(emptyList())
    val zoneExtendedItems = MutableLiveData<List<ZoneExtended>>(emptyList())
    val alarmZoneExtendedItems = MutableLiveData<List<ZoneExtended>>(emptyList())
    val customerExtendedList = MutableLiveData<List<CustomerExtended>>(emptyList())
    val customerExtendedUnmatched = MutableLiveData<List<CustomerExtended>>(emptyList())
    /**
     * Unlike the other lists it has no initial value until showObject posts one.
     */
    val images = MutableLiveData<List<String>?>()

    enum class Destination { Login }

    /**
     * Any value here makes MainActivity open the login and finish.
     */
    val navigation = MutableLiveData<Destination>()

    /** The alarm state whose screen MainActivity shows. */
    val screenState = MutableLiveData(AlarmStatePrefs.state)

    /**
     * Maps the tab id to tabSelection: actionInfo gives 2 and any unknown id gives 0. Returning
     * true lets the item show as selected, and value is set directly because the listener runs on
     * the main thread.
     */
    val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        tabSelection.value = when (item.itemId) {
            R.id.actionEvents -> 1
            R.id.actionInfo -> 2
            R.id.actionTicket -> 3
            else -> 0
        }
        true
    }

    /**
     * Non-null while an object fetch is subscribed; it keeps startObjectPolling from starting a
     * second one.
     */
    private var objectPolling: Disposable? = null

    /**
     * Resolved on every use through App.instance!!, so it throws if the application instance is
     * not set.
     */
    private val resources get() = App.instance!!.resources

    init {
        // Registered before the first showState; the registration is removed only in onCleared.
        SocketManager.getInstance().addCallback(this)
        // The stored auth answer is JSON parsed with Gson; with none stored, the guard name and
        // templates keep their empty defaults.
        ConfigPrefs.authOk?.let { Gson().fromJson(it, AuthOk::class.java) }?.let { auth ->
            guardName.set(auth.guard_name ?: "")
            // init runs on the main thread, where MainActivity creates the model, so value is set
            // directly.
            beforeArrivedTemplates.value = auth.before_arrived_report_templates ?: emptyList()
            afterArrivedTemplates.value = auth.after_arrived_report_templates ?: emptyList()
        }
        // screenState was just filled from the same stored state, so this first call sets the
        // fields and polling but posts nothing.
        showState(AlarmStatePrefs.state)
    }

    // region screen state

    private fun showState(state: String) {
        val alarm = ConfigPrefs.alarm
        // A cancel prompt wins over the alarm type: alarm_cancel_prompt with a panic_button alarm
        // still gets the cancelled title and icon, and a null alarm falls to the plain alarm
        // title.
        val cancelled = state == "alarm_cancel_prompt"
        title.set(resources.getString(when {
            cancelled -> R.string.alarm_cancelled_title
            alarm?.alarm_type == "panic_button" -> R.string.alarm_panic_title
            else -> R.string.alarm_title
        }))
        imageAlert.set(when {
            cancelled -> R.drawable.ic_alarm_cancel
            alarm?.alarm_type == "panic_button" -> R.drawable.ic_alarm_button
            else -> R.drawable.ic_alarm
        })
        val arrived = state == "alarm_arrived"
        // The arrival button and the before-arrival reports show only in alarm; the after-arrival
        // reports show only in alarm_arrived.
        showIsArrived.set(state == "alarm")
        showReportsBeforeArrive.set(state == "alarm")
        showReportsAfterArrive.set(arrived)
        // After arrival the reclose hint shows until navigateRecloseReport sets
        // showReportedReclose; that field starts false, so the !! always finds a value.
        showNeedReclose.set(arrived && !showReportedReclose.get()!!)
        if (state == "alarm" || state == "alarm_arrived") {
            // The cached object is shown first, so the screen is filled before the fetch answers.
            alarm?.let { showObject(it, ConfigPrefs.objectData) }
            startObjectPolling()
        } else {
            stopObjectPolling()
        }
        // postValue is used because showState also runs from socket callbacks off the main thread;
        // MainActivity swaps the fragment when the posted state arrives.
        if (screenState.value != state) screenState.postValue(state)
    }

    /** On a return to the idle screen: a prompt that came in meanwhile is shown. */
    fun checkAlarmPrompt() {
        val state = AlarmStatePrefs.state
        // Idle and alarm states are left alone; only the two prompts re-run showState.
        if (state == "alarm_prompt" || state == "alarm_cancel_prompt") showState(state)
    }

    fun acceptAlarm(accept: Boolean) {
        val objectNumber = ConfigPrefs.alarm?.object_number
        // The cancel prompt is handled whatever accept is. The cancel is confirmed, the stored
        // alarm, object and cancel type are cleared, the reclose flag is reset for the next alarm,
        // and the sound is stopped.
        if (AlarmStatePrefs.state == "alarm_cancel_prompt") {
            SocketManager.getInstance().setState("idle", "cancel_accepted_by_guard", objectNumber, false)
            ConfigPrefs.cancelAlarmType = null
            ConfigPrefs.setAlarmData(null)
            ConfigPrefs.setObjectData(null)
            showReportedReclose.set(false)
            App.instance!!.playSound("STOP_PLAY", true)
        } else if (accept) {
            SocketManager.getInstance().setState("alarm", "alarm_accepted_by_guard", objectNumber, false)
        }
        // The state is read back from AlarmStatePrefs after setState, so the screen follows
        // whatever is now stored.
        showState(AlarmStatePrefs.state)
    }

    fun rejectAlarm() {
        // The object number is read before setAlarmData(null) clears the alarm it comes from.
        SocketManager.getInstance().setState("idle", "alarm_rejected_by_guard", ConfigPrefs.alarm?.object_number, false)
        ConfigPrefs.setAlarmData(null)
        showState(AlarmStatePrefs.state)
    }

    // endregion

    // region object

    private fun startObjectPolling() {
        // A running fetch, a missing alarm or, below, a missing session token ends the call with
        // no change.
        if (objectPolling != null) return
        val objectNumber = ConfigPrefs.alarm?.object_number ?: return
        // Demo mode reads the bundled demo_object JSON, stores it and shows it. objectPolling
        // stays null, so every showState in an alarm state loads it again; alarm!! is non-null
        // here because objectNumber came from it.
        if (ConfigPrefs.isDemo) {
            val json = App.instance!!.resources.openRawResource(R.raw.demo_object).bufferedReader().use { it.readText() }
            ConfigPrefs.setObjectData(json)
            showObject(ConfigPrefs.alarm!!, ConfigPrefs.objectData)
            return
        }
        val token = ConfigPrefs.authOk?.let { Gson().fromJson(it, AuthOk::class.java).session_token } ?: return
        // The spinner shows only when the cached object is a different one: with object 370 cached
        // and alarm 370, the cached view stays without loading.
        if (ConfigPrefs.objectData?.number != objectNumber) isLoading.set(true)
        objectPolling = SocketManager.getInstance().fetchObject(objectNumber, token, object : ResultCallback {
            override fun onSuccess(data: Any) {
                val objectData = data as ObjectData
                // The result is cached as JSON, so the next showState shows it before any fetch.
                ConfigPrefs.setObjectData(Gson().toJson(objectData))
                isLoading.set(false)
                // objectPolling stays set after a success, so later showState calls do not fetch
                // again until stopObjectPolling clears it.
                ConfigPrefs.alarm?.let { showObject(it, objectData) }
            }

            override fun onError(error: ErrorResult) {
                isLoading.set(false)
                // Cleared on error so that the next showState in an alarm state retries; the error
                // code goes into the posted message.
                objectPolling = null
                messageEvents.postValue(Event(resources.getString(R.string.error_object_load, error.code)))
            }
        })
    }

    private fun stopObjectPolling() {
        // Called on leaving the alarm states and from onCleared.
        objectPolling?.dispose()
        objectPolling = null
    }

    private fun showObject(alarm: Alarm, objectData: ObjectData?) {
        // The arm state comes from the alarm alone and is set even when the object data is missing
        // or belongs to another object. Everything after the check needs both numbers to match:
        // alarm 370 with cached object 12 updates only the arm text.
        isArmed.set(alarm.is_arm == true)
        armDisarmText.set(resources.getString(if (alarm.is_arm == true) R.string.object_armed else R.string.object_disarmed))
        if (objectData == null || objectData.number != alarm.object_number) return
        titleFragment.set(resources.getString(R.string.object_title, objectData.number))
        objectName.set(objectData.name ?: "")
        address.set(objectData.address ?: "")
        locationDescription.set(objectData.location_description ?: "")
        guardComment.set(objectData.guard_comment ?: "")
        hasCoord.set(objectData.latitude != null && objectData.longitude != null)

        // a zone with the alarm zone of the same number, alarm zones first, newest first
        val zones = ZoneSorter.sortByAlarmTime((objectData.zones ?: emptyList()).map { zone ->
            ZoneExtended(zone, alarm.alarm_zones?.firstOrNull { it.number == zone.number })
        }.toMutableList())
        // Zones with no alarm zone of their number have a null alarmZone and are left out of this
        // list.
        val alarmZones = zones.filter { it.alarmZone != null }
        hasZones.set(zones.isNotEmpty())
        hasAlarmZones.set(alarmZones.isNotEmpty())
        extendedItemCount.set(zones.size)
        // The compact list takes the first VIEWER_ZONES items: with 8 zones it gets 5 while
        // extendedItemCount is 8.
        alarmZoneItems.postValue(zones.take(VIEWER_ZONES))
        zoneExtendedItems.postValue(zones)
        // Both extended zone lists receive the same sorted list.
        alarmZoneExtendedItems.postValue(zones)

        val customerList = objectData.customers ?: emptyList()
        customers.set(customerList)
        hasCustomers.set(customerList.isNotEmpty())
        // Each customer is paired with the last customer event carrying its number, or with null
        // if there is none.
        val extended = customerList.map { customer ->
            CustomerExtended(customer, alarm.customer_events?.lastOrNull { it.number == customer.number })
        }
        customerExtendedList.postValue(extended)
        // The unmatched list is posted with the same full list as customerExtendedList.
        customerExtendedUnmatched.postValue(extended)

        val photos = objectData.images ?: emptyList()
        hasPhotos.set(photos.isNotEmpty())
        images.postValue(photos)
    }

    fun toggleMenu() {
        // The !! always finds a value because the field starts false and is only ever set to a
        // Boolean.
        isExtendedList.set(!isExtendedList.get()!!)
    }

    // endregion

    // region reports

    fun onReportClick() {
        showReportWindow.set(true)
        showReport.set(true)
    }

    fun hideReportDialog() {
        showReportWindow.set(false)
        showReport.set(false)
    }

    fun sendReport(text: String) {
        send(ReportQueue.ReportType.REPORT, mapOf("object_number" to ConfigPrefs.alarm?.object_number, "text" to text))
        // The confirmation is emitted whether send delivered, queued or, in demo mode, skipped the
        // message; value is set directly, so this runs on the main thread.
        messageEvents.value = Event(resources.getString(R.string.report_sent))
    }

    fun onArrivedClick() {
        val objectNumber = ConfigPrefs.alarm?.object_number
        // The arrival report goes out before the state change.
        send(ReportQueue.ReportType.ARRIVED, mapOf("object_number" to objectNumber))
        SocketManager.getInstance().setState("alarm_arrived", "arrived_pressed_by_guard", objectNumber, false)
        showState(AlarmStatePrefs.state)
    }

    fun navigateRecloseReport() {
        send(ReportQueue.ReportType.RECLOSE, mapOf("object_number" to ConfigPrefs.alarm?.object_number))
        // Keeps the reclose hint off in later showState calls until acceptAlarm on a cancel resets
        // it.
        showReportedReclose.set(true)
        showNeedReclose.set(false)
    }

    /** Sent at once while the socket is authenticated, else queued for the next auth_ok. */
    private fun send(type: ReportQueue.ReportType, params: Map<String, Any?>) {
        // The message takes a fresh id even when it is only queued; the queue stores its text.
        val message = JsonMessageBuilder.buildMessage(type.type, MessageIds.nextId(), params)
        // In demo mode neither branch runs, so nothing is sent or queued.
        if (App.instance!!.authStage == 1 && !ConfigPrefs.isDemo) {
            SocketManager.getInstance().sendRequest(message)
        } else if (!ConfigPrefs.isDemo) {
            ReportQueue.enqueue(ReportQueue.ReportItem(type, message.toString()))
        }
    }

    // endregion

    // region socket

    override fun onConnected() {
        connectionMessage.set("")
    }

    override fun onError(error: Throwable) {
        // A null error message clears the banner instead of showing text.
        connectionMessage.set(error.message ?: "")
    }

    override fun onSuccess(data: String) {
        connectionMessage.set("")
        // Without a server the demo's messages are routed here as the socket routes real ones.
        if (ConfigPrefs.isDemo) {
            // Only alarm and alarm_cancel are routed; other types fall through to the state check,
            // and malformed JSON makes JSONObject throw here.
            val json = JSONObject(data).getJSONObject("message")
            when (json.getString("type")) {
                "alarm" -> SocketManager.getInstance().onAlarmMessage(json)
                "alarm_cancel" -> SocketManager.getInstance().onAlarmCancelMessage(json, ConfigPrefs.cancelAlarmType)
            }
        }
        val state = AlarmStatePrefs.state
        // Every socket message re-checks the stored state, so a change made by SocketManager
        // reaches the screen through showState.
        if (state != screenState.value) showState(state)
    }

    /** Demo mode: a built-in alarm goes the way of a pushed one. */
    fun demoAlarm() {
        // One timestamp is used for the alarm, its single zone and the metadata.
        val datetime = DateHelper.toDatetimeJson(System.currentTimeMillis())
        SocketManager.getInstance().onSocketMessage("""{"message": {"type": "alarm", "alarm_type": "alarm",
            "object_number": 370, "is_arm": true, "datetime": $datetime,
            "alarm_zones": [{"number": 1, "message": "Тревога", "alarm_time": $datetime}],
            "customer_events": []}, "metadata": {"sent_date": $datetime, "id": "1"}}""")
    }

    /** Demo logout: the session ends, the service stops and the login opens. */
    fun logout() {
        // The server is told first; then the stored PIN, auth answer and demo flag are cleared,
        // the service is stopped, and navigation opens the login.
        SocketManager.getInstance().logout("logout_by_guard")
        ConfigPrefs.setPassword(null)
        ConfigPrefs.authOk = null
        ConfigPrefs.setDemo(false)
        val app = App.instance!!
        app.startService(Intent(app, EndlessService::class.java).setAction(Actions.STOP.name))
        // value is set directly, so logout must be called on the main thread, as it is from the
        // idle screen's click handler.
        navigation.value = Destination.Login
    }

    override fun onCleared() {
        // Ends the fetch and removes the callback registered in init.
        stopObjectPolling()
        SocketManager.getInstance().removeCallback(this)
        super.onCleared()
    }

    // endregion

    companion object {
        /**
         * Size of the compact zone list posted to alarmZoneItems.
         */
        private const val VIEWER_ZONES = 5
    }
}
