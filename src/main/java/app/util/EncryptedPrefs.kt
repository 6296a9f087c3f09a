/*
 * Provides a single EncryptedSharedPreferences instance, created lazily and protected by an
 * AES-256 GCM master key. The key is built when the object first loads, and the preferences are
 * built on the first getPrefs call. Both steps require App.instance to be set.
 */
package app.util

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.renrador.gbr.App

object EncryptedPrefs {
    private val masterKey: MasterKey = MasterKey.Builder(App.instance!!.applicationContext)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private var prefs: SharedPreferences? = null

    fun getPrefs(): SharedPreferences {
        if (prefs == null)
        {
            prefs = EncryptedSharedPreferences.create(
                App.instance!!.applicationContext,
                "secret_shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        return prefs!!
    }
}
