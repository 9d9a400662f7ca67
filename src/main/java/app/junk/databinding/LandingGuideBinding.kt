/*
 * Finds a guide row's icon, title, description and action button by id when the binding is built.
 */
package app.junk.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_item_landing_guide: a scene's guide row on the result page. */
class LandingGuideBinding(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val icon: ImageView = root.findViewById(R.id.landing_guide_icon)
    @JvmField val titleView: TextView = root.findViewById(R.id.landing_guide_title)
    @JvmField val descView: TextView = root.findViewById(R.id.landing_guide_desc)
    @JvmField val actionButton: Button = root.findViewById(R.id.landing_guide_action)
}
