/*
 * Binds the mine page's app entry. It looks up the icon and the animation view once, by id, in the
 * root it is given, so that root must hold both. bindItem keeps the item, but there are no binding
 * expressions, so nothing is ever reported as pending or written to the views.
 */
package app.mine.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.mine.menu.model.MenuDefaultItem
import com.airbnb.lottie.LottieAnimationView

/** Binding of layout mine_item_menu_apk: the mine page's app entry (variable item). */
class MineItemMenuApkBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val icon: ImageView = root.findViewById(R.id.mine_menu_icon)
    @JvmField val lottie: LottieAnimationView = root.findViewById(R.id.mine_menu_lottie)

    private var mItem: MenuDefaultItem? = null

    fun bindItem(item: MenuDefaultItem?) {
        mItem = item
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): MineItemMenuApkBinding = MineItemMenuApkBinding(view)
    }
}
