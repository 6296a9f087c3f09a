/*
 * Stores and reads app settings. The password goes through EncryptedPrefs; the server config,
 * flags, PIN, and alarm and object JSON go to one plain private preference file. Each accessor
 * first gets a context from App.instance and then reads or writes a single key. Writes use commit,
 * so the data is on disk before the setter returns. The config getter parses stored JSON with Gson
 * and falls back to the embedded default JSON, which isDefaultConfig also compares against. The
 * password and config setters update the in-memory cache along with storage, so later reads skip
 * the disk.
 */
package app.util

import android.content.Context.MODE_PRIVATE
import com.renrador.gbr.App
import com.renrador.gbr.network.input.Alarm
import com.renrador.gbr.network.input.ObjectData
import com.renrador.gbr.network.output.ConfigResponse
import com.google.gson.Gson

/**
 * Settings kept in one private preference file, the password in EncryptedPrefs. Only the password
 * and the config are cached in memory. Every accessor needs App.instance: without it, reads return
 * fixed fallbacks and writes are skipped silently.
 */
object ConfigPrefs {
    private val tag = ConfigPrefs::class.java.simpleName
    /**
     * Filled by the first read that has a context, or by setPassword; once non-null, the getter
     * returns it without touching EncryptedPrefs.
     */
    private var cachedPassword: String? = null
    /**
     * Filled by the first config read that has a context, or by the setter; once non-null, later
     * reads skip JSON parsing.
     */
    private var cachedConfig: ConfigResponse? = null
    val password: String?
        get() {
            // Only presence is logged; a stored value is masked as *** before it is written to the
            // log.
            FileLogger.logInfo(tag, "getPreferencePassword - ${if (cachedPassword == null) "null" else "***"}")
            if (cachedPassword == null) {
                App.instance?.applicationContext?.let {
                    // A missing key yields the empty default, and that value is cached like any
                    // other, so later reads return it without asking EncryptedPrefs again.
                    cachedPassword = EncryptedPrefs.getPrefs().getString(
                        TAG_SHARED_PREFERENCES_CONFIG_ALARM_PASSWORD, "")
                    return cachedPassword
                }
                // Without a context the fallback is returned and nothing is cached, so a later
                // call with a context still reads storage.
                return ""
            }
            return cachedPassword
        }

