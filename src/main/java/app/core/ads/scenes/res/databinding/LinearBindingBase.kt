/*
 * Looks up the pre-install popup's views by id once, when the binding is built, and keeps them as
 * fields. The private constructor leaves inflate as the only way to get one.
 */
package app.core.ads.scenes.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_scenes_pre_install: the new-app popup's texts, the app's icon and description, its button. */
class LinearBindingBase private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * All six lookups run once in the constructor over the inflated root, so later reads cost
     * nothing.
     */
    @JvmField val clContainer: ViewGroup = root.findViewById(R.id.pre_install_container)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.pre_install_title)
    @JvmField val tvContent: TextView = root.findViewById(R.id.pre_install_content)
    @JvmField val ivAppIcon: ImageView = root.findViewById(R.id.pre_install_app_icon)
    @JvmField val tvAppDescription: TextView = root.findViewById(R.id.pre_install_app_description)
    @JvmField val btnConfirm: TextView = root.findViewById(R.id.pre_install_confirm)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LinearBindingBase {
            // The layout is inflated unattached, so the parent only lends layout params. When
            // attachToParent is set, the root is added by hand on the next line.
            val root = inflater.inflate(R.layout.nf_scenes_pre_install, parent, false)
            // If attachToParent is true but parent is null, the root is simply left unattached.
            if (attachToParent) parent?.addView(root)
            return LinearBindingBase(root)
        }
    }
}
