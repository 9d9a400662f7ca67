/*
 * Looks up the clean page header's views once, when bind wraps a root view, and keeps them in
 * public fields. TitleBar searches the same root as the outer class, so its bar and toolbar come
 * from that one tree. Each lookup must find a view of the declared type. A missing id makes
 * construction throw, since the fields are non-null.
 */
package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_tencent_clean_header: the WeChat / QQ clean page's header. */
class CleanupHeaderBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /** The included title bar. */
    class TitleBar(root: View) {
        @JvmField val backgroundView: View = root.findViewById(R.id.tx_header_bar)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.tx_header_toolbar)
    }

    @JvmField val linearBindingBase = TitleBar(root)
    /**
     * Distinct from TitleBar.backgroundView, which holds the bar view rather than this header
     * background.
     */
    @JvmField val backgroundView: View = root.findViewById(R.id.tx_header_background)
    @JvmField val warningView: View = root.findViewById(R.id.tx_header_warning)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.tx_header_lottie)
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.tx_header_animation)
    @JvmField val titleView: TextView = root.findViewById(R.id.tx_header_title)
    @JvmField val hintView: TextView = root.findViewById(R.id.tx_header_hint)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupHeaderBinding = CleanupHeaderBinding(view)
    }
}
