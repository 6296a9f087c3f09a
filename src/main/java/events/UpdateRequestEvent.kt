package events

/** Posted on EventBus by EndlessService when the default network is lost. */
object UpdateRequestEvent
