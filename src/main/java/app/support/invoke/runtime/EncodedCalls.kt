// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.support.invoke.runtime

import android.view.View

object EncodedCalls {
    /**
     * Sets the view's alpha directly; the value is used as given, with no clamping here.
     */
    @JvmStatic
    fun invokeWithFloat(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        view.alpha = alpha
    }

    /**
     * Returns a one-entry map from key's decimal text to value: key 3 and "on" give {"3"="on"}.
     * The value may be null.
     */
    @JvmStatic
    fun invokeWithString(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    /**
     * Builds the same one-entry map as invokeWithString.
     */
    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatchers passed in (app.debug.cache.EventDispatcher, EventReporter) send nothing here.
    @JvmStatic
    fun invokeWithArgs(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }

    @JvmStatic
    fun trackEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }
}
