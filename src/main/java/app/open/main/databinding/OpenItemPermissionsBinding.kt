/*
 * Binds one PermissionItem to a row of icon, name and description. setItem stores the item and
 * marks the binding dirty. When the library runs its pending bindings, executeBindings copies the
 * item into the three views. The dirty flag links these steps and starts true, so the first pass
 * binds even before setItem is called.
 */
package app.open.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.about.span.PermissionItem
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout open_item_permissions: one permission of the welcome dialog (variable item). */
class OpenItemPermissionsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val icon: ImageView = root.findViewById(R.id.permission_icon)

    @JvmField
    val name: TextView = root.findViewById(R.id.permission_name)

    @JvmField
    val desc: TextView = root.findViewById(R.id.permission_desc)

    private var mItem: PermissionItem? = null
    private var dirty = true

    /**
     * Returns the item last given to setItem, which is not necessarily the one on screen yet.
     */
    fun getItem(): PermissionItem? = mItem

    fun setItem(item: PermissionItem?) {
        mItem = item
        invalidateAll()
    }

    override fun invalidateAll() {
        // Set before requestRebind, so hasPendingBindings reports the work even before the
        // scheduled pass runs.
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * Clears the flag first; an invalidateAll made during the pass sets it again and is not lost.
     */
    override fun executeBindings() {
        dirty = false
        val item = mItem
        // A null item or null icon passes 0, which clears the image; the texts become null and
        // show empty.
        icon.setImageResource(item?.icon ?: 0)
        name.text = item?.name
        desc.text = item?.desc
    }

    /**
     * Changes inside the item are not observed, so after editing it, call setItem again to redraw.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OpenItemPermissionsBinding {
            val root = inflater.inflate(R.layout.open_item_permissions, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): OpenItemPermissionsBinding = OpenItemPermissionsBinding(view)
    }
}
