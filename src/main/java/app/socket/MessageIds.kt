package app.socket

/**
 * The id of each outgoing socket message: 1, 2, 3 ... until cleared.
 */
object MessageIds {

    private var lastId = 0

    @Synchronized
    fun nextId(): Int = ++lastId

    @Synchronized
    fun clear() {
        lastId = 0
    }
}
