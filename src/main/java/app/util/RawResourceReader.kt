package app.util

import com.renrador.gbr.App
import com.renrador.gbr.R
import java.io.InputStream

object RawResourceReader {
    fun readRawText(): String {
        val sslFactoryResourceId = R.raw.android
        // Throws if application resources are unavailable. Reads the whole resource as UTF-8 text.
        val stream: InputStream = App.getAppResources()?.openRawResource(sslFactoryResourceId)!!
        return stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
