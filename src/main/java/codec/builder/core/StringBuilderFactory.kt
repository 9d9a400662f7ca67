// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package codec.builder.core

import android.view.View

object StringBuilderFactory {
    /**
     * Returns a new builder holding only key's decimal text, for example "7". bytes and view are
     * not read.
     */
    @JvmStatic
    fun create(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(key.toString())
}
