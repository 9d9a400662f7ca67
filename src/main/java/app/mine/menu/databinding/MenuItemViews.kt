/*
 * Binds one row of the account details, taking its name and value from a TypedString. setItem
 * stores the item and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then clears the flag and writes both texts.
 */
package app.mine.menu.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.mine.menu.R
import app.mine.menu.model.TypedString

/** Binding of layout mine_item_menu_detail: a row of the account details (variable item: name and value). */
class MenuItemViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val appendIntThreeStrings: View = root.findViewById(R.id.mine_detail_row)
    @JvmField val appendAndLogInfoInts: ImageView = root.findViewById(R.id.mine_detail_avatar)
    @JvmField val name: TextView = root.findViewById(R.id.mine_detail_name)
    @JvmField val value: TextView = root.findViewById(R.id.mine_detail_value)

    private var mItem: TypedString? = null
    private var dirty = true

    fun setItem(item: TypedString?) {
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
        name.text = mItem?.name
        // Type 1 blanks the value: an item of type 1 with value "5" shows its name and an empty
        // value. Any other type, and a null item too, shows the value as it is.
        value.text = if (mItem?.type == 1) null else mItem?.value
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): MenuItemViews = MenuItemViews(view)
    }
}
