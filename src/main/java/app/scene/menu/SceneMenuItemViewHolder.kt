/*
 * Wraps an already inflated home-menu row and looks up its icon, title and subtitle once, when
 * bind is called. These fields are non-null, so a layout missing one of the ids makes bind throw
 * straight away.
 */
package app.scene.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_menu_home: a scene item of the home page. */
class SceneMenuItemViewHolder private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val icon: ImageView = root.findViewById(R.id.menu_home_icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.menu_home_title)

    @JvmField
    val subtitle: TextView = root.findViewById(R.id.menu_home_subtitle)

    companion object {
        @JvmStatic
        fun bind(view: View): SceneMenuItemViewHolder = SceneMenuItemViewHolder(view)
    }
}
