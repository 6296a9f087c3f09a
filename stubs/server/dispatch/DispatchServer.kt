/*
 * Serves two local MockWebServers once start has run: the plain one routes every request through
 * answer, and the TLS one upgrades only the websocket path and gives 404 otherwise. A successful
 * auth on a socket stores a random session token against the PIN exactly as the tablet sent it.
 * answer accepts the webgate request only when session_token maps to the given tablet_id. Each
 * inbound message is kept in messages, and each outbound one is wrapped with a rising id and a UTC
 * timestamp. Pushes reach only the sockets open at that moment, as tracked by onOpen, onClosing
 * and onFailure.
 */
package dispatch

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in of the dispatch server, on 127.0.0.1 at free ports, answering from what the app sends
 * and from dispatch-data.json:
 * - plain HTTP: the config endpoint `POST /{serverPin}`, the webgate
 *   `GET json/tablets.get_object_info` and the object photos `object-images/<name>/small.jpg|large.jpg`;
 * - TLS (dispatch.p12, whose certificate the app keeps in res/raw/android): the tablet websocket at
 *   `tablet/sockjs/websocket`, answering auth (closing the socket after auth_failed) and ping,
 *   keeping every message a tablet sent ([received]) and pushing alarms and cancels to the
 *   connected tablets.
 */
class DispatchServer(dir: File = File("stubs/server")) : Closeable {

    private val data = JSONObject(File(dir, "dispatch-data.json").readText())
    private val keyStore = File(dir, "dispatch.p12")
    private val http = MockWebServer()
    private val tls = MockWebServer()
    private val tokens = ConcurrentHashMap<String, String>() // session token -> tablet PIN
    private val tablets = CopyOnWriteArrayList<WebSocket>()
    private val messages = CopyOnWriteArrayList<JSONObject>()
    private val ids = AtomicInteger()
    private val images = data.getJSONArray("objects").objects()
        .flatMap { it.getJSONArray("images").let { names -> (0 until names.length()).map(names::getString) } }

    /** The config endpoint, for the system property gbr.config.url that App.setupNetwork reads. */
    val configUrl get() = "http://127.0.0.1:${http.port}/"

    /** Tablet sockets open now. */
    val connected get() = tablets.size

    fun start(): DispatchServer {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASS) } }, PASS)
        }
        tls.useHttps(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }.socketFactory, false)
        http.dispatcher = dispatcher(::answer)
        tls.dispatcher = dispatcher { request ->
            if (request.path == "/tablet/sockjs/websocket") MockResponse().withWebSocketUpgrade(Tablet())
            else MockResponse().setResponseCode(404)
        }
        http.start(InetAddress.getByName("127.0.0.1"), 0)
        tls.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The messages (the "message" part) the tablets sent, of the given types, oldest first. */
    fun received(vararg types: String) = messages.filter { it.getString("type") in types }

    /** Sends an alarm of an object of the data file to the connected tablets. */
    fun pushAlarm(objectNumber: Int, alarmType: String, isArm: Boolean, zones: List<Int>, eventClass: Int = 1) {
        val target = objectOf(objectNumber)!!
        val alarmZones = target.getJSONArray("zones").objects().filter { it.getInt("number") in zones }
            .map { JSONObject().put("number", it.getInt("number")).put("message", it.getString("description")).put("alarm_time", now()) }
        val events = target.getJSONArray("customers").objects()
            .map { JSONObject().put("number", it.getInt("number")).put("event_class_type", eventClass).put("event_time", now()) }
        push(JSONObject().put("type", "alarm").put("object_number", objectNumber).put("alarm_type", alarmType)
            .put("is_arm", isArm).put("alarm_zones", JSONArray(alarmZones)).put("customer_events", JSONArray(events)))
    }

    /** Sends the cancel of an object's alarm to the connected tablets. */
    fun pushCancel(objectNumber: Int, reason: String) =
        push(JSONObject().put("type", "alarm_cancel").put("object_number", objectNumber).put("reason", reason))

    /** Closes every tablet socket, as a server going away does. */
    fun disconnect() = tablets.forEach { it.close(1001, "going away") }

    override fun close() {
        http.shutdown()
        tls.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        if (request.method == "POST" && segments.size == 1) {
            val server = data.getJSONArray("servers").objects().find { it.getString("pin") == segments[0] }
                ?: return MockResponse().setResponseCode(404)
            return json(JSONObject().put("name", server.getString("name"))
                .put("tablet_sockjs", "https://127.0.0.1:${tls.port}/tablet/sockjs")
                .put("webgate", "http://127.0.0.1:${http.port}/")
                .put("object_images", "http://127.0.0.1:${http.port}/object-images")
                .put("dispatcher", "127.0.0.1"))
        }
        if (url.encodedPath == "/json/tablets.get_object_info") {
            val token = url.queryParameter("session_token")
            if (token == null || tokens[token] != url.queryParameter("tablet_id")) return MockResponse().setResponseCode(403)
            val target = url.queryParameter("object_number")?.toIntOrNull()?.let(::objectOf)
                ?: return MockResponse().setResponseCode(404)
            return json(JSONObject().put("response", target))
        }
        val size = mapOf("small.jpg" to 32, "large.jpg" to 256)[segments.last()]
        if (segments.size == 3 && segments[0] == "object-images" && segments[1] in images && size != null) {
            val image = Buffer()
            ImageIO.write(BufferedImage(size, size * 3 / 4, BufferedImage.TYPE_INT_RGB), "jpg", image.outputStream())
            return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(image)
        }
        return MockResponse().setResponseCode(404)
    }

    /** The server's side of one tablet socket. */
    private inner class Tablet : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            tablets.add(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JSONObject(text).getJSONObject("message")
            messages.add(message)
            when (message.getString("type")) {
                "auth" -> {
                    val pin = message.optString("password")
                    val tablet = data.getJSONArray("tablets").objects().find { it.getString("pin") == pin.replace("-", "") } // the login screen sends XXXX-XXXX
                    if (tablet == null) {
                        webSocket.send(envelope(JSONObject().put("type", "auth_failed").put("reason", 404)
                            .put("description", "Планшет с PIN $pin не найден")))
                        webSocket.close(1008, "auth_failed") // the login screen opens a new socket for each PIN
                    } else {
                        val token = UUID.randomUUID().toString()
                        tokens[token] = pin
                        webSocket.send(envelope(JSONObject(tablet.toString()).put("type", "auth_ok").put("session_token", token).apply { remove("pin") }))
                    }
                }
                "ping" -> webSocket.send(envelope(JSONObject().put("type", "pong")))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            tablets.remove(webSocket)
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            tablets.remove(webSocket)
        }
    }

    private fun push(message: JSONObject) = tablets.forEach { it.send(envelope(message)) }

    private fun envelope(message: JSONObject): String {
        val sent = now()
        message.put("datetime", sent)
        return JSONObject().put("message", message).put("metadata", JSONObject().put("id", ids.incrementAndGet()).put("sent_date", sent)).toString()
    }

    private fun objectOf(number: Int) = data.getJSONArray("objects").objects().find { it.getInt("number") == number }

    private fun now() = JSONObject().put("__datetime__", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")))

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun dispatcher(answer: (RecordedRequest) -> MockResponse) = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = answer(request)
    }

    private companion object {
        val PASS = "standin".toCharArray()
    }
}
