/*
 * Sends error and info messages to logcat and appends them to log.file in the app's files
 * directory, each with a local timestamp and an "E/tag" or "I/tag" prefix. Before each append,
 * writeLogEntry creates the file if it is absent. Once the file grows past about 10 MB,
 * writeLogEntry first rewrites it without its first tenth of characters. Without App.instance,
 * messages reach only logcat.
 */
package app.util

import android.util.Log
import com.renrador.gbr.App
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object FileLogger {
    private val filesDirPath: String?
        get() = App.instance?.filesDir?.absolutePath
    val logFile: File?
        get() {
            val dirPath: String? = filesDirPath
            return if (dirPath != null) File("$dirPath/log.file") else null
        }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
        writeLogEntry("E/$tag", message)
    }

    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
        writeLogEntry("I/$tag", message)
    }

    /**
     * @param level level and tag to save in log, "E/tag"/"I/tag"
     * @param message event to save in log
     */
    private fun writeLogEntry(level: String, message: String) {
        if (filesDirPath == null) return
        val logFile: File? = this.logFile
        var writeAllowed = false
        if (logFile != null) {
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()
                    writeAllowed = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (logFile.length() / 1024 <= 10 * 1024) {
                writeAllowed = true
            } else try {
                // Log is over 10 MB: drop its oldest 10 percent
                val content: String = readAll(FileInputStream(logFile), Charsets.UTF_8)
                // The cut counts characters, not bytes, and may fall inside a line; for 1,000,000
                // characters the first 100,000 are dropped.
                val startIdx: Int = (content.length * 0.1).toInt()
                val keptContent: String = content.substring(startIdx)
                logFile.delete()
                val outputStream = FileOutputStream(logFile)
                outputStream.write(keptContent.toByteArray(Charsets.UTF_8))
                outputStream.flush()
                outputStream.close()
                writeAllowed = true
            } catch (e: FileNotFoundException) {
                // A FileNotFoundException from opening either stream leaves an empty file that the
                // new entry is then appended to.
                logFile.createNewFile()
                writeAllowed = true
            } catch (e: OutOfMemoryError) {
                // If the content is too large to hold in memory, the whole log is deleted, and the
                // FileWriter below creates it again on append.
                logFile.delete()
                writeAllowed = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (writeAllowed && logFile != null) {
            try {
                // Append mode keeps earlier entries; each entry ends with a space and then a
                // newline.
                val buf = BufferedWriter(FileWriter(logFile, true))
                val simpleDate = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)
                buf.append("$simpleDate $level $message \n")
                buf.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun readAll(stream: FileInputStream, charset: Charset = Charsets.UTF_8): String =
        stream.bufferedReader(charset).use { it.readText() }
}
