/*
 * Finds the hotspot header's four texts by id and keeps a hasPassword flag beside them.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout scenes_layout_header_ap: the hotspot result header (title, hint, the hotspot's name
 * and its password line). Variable hasPassword: whether the hotspot has a password.
 */
class ScenesLayoutHeaderApBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * In order, the fields hold the title, hint, name and password views, as the ids they are
     * found by show.
     */
    @JvmField val appendLongTwo: TextView = root.findViewById(R.id.header_ap_title)
    @JvmField val appendIntThreeStrings: TextView = root.findViewById(R.id.header_ap_hint)
    @JvmField val appendAndLogInfoInts: TextView = root.findViewById(R.id.header_ap_name)
    @JvmField val appendIntTwo: TextView = root.findViewById(R.id.header_ap_password)

    /**
     * Starts false and is only stored. Setting it changes neither appendIntTwo nor any other view
     * in this class.
     */
    var hasPassword: Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesLayoutHeaderApBinding = ScenesLayoutHeaderApBinding(view)
    }
}
