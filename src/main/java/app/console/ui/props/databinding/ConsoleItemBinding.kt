/*
 * Binds one console row by hand. Setting item marks the binding dirty and requests a rebind, and
 * the next pass copies the item's title and text into the two views. A null item clears both
 * views. The root view doubles as itemLayout.
 */
package app.console.ui.props.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.console.fragment.AbsConsoleFragment
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout console_item: one console row (variable item: its title and text). */
class ConsoleItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val itemLayout: View = root
    @JvmField val title: TextView = root.findViewById(R.id.console_item_title)
    @JvmField val text: TextView = root.findViewById(R.id.console_item_text)

    /**
     * Starts true, so a pass is pending even before any item is set.
     */
    private var dirty = true

    var item: AbsConsoleFragment.ConsoleItem? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        title.text = item?.title
        text.text = item?.text
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConsoleItemBinding {
            // The parent only supplies layout params; the row is added to it only when
            // attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.console_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return ConsoleItemBinding(root)
        }
    }
}
