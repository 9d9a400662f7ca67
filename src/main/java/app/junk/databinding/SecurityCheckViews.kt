/*
 * Pairs a security check row with its item. The static bind wraps the row's view, and the instance
 * bind stores the item.
 */
package app.junk.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.parcel.model.TaggedValue

/** Binding of layout scenes_item_security_check: one row of the security check, with its item. */
class SecurityCheckViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Null until bind(item) runs; a later call replaces it.
     */
    var item: TaggedValue? = null
        private set

    fun bind(item: TaggedValue) {
        this.item = item
    }

    companion object {
        @JvmStatic
        fun bind(view: View): SecurityCheckViews = SecurityCheckViews(view)
    }
}
