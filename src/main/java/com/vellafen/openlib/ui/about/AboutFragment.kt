/*
 * Supplies the about page's layout to the base fragment and wires its one click handler: each tap
 * builds a fresh AboutFeedRunnable around this fragment and runs it at once.
 */
package com.vellafen.openlib.ui.about

import android.view.View
import app.about.feed.AboutFeedRunnable
import app.core.base.ui.page.common.BaseFragment
import com.aimandroidfnl.dmkctsbanana.R

/** The about page: its feedback button opens the feedback page ([AboutFeedRunnable]). */
class AboutFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.about_fragment

    override fun initLayout() {
        // requireView throws while the fragment has no view, so this lookup works only once the
        // layout is inflated.
        requireView().findViewById<View>(R.id.about_feedback).setOnClickListener(View.OnClickListener { AboutFeedRunnable(this).run() })
    }
}
