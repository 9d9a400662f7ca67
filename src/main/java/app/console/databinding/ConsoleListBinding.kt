/*
 * Inflates the console list layout and binds its title by hand. setTitle stores the value and
 * marks the binding dirty, and requestRebind schedules a pass. executeBindings then writes the
 * title to its view and clears the flag. The list view is only exposed, for callers to fill.
 */
package app.console.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout console_list: a console page's title and list (variable title). */
class ConsoleListBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val titleView: TextView = root.findViewById(R.id.console_title)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.console_list)

    private var mTitle: String? = null
    private var dirty = true

    fun setTitle(title: String?) {
        mTitle = title
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        titleView.text = mTitle
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConsoleListBinding {
            // The parent only supplies layout params here; the root is added to it only when
            // attachToParent is true and parent is non-null.
            val root = inflater.inflate(R.layout.console_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return ConsoleListBinding(root)
        }
    }
}
