/*
 * Maps the menu row layouts to their bindings. getLayoutId turns a root's data-binding tag into a
 * layout id, and getDataBinder builds the matching binding from the view.
 */
package app.mine

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.mine.databinding.MineItemMenuApkBinding
import app.mine.databinding.MineItemMenuBinding
import app.mine.menu.databinding.MenuItemViews

/** Data-binding mapper of the mine page's menu rows. */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * The component is not passed on, and an unlisted layout id yields null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.mine_item_menu -> MineItemMenuBinding.bind(view)
            R.layout.mine_item_menu_apk -> MineItemMenuApkBinding.bind(view)
            R.layout.mine_item_menu_detail -> MenuItemViews.bind(view)
            else -> null
        }

    /**
     * Always null, so no layout here is bound from several roots. getLayoutId below returns 0 for
     * an unknown tag.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    // The rows are bound from their views (by the root's tag).
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/mine_item_menu_0" -> R.layout.mine_item_menu
        "layout/mine_item_menu_apk_0" -> R.layout.mine_item_menu_apk
        "layout/mine_item_menu_detail_0" -> R.layout.mine_item_menu_detail
        else -> 0
    }
}
