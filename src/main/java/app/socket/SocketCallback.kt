package app.socket

/**
 * Receives what the tablet socket reports: its connection, its errors and each text message.
 */
interface SocketCallback {
    fun onConnected()
    fun onError(error: Throwable)
    fun onSuccess(data: String)
}
