/*
 * Holds a menu entry's container, name, description and action views, looked up once in the root
 * that bind receives and kept in public fields. A missing id throws during construction, since
 * every field is non-null.
 */
package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_item_menu: an entry of the clean page's menu (pictures, videos, files...). */
class MenuItemViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val container: View = root.findViewById(R.id.cleanup_menu_container)
    @JvmField val nameView: TextView = root.findViewById(R.id.cleanup_menu_name)
    @JvmField val descView: TextView = root.findViewById(R.id.cleanup_menu_desc)
    @JvmField val actionView: TextView = root.findViewById(R.id.cleanup_menu_action)

    companion object {
        @JvmStatic
        fun bind(view: View): MenuItemViews = MenuItemViews(view)
    }
}
