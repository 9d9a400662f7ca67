/*
 * Wraps an inflated point row, finding its icon, name, description and fix button once when bind
 * runs. No variables or component are bound.
 */
package app.main.feature.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_item_point: a check-up point's row. */
class CleanupPointBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The fields are non-null, so a missing id fails here with a NullPointerException.
     */
    @JvmField val icon: ImageView = root.findViewById(R.id.point_icon)
    @JvmField val title: TextView = root.findViewById(R.id.point_name)
    @JvmField val description: TextView = root.findViewById(R.id.point_desc)
    @JvmField val button: View = root.findViewById(R.id.fixit_btn)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupPointBinding = CleanupPointBinding(view)
    }
}
