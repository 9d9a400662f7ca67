/*
 * Inflates the feed list layout and keeps its refresh layout and list, each found once when the
 * binding is built. The constructor is private, so inflate is the only way to get one.
 */
package app.ad.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout

/** Binding of layout nf_news_feed_list: the feed list page (its pull-to-refresh layout with the error view, and the list). */
class NewsFeedBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val refreshLayout: SwipeRefreshLoadingStateLayout = root.findViewById(R.id.news_feed_refresh)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.news_feed_list)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewsFeedBinding {
            // Inflating against parent without attaching gives the root the parent's layout
            // params. The root is then added only when attachToParent is true.
            val root = inflater.inflate(R.layout.nf_news_feed_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return NewsFeedBinding(root)
        }
    }
}
