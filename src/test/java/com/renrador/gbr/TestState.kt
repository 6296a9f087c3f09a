package com.renrador.gbr

import app.socket.SocketManager
import app.util.ConfigPrefs

/**
 * Kotlin objects outlive each test's App in Robolectric's sandbox: clear what they cache.
 */
object TestState {
    fun reset() {
        for (name in listOf("cachedPassword", "cachedConfig")) {
            ConfigPrefs::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ConfigPrefs, null)
        }
        SocketManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
