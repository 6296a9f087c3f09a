/*
 * Reads the whole raw resource R.raw.android as UTF-8 text and closes the stream afterwards.
 */
package app.util

import com.renrador.gbr.App
import com.renrador.gbr.R
import java.io.InputStream

object RawResourceReader {
    fun readRawText(): String {
        val stream: InputStream = App.getAppResources()?.openRawResource(R.raw.android)!!
        return stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
