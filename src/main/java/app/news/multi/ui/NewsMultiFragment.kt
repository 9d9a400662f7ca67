/*
 * Shows tabbed news whose tab list comes from a shared cache or a fresh fetch, with one
 * NewsSingleFragment page per tab. initData copies the arguments into the activity-scoped
 * NewsMultiViewModel, sets up its newsPage and calls loadTab. loadTab posts its result to
 * newsState, which the TabsObserver registered in initObserver receives. The fragment's own
 * onResume and onDestroyView are passed on to newsPage.
 */
package app.news.multi.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.activity.R
import app.ui.binding3.BaseTabPagerBinding as NewsFragmentNewsMultiBinding
import codec.text.TextDecoder
import app.feed.list.NewsSingleFragment
import app.sdk.core.kit.log.info
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import api.base.ApiViewModel
import app.ui.binding2.BindingFragment
import app.ui.container.ConfigRegistry
import app.ui.container.DefaultTitleProvider
import app.ui.transition.StringPair
import api.model.TaggedValue
import com.google.android.material.tabs.TabLayout
import lib.strings.StringDecoder

class NewsMultiFragment : BindingFragment<ViewDataBinding, ApiViewModel>() {
    /**
     * Lazy, so childFragmentManager is only read on first use and the pages belong to this
     * fragment.
     */
    val tabAdapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    override val layoutId: Int
        get() = R.layout.news_fragment_news_multi

    override fun initData() {
        // Missing arguments give an empty category and type 0, and 0 is the only type for which
        // loadTab may reuse cached tabs.
        val category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 124), "").orEmpty()
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 250)) ?: 0
        val viewModel = viewModel as NewsMultiViewModel
        DefaultTitleProvider.info(TextDecoder.decode(byteArrayOf(), 144), TextDecoder.decode(byteArrayOf(), 248) + category + TextDecoder.decode(byteArrayOf(), 32) + type)
        viewModel.type = type
        viewModel.category = category
        // The entry looked up for the category may be null, so every call on newsPage is
        // null-safe.
        viewModel.newsPage = ConfigRegistry.getInstance().getEntry(category)
        viewModel.newsPage?.onCreate()
        loadTab()
    }

    override fun initObserver() {
        (viewModel as NewsMultiViewModel).newsState.observe(viewLifecycleOwner, TabsObserver(this))
    }

    override fun initView() {
        (binding as NewsFragmentNewsMultiBinding).run {
            val tabLayout = tabLayout
            val viewPager = viewPager
            tabLayout.addOnTabSelectedListener(TabPageChangeListener(viewPager))
            tabLayout.setupWithViewPager(viewPager)
            errorLayout.retryView.setOnClickListener(RetryClickListener(this@NewsMultiFragment))
        }
    }

    fun loadTab() {
        DefaultTitleProvider.info(TextDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 205) + this)

        (binding as NewsFragmentNewsMultiBinding).run {
            // The loader is shown and retry hidden before the load starts; nothing in this method
            // hides the loader again.
            loadingView.visibility = View.VISIBLE
            errorLayout.retryView.visibility = View.GONE
        }
        val viewModel = viewModel as NewsMultiViewModel
        viewModel.launch {
            // cached tabs are reused only for the default type while the cache is current
            val result = if (NewsCacheManager.getInstance().lastTabIndex == NewsLoadManager.getInstance().state && viewModel.type == 0) {
                // A null or empty cached list falls through to fetchHotArticles, so a fetch still
                // happens even when the cache index matches.
                val tabItems = NewsCacheManager.getInstance().tabItems.takeIf { tabItems ->
                    tabItems != null && tabItems.isNotEmpty()
                }
                // Cached tabs are wrapped in a TaggedValue with 0 as its first value before being
                // handed to newsState.
                if (tabItems != null) TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), tabItems)
                else NewsLoadManager.getInstance().cacheManager.fetchHotArticles(viewModel.type)
            } else {
                NewsLoadManager.getInstance().cacheManager.fetchHotArticles(viewModel.type)
            }
            viewModel.newsState.value = result
        }
    }

    /**
     * Taken from the activity's store, so the view model and its newsPage outlive this fragment's
     * view.
     */
    override fun createViewModel(): ApiViewModel = ViewModelProvider(requireActivity().viewModelStore, ViewModelFactory()).get(NewsMultiViewModel::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NewsMultiViewModel).newsPage?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as NewsMultiViewModel).newsPage?.onResume()
    }

    /**
     * Off-screen pages are held at most STARTED, so only the visible NewsSingleFragment is
     * resumed.
     */
    class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        @JvmField var items: List<StringPair>? = null

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // The pager only asks for positions below getCount, which is 0 while items is null.
            return NewsSingleFragment.newInstance(items?.get(position))
        }
    }

    companion object {
        init {
            // decoded at class load, results unused
            StringDecoder.decode(byteArrayOf(), 101)
            StringDecoder.decode(byteArrayOf(), 180)
            StringDecoder.decode(byteArrayOf(), 84)
        }
    }

    /**
     * Makes choosing a tab in the strip move the pager to the same position.
     */
    class TabPageChangeListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
