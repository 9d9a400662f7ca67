/*
 * Wraps the device scan's result header and finds its device count and devices texts by id.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_header_network_check: the device scan's result header. */
class LandingHeaderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val appendIntTwo: TextView = root.findViewById(R.id.landing_network_count)
    @JvmField val appendAndLogInfoInts: TextView = root.findViewById(R.id.landing_network_devices)

    /**
     * bind is the only way in, because the constructor is private; each call makes a new binding.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): LandingHeaderBinding = LandingHeaderBinding(view)
    }
}
