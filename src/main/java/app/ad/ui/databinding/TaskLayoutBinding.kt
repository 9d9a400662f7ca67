/*
 * Inflates the confirm page layout and keeps its finger-guide container and button, found once at
 * construction. Inflate is the only way to build it, and it attaches the root to parent only on
 * request.
 */
package app.ad.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_fragment_confirm_task: the popups' confirm page, its button and the layout the finger guide goes in. */
class TaskLayoutBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Typed as ViewGroup, so the layout may use any container class for this id.
     */
    @JvmField val fingerLayout: ViewGroup = root.findViewById(R.id.confirm_finger_layout)
    @JvmField val fingerButton: TextView = root.findViewById(R.id.confirm_finger_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TaskLayoutBinding {
            val root = inflater.inflate(R.layout.nf_fragment_confirm_task, parent, false)
            if (attachToParent) parent?.addView(root)
            return TaskLayoutBinding(root)
        }
    }
}
