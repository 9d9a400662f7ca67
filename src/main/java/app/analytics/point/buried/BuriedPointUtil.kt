/*
 * Sends the page name itself as the event name, with no parameters.
 */
package app.analytics.point.buried

import app.debug.cache.EventDispatcher

/** Page-view points, sent as the app's analytics events. */
object BuriedPointUtil {
    fun logPagePV(page: String) {
        EventDispatcher.onEvent(page)
    }
}
