/*
 * Gathers the speed test's result header views by id: the title, the current, total and estimated
 * sizes, the score, three durations, a debug group, a recommendation text and an anchor view.
 */
package app.junk.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_header_report: the speed test's result header. */
class ReportBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val tvTitle: TextView = root.findViewById(R.id.report_title)
    @JvmField val tvCurrentSize: TextView = root.findViewById(R.id.report_current)
    @JvmField val tvTotalSize: TextView = root.findViewById(R.id.report_total)
    @JvmField val tvEstimatedSize: TextView = root.findViewById(R.id.report_estimated)
    @JvmField val tvScore: TextView = root.findViewById(R.id.report_score)
    @JvmField val tvFirstDuration: TextView = root.findViewById(R.id.report_first_duration)
    @JvmField val tvSecondDuration: TextView = root.findViewById(R.id.report_second_duration)
    @JvmField val tvThirdDuration: TextView = root.findViewById(R.id.report_third_duration)
    /**
     * This field is typed as ViewGroup, so report_debug must be a ViewGroup in the layout or
     * construction fails with a ClassCastException.
     */
    @JvmField val layoutDebug: ViewGroup = root.findViewById(R.id.report_debug)
    @JvmField val tvRecommend: TextView = root.findViewById(R.id.report_recommend)
    @JvmField val layoutAnchor: View = root.findViewById(R.id.report_anchor)

    /**
     * bind makes a new binding on each call and reads every view from the given header root once.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): ReportBinding = ReportBinding(view)
    }
}
