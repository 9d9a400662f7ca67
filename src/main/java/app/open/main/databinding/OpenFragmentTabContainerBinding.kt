/*
 * Wraps a content tab's page layout and exposes its tab row, containers, empty view and message
 * text. The binding has no variables, so every binding hook is a no-op: it only carries the
 * looked-up views. Create it with inflate, or with bind when the view already exists.
 */
package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout open_fragment_tab_container: a content tab's page (app.dialog.tabs.content.BaseTabFragment). */
class OpenFragmentTabContainerBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val tabs: LinearLayout = root.findViewById(R.id.tabs)

    @JvmField
    val vpContainer: FrameLayout = root.findViewById(R.id.vpContainer)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.container)

    @JvmField
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragmentContainer)

    @JvmField
    val emptyView: LinearLayout = root.findViewById(R.id.emptyView)

    @JvmField
    val messageText: TextView = root.findViewById(R.id.messageText)

    /**
     * Asks for a rebind although nothing is bound, so the scheduled pass has no work to do.
     */
    override fun invalidateAll() {
        requestRebind()
    }

    /**
     * Always false, so executePendingBindings never runs executeBindings here.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OpenFragmentTabContainerBinding {
            // Inflated without attaching so that attaching stays under attachToParent; a null
            // parent means the root stays detached.
            val root = inflater.inflate(R.layout.open_fragment_tab_container, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): OpenFragmentTabContainerBinding = OpenFragmentTabContainerBinding(view)
    }
}
