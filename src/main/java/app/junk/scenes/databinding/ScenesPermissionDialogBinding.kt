/*
 * Inflates the permission sheet's layout and binds its title, message and two action texts by id.
 */
package app.junk.scenes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_permission_dialog: the sheet that explains a refused permission. */
class ScenesPermissionDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val titleText: TextView = root.findViewById(R.id.permission_dialog_title)
    @JvmField val messageText: TextView = root.findViewById(R.id.permission_dialog_message)
    @JvmField val grantButton: TextView = root.findViewById(R.id.permission_dialog_grant)
    @JvmField val denyButton: TextView = root.findViewById(R.id.permission_dialog_deny)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScenesPermissionDialogBinding {
            // Inflating with attach set to false returns the sheet's own root instead of the
            // parent, and the binding needs that root. The parent still supplies the layout
            // params.
            val root = inflater.inflate(R.layout.scenes_permission_dialog, parent, false)
            // Attaching is done by hand afterwards, and it is skipped when parent is null.
            if (attachToParent) parent?.addView(root)
            return ScenesPermissionDialogBinding(root)
        }
    }
}
