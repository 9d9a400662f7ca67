/*
 * Finds the recycle bin views by id when bind wraps an inflated layout; the non-null fields make a
 * missing id throw at bind time. The layout has no variables, so ViewDataBinding gets a null
 * component and no local fields.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.aimandroidfnl.dmkctsbanana.R
import com.google.android.material.tabs.TabLayout

/** Binding of layout cleanupx_activity_recycled: the recycle bin's toolbar, photo/video tabs and its two buttons. */
class RecycledBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /** The included toolbar layout. */
    class ToolbarLayout(root: View) {
        /**
         * Searched from the whole root, so the toolbar is found wherever the include places it.
         */
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.recycled_toolbar)
    }

    /**
     * Built from the same root as the other fields.
     */
    @JvmField val toolbarLayout: ToolbarLayout = ToolbarLayout(root)
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.recycled_tabs)
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.recycled_pager)
    @JvmField val restoreButton: TextView = root.findViewById(R.id.recycled_restore)
    @JvmField val deleteButton: TextView = root.findViewById(R.id.recycled_delete)

    companion object {
        @JvmStatic
        fun bind(view: View): RecycledBinding = RecycledBinding(view)
    }
}
