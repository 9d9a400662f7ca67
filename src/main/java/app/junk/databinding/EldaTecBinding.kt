/*
 * bind is the only way in. The constructor resolves each view once, using three nested holders:
 * two search the page root, and BoostStatus searches only the signal_boost_status view.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_signal_boost: the signal boost page (animation, percent, status line). */
class EldaTecBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    class TipsLayout(root: View) {
        @JvmField val tipsText: TextView = root.findViewById(R.id.signal_boost_tips)
    }

    class ToolbarLayout(root: View) {
        @JvmField val toolbarContainer: View = root.findViewById(R.id.signal_boost_toolbar_container)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.signal_boost_toolbar)
    }

    /**
     * Keeps its container as root, so callers can reach both the container and the status text.
     */
    class BoostStatus(@JvmField val root: View) {
        @JvmField val statusText: TextView = root.findViewById(R.id.signal_boost_status_text)
    }

    @JvmField val tipsLayout = TipsLayout(root)
    @JvmField val toolbarLayout = ToolbarLayout(root)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.signal_boost_lottie)
    @JvmField val percentText: TextView = root.findViewById(R.id.signal_boost_percent)
    /**
     * The status container is looked up first, then the holder finds the status text inside it.
     */
    @JvmField val boostStatus = BoostStatus(root.findViewById(R.id.signal_boost_status))

    companion object {
        @JvmStatic
        fun bind(view: View): EldaTecBinding = EldaTecBinding(view)
    }
}
