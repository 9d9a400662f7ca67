/*
 * Wraps the LAN scan page's inflated root and finds every view once, in bind. The nested holders
 * only group the views by region: each one searches the whole root by id, so ids must be unique
 * across the page. Any missing id throws during bind.
 */
package app.scenes.lib.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_network_check: the LAN device scan's page. */
class ScenesFragmentNetworkCheckBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    class IncludeToolbar(root: View) {
        @JvmField val flRoot: View = root.findViewById(R.id.network_check_toolbar_root)
        /**
         * Typed as the AndroidX Toolbar, so the layout must use that class or the cast fails.
         */
        @JvmField val toolbar: androidx.appcompat.widget.Toolbar = root.findViewById(R.id.network_check_toolbar)
    }

    class ContainerTop(parent: View) {
        /**
         * root here is the region's own view, found by id, while its tips text is looked up from
         * parent rather than from inside root.
         */
        @JvmField val root: View = parent.findViewById(R.id.network_check_top)
        @JvmField val tvContainerTopTips: TextView = parent.findViewById(R.id.network_check_top_tips)
    }

    class CheckInfo(root: View) {
        @JvmField val tvDesc: TextView = root.findViewById(R.id.network_check_desc)
    }

    @JvmField val includeToolbar = IncludeToolbar(root)
    @JvmField val containerTop = ContainerTop(root)
    @JvmField val inRlCheckInfo = CheckInfo(root)
    @JvmField val tvConnectedName: TextView = root.findViewById(R.id.network_check_connected_name)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.network_check_lottie)
    @JvmField val tvCheckAllNumber: TextView = root.findViewById(R.id.network_check_all_number)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.network_check_list)

    companion object {
        @JvmStatic
        fun bind(view: View): ScenesFragmentNetworkCheckBinding = ScenesFragmentNetworkCheckBinding(view)
    }
}
