/*
 * inflate builds the confirm layout's root, and the constructor looks up its container, icon,
 * title, message and button once; no variables are bound.
 */
package app.feature.main.module.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_scenes_selection: a popup's confirm page (icon, title, message, button), under the field names its page uses. */
class SelectionBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val LinearBindingBase: ViewGroup = root.findViewById(R.id.selection_container)
    @JvmField val appendIntThreeStrings: ImageView = root.findViewById(R.id.selection_icon)
    @JvmField val appendLongTwo: TextView = root.findViewById(R.id.selection_title)
    @JvmField val decodeString: TextView = root.findViewById(R.id.selection_message)
    @JvmField val appendAndLogInfoInts: TextView = root.findViewById(R.id.selection_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectionBinding {
            // Inflated unattached because inflate with attach true would return the parent rather
            // than the layout; the layout is added by hand instead, and not at all when parent is
            // null.
            val root = inflater.inflate(R.layout.nf_scenes_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return SelectionBinding(root)
        }
    }
}
