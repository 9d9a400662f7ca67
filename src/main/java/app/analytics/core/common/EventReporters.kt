/*
 * Fans each event out to the registered listeners; the copy-on-write list lets report iterate
 * while listeners are being added.
 */
package app.analytics.core.common

import app.analytics.core.api.EventListener
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics listeners that the app's events go to. */
object EventReporters {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    @JvmStatic
    fun addEventListener(listener: EventListener) {
        // addIfAbsent keeps one entry per listener, so adding the same listener twice doesn't
        // double its events.
        listeners.addIfAbsent(listener)
    }

    /** Sends event [name] (with its [params], if any) to every listener. */
    @JvmStatic
    fun report(name: String, params: Map<String, *>?) {
        // Values become strings through toString, so a null value becomes "null". Null or empty
        // params use the one-argument overload.
        val values = params?.entries?.associate { it.key to it.value.toString() }
        for (listener in listeners) {
            if (values.isNullOrEmpty()) listener.reportEvent(name) else listener.reportEvent(name, values)
        }
    }
}
