/*
 * Android application object that publishes itself and its resources through static fields, builds
 * two Retrofit APIs at startup and tracks whether any activity is visible. onCreate sets the
 * statics first, then builds the APIs, and only then registers for activity callbacks, so counting
 * starts with activities launched after that point. The foreground flag changes only when the
 * started-activity count crosses between zero and one and the stopping activity is not being
 * recreated for a configuration change.
 */
package com.renrador.gbr

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.test.espresso.idling.CountingIdlingResource
import app.util.AlarmSoundPlayer
import app.util.ConfigPrefs
import app.util.FileLogger
import com.renrador.gbr.network.NetworkConfigAPI
import com.renrador.gbr.network.NetworkObjectAPI
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class App : Application(), Application.ActivityLifecycleCallbacks {

    private val logTag = App::class.java.simpleName

    var configApi: NetworkConfigAPI? = null
        private set
    var objectApi: NetworkObjectAPI? = null
        private set

    var longitude: Double? = null
    var latitude: Double? = null

    var authStage = 0

    private var inForeground = true

    private var startedActivityCount = 0

    /**
     * Set in onActivityStopped and read by the next onActivityStarted. On rotation, the stop drops
     * the count to 0 with this true, and the restart raises it to 1 and still sees it true, so
     * neither call logs or flips the flag.
     */
    private var changingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1 && !changingConfigurations) {
            FileLogger.logInfo(logTag, "App enters foreground")
            inForeground = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Read before the decrement so that both the check below and the following start know
        // whether this stop is part of a recreation.
        changingConfigurations = activity.isChangingConfigurations
        startedActivityCount--
        if (startedActivityCount == 0 && !changingConfigurations) {
            FileLogger.logInfo(logTag, "App enters background")
            inForeground = false
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()
        instance = this
        appResources = this.baseContext.resources
        setupNetwork()
        registerActivityLifecycleCallbacks(this)
    }

    fun playSound(sound: String, looped: Boolean) {
        AlarmSoundPlayer.playSound(sound, this, looped)
    }

    fun setupNetwork() {
        // Lenient parsing lets both APIs accept JSON that strict Gson would reject.
        val gson = GsonBuilder().setLenient().create()
        val logInterceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor logs nothing.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
        client.addInterceptor(logInterceptor)
        // The base URL comes from the gbr.config.url system property when it is set, and otherwise
        // from the built-in default. Scalars is added before Gson so plain String bodies are not
        // parsed as JSON.
        configApi = Retrofit.Builder()
                .baseUrl(System.getProperty("gbr.config.url", "https://config.example/")!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.build())
                .build()
                .create(NetworkConfigAPI::class.java)

        // Needs ConfigPrefs.config and its webgate to be non-null when onCreate runs, or !!
        // throws. Each client.build() makes a separate client from the shared builder.
        objectApi = Retrofit.Builder()
                .baseUrl(ConfigPrefs.config!!.webgate!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.build())
                .build()
                .create(NetworkObjectAPI::class.java)
    }

    fun trackEvent(eventName: String) {
//        todo, когда понадобится
    }

    fun trackEventWithParams(eventName: String, params: Bundle) {
//        todo, когда понадобится
    }

    val isInForeground: Boolean
        get() = inForeground

    /**
     * Counter for Espresso synchronization. release decrements only when the counter is not idle,
     * so extra releases never push the count below zero.
     */
    object IdlingHolder {
        @JvmField
        val idlingResource = CountingIdlingResource("GLOBAL")
        fun release() {
            if (!idlingResource.isIdleNow()) {
                idlingResource.decrement()
            }
        }
        fun acquire() = idlingResource.increment()
    }

    companion object {
        @JvmField
        var instance: App? = null
        @JvmField
        var appResources: Resources? = null

        fun getInstance(): App? {
            return instance
        }

        fun getAppResources(): Resources? {
            return appResources
        }
    }


}
