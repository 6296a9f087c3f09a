/*
 * Keeps pending reports as one Gson-serialized ReportBatch in EncryptedPrefs under REQUEST_KEY,
 * next to a show-background-report flag in the plain alarm preferences. enqueue loads the whole
 * batch, appends one item and writes the batch back, while clearQueue writes an empty batch. Each
 * public call checks App.instance first, and a load with nothing usable stored returns an empty
 * batch.
 */
package app.util

import android.content.Context
import com.renrador.gbr.App
import com.google.gson.Gson

object ReportQueue {
    fun loadQueue(): ReportBatch {
        var batch: ReportBatch? = null
        if (App.instance != null && App.instance!!.applicationContext != null) {
            val jsonString =
                EncryptedPrefs.getPrefs().getString("REQUEST_KEY", null)
            if (jsonString != null) {
                batch = Gson().fromJson(jsonString, ReportBatch::class.java)
            }
        }
        // An absent key, or a stored JSON null, gives an empty batch, so callers can add to the
        // list without a null check.
        return batch ?: ReportBatch(ArrayList<ReportItem>())
    }

    private fun saveQueue(batch: ReportBatch) {
        val jsonString: String = Gson().toJson(batch).toString()
        EncryptedPrefs.getPrefs().edit()
            .putString("REQUEST_KEY", jsonString)
            .commit()
    }

    fun clearQueue() {
        if (App.instance != null && App.instance!!.applicationContext != null) {
            val emptyBatch = ReportBatch(ArrayList<ReportItem>())
            saveQueue(emptyBatch)
        }
    }

    fun enqueue(data: ReportItem) {
        if (App.instance != null && App.instance!!.applicationContext != null) {
            val batch = loadQueue()
            // Items go to the end, so the list keeps the order in which they were enqueued.
            batch.list.add(data)
            saveQueue(batch)
        }
    }

    fun setShowBackgroundReport(show: Boolean) {
        if (App.instance != null && App.instance!!.applicationContext != null) {
            App.instance!!.applicationContext.getSharedPreferences(
                "sharedPreferences_config_alarm",
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean("SHOW_BACKGROUND_REPORT_KEY", show)
                .commit()
        }
    }

    val isShowBackgroundReport: Boolean
        get() {
            if (App.instance == null || App.instance!!.applicationContext == null) return false
            return App.instance!!.applicationContext.getSharedPreferences(
                "sharedPreferences_config_alarm",
                Context.MODE_PRIVATE
            )
                .getBoolean("SHOW_BACKGROUND_REPORT_KEY", false)
        }

    /**
     * Gson matches list by its field name, so renaming it would stop stored JSON from mapping onto
     * it.
     */
    class ReportBatch(
        val list: java.util.ArrayList<ReportItem>
    )

    class ReportItem(val type: ReportType, val data: String)

    /**
     * type holds a lowercase string for each kind, but Gson writes the enum by its constant name.
     */
    enum class ReportType(val type: String) {
        REPORT("report"),
        RECLOSE("reclose"),
        ARRIVED("arrived")
    }
}
