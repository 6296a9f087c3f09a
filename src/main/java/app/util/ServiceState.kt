package app.util

/**
 * Whether the background service runs; AlarmServiceStore keeps it by name.
 */
enum class ServiceState {
    STARTED, STOPPED
}
