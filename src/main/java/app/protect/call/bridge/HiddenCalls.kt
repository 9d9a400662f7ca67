// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.protect.call.bridge

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Every method takes a byte array and an int key before its real arguments; the byte array is
 * never read, and each result comes from the other arguments alone.
 */
object HiddenCalls {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun metricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @JvmStatic
    fun callFloat(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        // Sets the view's alpha to the given value.
        view.alpha = alpha
    }

    @JvmStatic
    fun callOnView(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    /**
     * Starts a builder with the key's decimal text; for key 7 that is "7".
     */
    @JvmStatic
    fun builderFromView(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())

    @JvmStatic
    fun appendToBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        // Appends the key and then the value; key 7 with value 3 adds "73", so the builder above
        // holds "773".
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun builderToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun newEventParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(key.toString() to value)

    // The dispatcher passed in (app.debug.cache.EventDispatcher) is missing: nothing is sent.
    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, String?>) {
    }
}
