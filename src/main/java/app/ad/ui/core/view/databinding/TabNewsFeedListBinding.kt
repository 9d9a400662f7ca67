/*
 * Exposes the tabbed news page's tabs, divider, pager and loading view as fields found at
 * construction; inflate goes through DataBindingUtil instead of calling the constructor.
 */
package app.ad.ui.core.view.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.aimandroidfnl.dmkctsbanana.R
import com.google.android.material.tabs.TabLayout

/** Binding of layout nf__layout_tab_news_feed_list, as the module's mapper (com.tz.gg.zz.nfs) makes it: the tabbed news page's tabs, divider, pager and loading view. */
class TabNewsFeedListBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.nf_tab_layout)
    @JvmField val divider: View = root.findViewById(R.id.nf_tab_divider)
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.nf_view_pager)
    @JvmField val loadingView: View = root.findViewById(R.id.nf_loading)

    companion object {
        // DataBindingUtil asks the app's generated binding mapper which class to build for this
        // layout and casts the result, so it yields this class only when the mapper maps the
        // layout to it; the component is handed on to that binding.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: DataBindingComponent?): TabNewsFeedListBinding =
            DataBindingUtil.inflate(inflater, R.layout.nf__layout_tab_news_feed_list, parent, attachToParent, component)
    }
}
