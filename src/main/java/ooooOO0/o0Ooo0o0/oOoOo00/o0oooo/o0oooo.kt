// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package ooooOO0.o0Ooo0o0.oOoOo00.o0oooo

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Every helper ignores the bytes; where text is made, it is the key in decimal, so key 12 gives
 * "12".
 */
object o0oooo {
    /**
     * Appends the key text to the caller's builder and answers the builder's full content, earlier
     * text included.
     */
    @JvmStatic
    fun oOOoOOoo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Same steps as the method above.
     */
    @JvmStatic
    fun oO0000oO(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    /**
     * Appends the key text, then the given text: builder "a", key 3 and text "b" answer "a3b".
     */
    @JvmStatic
    fun o00oOoo0(bytes: ByteArray, key: Int, builder: StringBuilder, text: String): String =
        builder.append(key.toString()).append(text).toString()

    @JvmStatic
    fun o0OoO0OO(bytes: ByteArray, key: Int, builder: StringBuilder, text: String): String =
        builder.append(key.toString()).append(text).toString()

    /**
     * Like the forms above, but answers nothing; the caller reads the changed builder.
     */
    @JvmStatic
    fun o0O0oOOO(bytes: ByteArray, key: Int, builder: StringBuilder, text: String) {
        builder.append(key.toString()).append(text)
    }

    /**
     * Appends the key text, then the value in decimal.
     */
    @JvmStatic
    fun o0o00o0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }

    /**
     * A null value appends the text null, as StringBuilder.append does.
     */
    @JvmStatic
    fun oO0OoOO0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) {
        builder.append(key.toString()).append(value)
    }

    // A new builder that starts with the text; the view only comes along.
    @JvmStatic
    fun o0Ooooo0(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringBuilder(key.toString())

    @JvmStatic
    fun oOOooO0O(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringBuilder(key.toString())

    /**
     * Visibility and alpha are set directly; bytes and key play no part.
     */
    @JvmStatic
    fun o0O00OO(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun oooo0o00(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        view.alpha = alpha
    }

    /**
     * Null and false both give false.
     */
    @JvmStatic
    fun oo0o0oo0(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

    @JvmStatic
    fun oOoOOoO0(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    /**
     * Answers the view's adapter, or null when none is attached.
     */
    @JvmStatic
    fun ooOOoo00(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    // Event parameters: one entry named by the text.
    @JvmStatic
    fun oOOo0O0(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(key.toString() to value)

    /**
     * Generic form: the value keeps its type, including null when T allows it.
     */
    @JvmStatic
    fun <T> oo0O0OOo(bytes: ByteArray, key: Int, value: T): HashMap<String, T> =
        hashMapOf(key.toString() to value)

    // Would send the event named by the text with params through the dispatcher; app.debug.cache.EventDispatcher
    // isn't written yet, so the dispatcher is taken as Any and nothing is sent.
    @JvmStatic
    fun oo00OO0(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, Any?>) {
    }

    @JvmStatic
    fun oo0O0000(bytes: ByteArray, key: Int, dispatcher: Any, params: Map<String, Any?>) {
    }
}
