/*
 * Binds one mine-page menu entry, whose only data-driven view is the title. bindItem stores the
 * item and calls invalidateAll, which marks the binding dirty and asks the framework for a rebind.
 * The later executeBindings clears the flag and writes the item's title, and a null item leaves an
 * empty title. dirty starts true, so the first pending-bindings pass writes the title even before
 * any item is set.
 */
package app.mine.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.mine.menu.model.MenuItem
import com.airbnb.lottie.LottieAnimationView

/** Binding of layout mine_item_menu: one entry of the mine page's menu (variable item). */
class MineItemMenuBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val icon: ImageView = root.findViewById(R.id.mine_menu_icon)
    @JvmField val lottie: LottieAnimationView = root.findViewById(R.id.mine_menu_lottie)
    @JvmField val title: TextView = root.findViewById(R.id.mine_menu_title)

    private var mItem: MenuItem? = null
    private var dirty = true

    fun bindItem(item: MenuItem?) {
        mItem = item
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        dirty = false
        title.text = mItem?.title
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): MineItemMenuBinding = MineItemMenuBinding(view)
    }
}
