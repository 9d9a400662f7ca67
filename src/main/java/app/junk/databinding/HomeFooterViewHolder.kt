/*
 * An abstract footer binding whose bind always returns a TextBinding built with a null component.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** Binding of layout scenes_item_home_footer (made by [TextBinding]): the home page's footer line. */
abstract class HomeFooterViewHolder protected constructor(
    bindingComponent: Any?, root: View, localFieldCount: Int, textView: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Set from the constructor's textView argument; the textView property below returns this same
     * view.
     */
    @JvmField
    val appendAndLogInfoInts: TextView = textView

    /** The footer's text, under the name the home page uses. */
    val textView: TextView
        get() = appendAndLogInfoInts

    companion object {
        @JvmStatic
        fun bind(view: View): HomeFooterViewHolder = TextBinding(null, view)
    }
}
