/*
 * Holds the tools page's views, each looked up once by id when bind wraps an already inflated
 * root; the toolbar's two views sit in a nested holder built from the same root.
 */
package app.lib.scenes.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_fragment_tools: the toolbox page's toolbar and its grid of tools. */
class CleanupxFragmentToolsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    class ToolbarLayout(root: View) {
        @JvmField val toolbarContainer: View = root.findViewById(R.id.tools_toolbar_container)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.tools_toolbar)
    }

    /**
     * Built during construction, so it searches the same root as the outer fields.
     */
    @JvmField val toolbarLayout = ToolbarLayout(root)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.tools_recycler_view)

    companion object {
        // The only way to get an instance, as the constructor is private; it inflates nothing.
        @JvmStatic
        fun bind(view: View): CleanupxFragmentToolsBinding = CleanupxFragmentToolsBinding(view)
    }
}
