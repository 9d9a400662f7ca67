/*
 * Wraps an inflated grid cell and finds its icon, title and subtitle by id once, in bind, so
 * holders can reuse the fields. Because the fields are non-null Kotlin types, a missing id throws
 * during bind rather than later.
 */
package app.scene.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_menu_home_plus: a cell of the home page's function grid. */
class SceneMenuViewHolder private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val icon: ImageView = root.findViewById(R.id.menu_plus_icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.menu_plus_title)

    @JvmField
    val subtitle: TextView = root.findViewById(R.id.menu_plus_subtitle)

    companion object {
        @JvmStatic
        fun bind(view: View): SceneMenuViewHolder = SceneMenuViewHolder(view)
    }
}
