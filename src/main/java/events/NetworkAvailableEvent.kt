package events

/** Posted on EventBus by EndlessService when a network becomes available. */
object NetworkAvailableEvent
