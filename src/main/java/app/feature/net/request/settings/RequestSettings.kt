/*
 * A single lazily built switch that starts off; it is volatile, so a change on one thread is seen
 * by others.
 */
package app.feature.net.request.settings

/** Whether the app's request options ([app.feature.net.request.options.RequestOptions]) apply. */
class RequestSettings private constructor() {

    @Volatile
    var enabled: Boolean = false

    companion object {
        private val holder: RequestSettings by lazy { RequestSettings() }

        @JvmStatic
        fun getInstance(): RequestSettings = holder
    }
}
