/*
 * Builds an outgoing envelope with two parts: a message object holding the caller's data plus
 * datetime and type, and a metadata object holding id, sent_date and, except for auth messages,
 * the coordinates from App.instance. One timestamp object, made from ConfigPrefs.currentTime, is
 * used for both datetime and sent_date.
 */
package app.util

import com.renrador.gbr.App
import org.json.JSONObject

object JsonMessageBuilder {

    fun buildMessage(messageType: String, id: Int, dataForMessage: Map<*, *>?): JSONObject {
        val messageJson = JSONObject()
        val message = JSONObject()
        val metadata = JSONObject()

        val currentTimeJson = JSONObject(DateHelper.toDatetimeJson(ConfigPrefs.currentTime))

        if (messageType != "auth") {
            if (App.instance?.latitude != null) {
                metadata.put("latitude", App.instance!!.latitude.toString())
                metadata.put("longitude", App.instance!!.longitude.toString())
            } else {
                // An explicit JSON null keeps both coordinate keys present when there is no
                // position.
                metadata.put("latitude", JSONObject.NULL)
                metadata.put("longitude", JSONObject.NULL)
            }
        }

        if (dataForMessage != null) {
            for ((key, value) in dataForMessage) {
                // Keys must be strings or the cast throws ClassCastException; a data key named
                // datetime or type is overwritten below.
                message.put(key as String, value)
            }
        }

        message.put("datetime", currentTimeJson)
        message.put("type", messageType)

        messageJson.put("message", message)
        metadata.put("id", id)
        metadata.put("sent_date", currentTimeJson)
        messageJson.put("metadata", metadata)

        return messageJson
    }
}
