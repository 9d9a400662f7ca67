/*
 * Binds the security check page. Small holder classes group the title bar, the protect text and
 * the result views. The animation, progress and scan texts stay as top-level fields. Every holder
 * and field is looked up from the one root given to bind.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_security_check: the security check's page. */
class SecurityCheckBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    class TitleLayout(root: View) {
        @JvmField val backgroundView: View = root.findViewById(R.id.security_title_bg)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.security_toolbar)
    }

    class ProtectLayout(root: View) {
        @JvmField val protectText: TextView = root.findViewById(R.id.security_protect_text)
    }

    /**
     * Unlike the other holders, root here is the security_result view itself. resultText is still
     * searched from the whole page, not from inside that view.
     */
    class ResultLayout(parent: View) {
        @JvmField val root: View = parent.findViewById(R.id.security_result)
        @JvmField val resultText: TextView = parent.findViewById(R.id.security_result_text)
    }

    @JvmField val titleLayout = TitleLayout(root)
    @JvmField val protectLayout = ProtectLayout(root)
    @JvmField val resultBinding = ResultLayout(root)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.security_lottie)
    @JvmField val progressText: TextView = root.findViewById(R.id.security_progress_text)
    @JvmField val scanText: TextView = root.findViewById(R.id.security_scan_text)

    companion object {
        @JvmStatic
        fun bind(view: View): SecurityCheckBinding = SecurityCheckBinding(view)
    }
}
