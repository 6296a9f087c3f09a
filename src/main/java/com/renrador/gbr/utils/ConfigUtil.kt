/*
 * Persists app settings and cached server data as key-value pairs, using one private
 * SharedPreferences file for most keys and CryptoPrefs for the two timestamps and the password.
 * Each stored value is reached through App.instance; when it or its applicationContext is null,
 * setters skip the write and getters fall back to a default or an in-memory value. Writes use
 * commit, so they finish before the setter returns, and their boolean result is ignored. The
 * server config and password are also held in memory fields that act as caches filled on first
 * read, while the cancel-alarm type is reloaded from storage on every read.
 */
package com.renrador.gbr.utils

import android.content.Context
import android.os.SystemClock
import com.renrador.gbr.App
import com.renrador.gbr.network.input.Alarm
import com.renrador.gbr.network.input.ObjectData
import com.renrador.gbr.network.output.ConfigResponse
import com.google.gson.Gson
import java.util.Calendar

/**
 * Нужен для сохранения в память устройства некоторых данных.
 */
object ConfigUtil {
    /**
     * Used by getPreferenceConfigJson when no config has been stored, and parsed again by
     * isDefaultConfig as the reference to compare against.
     */
    const val CONFIG_DEFAULT_VALUE = """{
    "name": "Тестовый сервер",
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
     * The two time keys and the password are kept in CryptoPrefs. All other keys live in the plain
     * "sharedPreferences_config_alarm" file.
     */
    const val CONFIG_CONTROL_TIME_KEY = "CONFIG_CONTROL_TIME_KEY"
    const val CONFIG_SERVER_TIME_KEY = "CONFIG_SERVER_TIME_KEY"
    const val PASSWORD_KEY = "PASSWORD_KEY"
    const val CONFIG_KEY = "CONFIG_KEY"
    const val SERVER_PIN_KEY = "SERVER_PIN_KEY"
    const val AUTH_OK_KEY = "AUTH_OK_KEY"
    const val ALARM_DATA_KEY = "ALARM_DATA_KEY"
    const val OBJECT_DATA_KEY = "OBJECT_DATA_KEY"
    const val CANCEL_ALARM_TYPE_KEY = "CANCEL_ALARM_TYPE_KEY"
    const val IS_DEMO_KEY = "IS_DEMO_KEY"
    const val ACCEPT_TERM_OF_SERVICE_KEY = "ACCEPT_TERM_OF_SERVICE_KEY"
    const val NEED_TO_SHOW_MIUI_HELP_KEY = "NEED_TO_SHOW_MIUI_HELP_KEY"
    const val FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY"
    const val AWARE_HUAWEI_USER_KEY = "AWARE_HUAWEI_USER_KEY"
    val TAG = "ConfigUtil"

    /**
     * In-memory mirror of CANCEL_ALARM_TYPE_KEY; getSavedCancelAlarm overwrites it from storage
     * whenever a context is available.
     */
    var cancelAlarmType: String? = null

    /**
     * Config cache: null means not loaded yet, so the next getPreferenceConfigJson call reads
     * storage again.
     */
    var serverConfig: ConfigResponse? = null
    /**
     * Password cache: only null triggers a reload, so a cached empty string stays until
     * setPreferencePassword replaces it.
     */
    var serverPassword: String? = null

    /**
     * Алерты
     */
    fun setAlarmData(data: String?) {
        // With a null data the SharedPreferences putString call removes ALARM_DATA_KEY, so
        // getAlarmData then returns null.
        App.instance?.applicationContext?.apply {
            getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .edit()
                .putString(ALARM_DATA_KEY, data)
                .commit()
        }
    }

    fun getAlarmData(): Alarm? {
        var result: Alarm? = null

        App.instance?.applicationContext?.apply {
            val data = this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .getString(ALARM_DATA_KEY, null)

            if (data != null) {
                // Gson throws JsonSyntaxException on malformed stored JSON; it is not caught here
                // and reaches the caller.
                result = Gson().fromJson(data, Alarm::class.java)
            }
        }

        return result
    }

    /*
      Сохраняет время, когда произошла проверка наличия инета.
     */
    fun saveControlTime(time: Long) {
        // The apply block only checks that a context exists; the value itself goes to CryptoPrefs,
        // not the plain preferences file.
        App.instance?.applicationContext?.apply {
            CryptoPrefs.getCryptoPrefs().edit().putLong(CONFIG_CONTROL_TIME_KEY, time).commit()
        }
    }

    /*
      Получает последнее время, когда была произведена проверка наличия инета.
     */
    private fun getControlTime(): Long {
        var time = 0L
        App.instance?.applicationContext?.apply {
            time = CryptoPrefs.getCryptoPrefs().getLong(CONFIG_CONTROL_TIME_KEY, 0)
        }
        return if (time <= 0) {
            SystemClock.elapsedRealtime()
        } else time
    }

    /*
      Сохраняет время, когда сервер последний раз отвечала.
     */
    fun saveServerTime(time: Long) {
        App.instance?.applicationContext?.apply {
            CryptoPrefs.getCryptoPrefs().edit().putLong(CONFIG_SERVER_TIME_KEY, time).commit()
        }
    }

    /*
     Получает текущее время устройства.
     */
    val correctTime: Long
        get() = System.currentTimeMillis()

    /*
      Получает последнее время, когда сервер ответил.
     */
    private fun getServerTime(): Long {
        var serverTime = 0L
        App.instance?.applicationContext?.apply {
            serverTime = CryptoPrefs.getCryptoPrefs().getLong(CONFIG_SERVER_TIME_KEY, 0)
        }

        return if (serverTime <= 0) {
            Calendar.getInstance().timeInMillis// на первом запуске программы
        } else {
            serverTime
        }
    }

    fun setObjectData(data: String?) {
        App.instance?.applicationContext?.apply {
            this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .edit()
                .putString(OBJECT_DATA_KEY, data)
                .commit()
        }
    }

    //получаем данные объекта
    fun getObjectData(): ObjectData? {
        var objectData: ObjectData? = null
        App.instance?.applicationContext?.apply {
            val savedObjectData =
                this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                    .getString(OBJECT_DATA_KEY, null)

            if (savedObjectData != null) {
                // As in getAlarmData, a malformed stored value throws from Gson instead of
                // yielding null.
                objectData = Gson().fromJson(savedObjectData, ObjectData::class.java)
            }
        }

        return objectData
    }

    fun setDemo(isDemo: Boolean) {
        App.instance?.applicationContext?.apply {
            this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(IS_DEMO_KEY, isDemo)
                .commit()
        }
    }

    /**
     * Returns false both when the flag was never set and when no context is available.
     */
    fun isDemo(): Boolean {
        var demo = false
        App.instance?.applicationContext?.apply {
            demo = this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .getBoolean(IS_DEMO_KEY, false)
        }
        return demo
    }

    fun setAcceptedTermsOfService(accepted: Boolean) {
        App.instance?.applicationContext?.apply {
            this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(ACCEPT_TERM_OF_SERVICE_KEY, accepted)
                .commit()
        }
    }

    fun isAcceptedTermsOfService(): Boolean {
        var accepted = false
        App.instance?.applicationContext?.apply {
            accepted = this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .getBoolean(ACCEPT_TERM_OF_SERVICE_KEY, false)
        }
        return accepted
    }

    /**
     * Defaults to true, so the help counts as needed until needToShowMIUIHelp(false) has been
     * stored.
     */
    fun isNeedToShowMIUIHelp(): Boolean {
        var accepted = false
        App.instance?.applicationContext?.apply {
            accepted = this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .getBoolean(NEED_TO_SHOW_MIUI_HELP_KEY, true)
        }
        return accepted
    }

    fun needToShowMIUIHelp(needToShowHelp: Boolean) {
        App.instance?.applicationContext?.apply {
            this.getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(NEED_TO_SHOW_MIUI_HELP_KEY, needToShowHelp)
                .commit()
        }
    }

    /*
      true - в случае если используется дефолтный конфиг
     */
    fun isDefaultConfig(): Boolean {
        // May return the cached serverConfig rather than a fresh parse of storage.
        val currentConfig = getPreferenceConfigJson()
        val defaultConfig = Gson().fromJson(CONFIG_DEFAULT_VALUE, ConfigResponse::class.java)

        // The outcome depends on how ConfigResponse defines equals: defaultConfig is a new object
        // on every call, so only value equality can make this true.
        if (defaultConfig == currentConfig) {
            return true
        }

        return false
    }

    /**
     * Сохраняет тип отменённой тревоги.
     */
    fun saveCancelAlarm(alarm: String?) {
        App.instance?.apply {
            // The field is set before the write and even when applicationContext is null, so
            // memory and storage can differ.
            cancelAlarmType = alarm
            this.applicationContext?.apply {
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                editor.putString(CANCEL_ALARM_TYPE_KEY, alarm)
                editor.commit()
            }
        }
    }

    fun getSavedCancelAlarm(): String? {
        App.instance?.apply {
            applicationContext?.apply {
                // Storage wins over the field on every call; the field's last value is returned
                // only when no context exists.
                cancelAlarmType = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getString(CANCEL_ALARM_TYPE_KEY, null)
            }
        }
        return cancelAlarmType
    }

    fun setPreferenceConfig(config: ConfigResponse?) {
        App.instance?.apply {
            applicationContext?.apply {
                // The cache changes only when a context is present, so without one neither memory
                // nor storage is updated.
                serverConfig = config
                LogHelper.logInfo(TAG, "setPreferenceConfig set - $serverConfig")
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                // A null config is written as the JSON text null, which Gson reads back as null,
                // leaving the cache empty so every later read goes back to storage.
                editor.putString(CONFIG_KEY, Gson().toJson(config))
                editor.commit()
            }
        }
    }

    fun getPreferenceConfigJson() : ConfigResponse? {
        LogHelper.logInfo(TAG, "getPreferenceConfigJson - $serverConfig")

        // Only an empty cache reaches storage; once filled, later calls skip the read, so changes
        // made elsewhere to CONFIG_KEY are not seen.
        if(serverConfig == null) {

            App.instance?.apply {
                applicationContext?.apply {
                    // Falls back to the default constant when CONFIG_KEY was never written, for
                    // example 'first launch' before any server config arrives.
                    val config = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getString(CONFIG_KEY, CONFIG_DEFAULT_VALUE)
                    serverConfig = Gson().fromJson(config, ConfigResponse::class.java)
                    // Parsing a second time means the caller receives a different instance from
                    // the one cached, so changing it does not alter serverConfig.
                    return Gson().fromJson(config, ConfigResponse::class.java)
                }
            }
            // Reached only without a context; this parse is not cached, so the next call tries
            // storage again.
            return Gson().fromJson(CONFIG_DEFAULT_VALUE, ConfigResponse::class.java) // default config for server request

        } else {
            return serverConfig
        }
    }

    fun setAuthOk(authOk: String?) {
        App.instance?.apply {
            applicationContext?.apply {
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                editor.putString(AUTH_OK_KEY, authOk)
                editor.commit()
            }
        }
    }

    fun getAuthOk(): String? {
        var authOk: String? = null
        App.instance?.apply {
            if (applicationContext != null) {
                authOk = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getString(AUTH_OK_KEY, null)
            }
        }
        return authOk
    }

    fun setServerPin(pin: String?) {
        App.instance?.apply {
            applicationContext?.apply {
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                editor.putString(SERVER_PIN_KEY, pin)
                editor.commit()
            }
        }
    }

    fun getServerPin(): String? {
        App.instance?.apply {
            if (applicationContext != null) {
                // Yields "0000" when no pin was ever stored; null comes back only when
                // App.instance or its context is missing.
                return getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getString(SERVER_PIN_KEY, "0000")
            }
        }
        return null
    }

    fun setPreferencePassword(password: String?) {
        App.instance?.apply {
            applicationContext?.apply {
                val editor = CryptoPrefs.getCryptoPrefs().edit()
                editor.putString(PASSWORD_KEY, password)
                editor.commit()
                // The cache is set after the commit; a null password removes the stored key and
                // clears the cache, so the next read returns an empty string.
                serverPassword = password
            }
        }
    }

    fun getPreferencePassword(): String? {
        LogHelper.logInfo(TAG, "getPreferencePassword")
        if(serverPassword == null) {
            App.instance?.let {
                if (it.applicationContext != null) {
                    // An unset key yields an empty string, which is then cached and returned
                    // without touching storage until a new password is set.
                    val password = CryptoPrefs.getCryptoPrefs().getString(PASSWORD_KEY, "")
                    serverPassword = password
                    return password
                }
            }
        } else {
            return serverPassword
        }
        // Reached only when no context exists; this empty string is not cached, so the next call
        // retries storage.
        return ""
    }

    fun setFirstLaunch(first: Boolean) {
        App.instance?.apply {
            applicationContext?.apply {
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                editor.putBoolean(FIRST_LAUNCH_KEY, first)
                editor.commit()
            }
        }
    }

    fun isFirstLaunch(): Boolean {
        App.instance?.apply {
            if (applicationContext != null) {
                // True until setFirstLaunch(false) is stored; a missing context also returns
                // false, so callers cannot tell the two cases apart.
                return getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getBoolean(FIRST_LAUNCH_KEY, true)
            }
        }
        return false
    }

    fun setAwareHuaweiUser(awareHuaweiUser: Boolean) {
        App.instance?.apply {
            applicationContext?.apply {
                val editor = getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).edit()
                editor.putBoolean(AWARE_HUAWEI_USER_KEY, awareHuaweiUser)
                editor.commit()
            }
        }
    }


    fun isAwareHuaweiUser(): Boolean {
        App.instance?.apply {
            if (applicationContext != null) {
                return getSharedPreferences("sharedPreferences_config_alarm", Context.MODE_PRIVATE).getBoolean(AWARE_HUAWEI_USER_KEY, false)
            }
        }
        // Without a context the user is treated as not aware, which matches the stored default.
        return false
    }
}
