package app.clean.process

import app.debug.cache.EventLogger

/** Reports which entrance of an ad page the user took. */
object AdStatusNotifier {

    /** Reports the entrance event [name] with the [value] that tells which one. */
    @JvmStatic
    fun upEntrance(name: String, value: String?) = EventLogger.logAction(name, value)
}