    /**
     * Commits to encrypted storage and then updates the cache; with no context, neither storage
     * nor cache changes.
     */
    fun setPassword(password: String?) {
        App.instance?.applicationContext?.let {
            EncryptedPrefs.getPrefs()
                .edit().apply {
                    putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_PASSWORD, password)
                    commit()
                }
            cachedPassword = password
        }
    }

    var config: ConfigResponse?
        get() {
            FileLogger.logInfo(tag, "getPreferenceConfigJson - $cachedConfig")
            if (cachedConfig == null) {
                App.instance?.applicationContext?.let {
                    // If no config was ever saved, the embedded default JSON is parsed instead, so
                    // a fresh install reads the default config.
                    val json = it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                        .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_CONFIG, defaultConfigJson)
                    val gson = Gson()
                    // the cached and the returned config are separate instances
                    cachedConfig = gson.fromJson(json, ConfigResponse::class.java)
                    return gson.fromJson(json, ConfigResponse::class.java)
                }
                // Without a context the default JSON is parsed again on every call and nothing is
                // cached.
                return Gson().fromJson(defaultConfigJson, ConfigResponse::class.java)
            }
            return cachedConfig
        }
        set(config) {
            App.instance?.applicationContext?.let {
                // Cache and stored JSON change together only when a context exists; without one
                // the setter does nothing at all.
                cachedConfig = config
                FileLogger.logInfo(tag, "setPreferenceConfig set - $cachedConfig")
                it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .edit().apply {
                        // Gson writes the whole object as JSON, the same form the getter parses
                        // back.
                        putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_CONFIG, Gson().toJson(config))
                        commit()
                    }
            }
        }

    /**
     * Fallback config used when no config is stored or no context exists, and the reference value
     * for isDefaultConfig.
     */
    private const val defaultConfigJson = """{
    "name": "Пример Сервиса",
    "tablet_sockjs": "https://tablet.service.example/tablet/sockjs",
    "webgate": "https://wheel.service.example/",
    "object_images": "https://storage.yandexcloud.net/example-object-images",
    "dispatcher": "disp.service.example",
    "video_frontend": "http://%(device_id)s.video.service.example",
    "video_vpn": [
        ["remote vpngate.video.service.example 1192 udp"],
        ["remote vpngate.video.service.example 1194 udp"],
        ["remote vpngate.video.service.example 443 tcp"]
    ],
    "video_crl": ["http://crl.video.service.example"],
    "video_upd": ["http://upd.video.service.example"]
}"""

    /**
     * Reads config through the getter, which may load and cache it, and then compares it by equals
     * with a freshly parsed copy of the default JSON.
     */
    val isDefaultConfig: Boolean
        get() {
            val response = config
            return Gson().fromJson(defaultConfigJson, ConfigResponse::class.java) == response
        }

    /**
     * A missing key and a missing context both read as false.
     */
    val isDemo: Boolean
        get() {
            App.instance?.applicationContext?.let {
                return it
                    .getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_IS_DEMO, false)
            }
            return false
        }

    fun setDemo(isDemo: Boolean) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit()
                .putBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_IS_DEMO, isDemo)
                .commit()
        }
    }

    /**
     * Defaults to false, both when the key was never written and when there is no context.
     */
    val isTermOfServiceAccepted: Boolean
        get() {
            App.instance?.applicationContext?.let {
                return it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_ACCEPT_TERM_OF_SERVICE, false)
            }
            return false
        }

    fun setTermOfServiceAccepted(isAccepted: Boolean) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit()
                .putBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_ACCEPT_TERM_OF_SERVICE, isAccepted)
                .commit()
        }
    }
    /**
     * Unlike the other flags, a missing key defaults to true, so a fresh install reports a first
     * launch until false is stored; without a context it reports false.
     */
    val isFirstLaunch: Boolean
        get() {
            App.instance?.applicationContext?.let {
                return it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_FIRST_LAUNCH, true)
            }
            return false
        }

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit().apply {
                    putBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_FIRST_LAUNCH, isFirstLaunch)
                    commit()
                }
        }
    }

    /**
     * Returns null when nothing was stored or no context exists; otherwise Gson parses the stored
     * JSON into an Alarm.
     */
    val alarm: Alarm?
        get() {
            App.instance?.applicationContext?.let {
                val alarmJson = it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_ALARM_DATA, null)
                return alarmJson?.let {
                    Gson().fromJson(alarmJson, Alarm::class.java)
                }
            }
            return null
        }

    /**
     * Takes raw JSON text rather than an Alarm and stores it unchanged; the alarm getter parses
     * it, so the text must be valid Alarm JSON.
     */
    fun setAlarmData(alarmData: String?) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit()
                .putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_ALARM_DATA, alarmData)
                .commit()
        }
    }

    /**
     * Returns null when no JSON was stored or no context exists; otherwise the stored text is
     * parsed into ObjectData.
     */
    val objectData: ObjectData?
        get() {
            App.instance?.applicationContext?.let {
                val objectDataJson = it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_OBJECT_DATA, null)
                return objectDataJson?.let {
                    Gson().fromJson(objectDataJson, ObjectData::class.java)
                }
            }
            return null
        }

    /**
     * Stores the JSON text as given; objectData parses it on each read, and nothing is cached.
     */
    fun setObjectData(objectDataJson: String?) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit()
                .putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_OBJECT_DATA, objectDataJson)
                .commit()
        }
    }

    fun setServerPin(serverPin: String?) {
        App.instance?.applicationContext?.let {
            it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                .edit().apply {
                    putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_SERVER_PIN, serverPin)
                    commit()
                }
        }
    }
    /**
     * A missing key reads as the fixed default "0000", while a missing context gives null, so
     * callers can tell these two cases apart.
     */
    val serverPin: String?
        get() {
            App.instance?.applicationContext?.let {
                return it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_SERVER_PIN, "0000")
            }
            return null
        }

    /**
     * Wall-clock milliseconds since the epoch, read fresh on each access and never stored.
     */
    val currentTime: Long
        get() = System.currentTimeMillis()

    var isAwareHuaweiUser: Boolean
        get() {
            App.instance?.applicationContext?.let {
                return it
                    .getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_AWARE_HUAWEI_USER, false)
            }
            return false
        }
        set(isAwareHuaweiUser) {
            App.instance?.applicationContext?.let {
                it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .edit().apply {
                        putBoolean(TAG_SHARED_PREFERENCES_CONFIG_ALARM_AWARE_HUAWEI_USER, isAwareHuaweiUser)
                        commit()
                    }
            }
        }
    /**
     * A missing key and a missing context both read as null.
     */
    var authOk: String?
        get() {
            App.instance?.applicationContext?.let {
                return it
                    .getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_AUTH_OK, null)
            }
            return null
        }
        set(value) {
            App.instance?.applicationContext?.let {
                it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .edit().apply {
                        putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_AUTH_OK, value)
                        commit()
                    }
            }
        }
    /**
     * The backing field holds the last value read or set. Each read with a context refreshes it
     * from storage; without a context, the getter returns the remembered value.
     */
    var cancelAlarmType: String? = null
        get() {
            App.instance?.applicationContext?.let {
                field = it
                    .getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                    .getString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_CANCEL_ALARM_TYPE, null)
            }
            return field
        }
        set(value) {
            // The field updates whenever App.instance exists, even if its context is null; in that
            // case only memory changes.
            App.instance?.let { app ->
                field = value
                app.applicationContext?.let {
                    it.getSharedPreferences(TAG_SHARED_PREFERENCES_CONFIG_ALARM, MODE_PRIVATE)
                        .edit().apply {
                            putString(TAG_SHARED_PREFERENCES_CONFIG_ALARM_CANCEL_ALARM_TYPE, value)
                            commit()
                        }
                }
            }
        }

    /**
     * Name of the plain preference file that holds every setting here except the password.
     */
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM = "sharedPreferences_config_alarm"
    /**
     * This key is used in the encrypted file, not in the plain one.
     */
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_PASSWORD = "PASSWORD_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_CONFIG = "CONFIG_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_IS_DEMO = "IS_DEMO_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_ALARM_DATA = "ALARM_DATA_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_AWARE_HUAWEI_USER = "AWARE_HUAWEI_USER_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_CANCEL_ALARM_TYPE = "CANCEL_ALARM_TYPE_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_OBJECT_DATA = "OBJECT_DATA_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_SERVER_PIN = "SERVER_PIN_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_AUTH_OK = "AUTH_OK_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_ACCEPT_TERM_OF_SERVICE = "ACCEPT_TERM_OF_SERVICE_KEY"
    private const val TAG_SHARED_PREFERENCES_CONFIG_ALARM_FIRST_LAUNCH = "FIRST_LAUNCH_KEY"
}
