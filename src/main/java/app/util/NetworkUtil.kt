package app.util

import android.content.Context
import android.net.ConnectivityManager
import com.renrador.gbr.App

object NetworkUtil {

    /**
     * True when the phone has a connected network. False without App.instance.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = App.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
