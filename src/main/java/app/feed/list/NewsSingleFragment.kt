/*
 * Shows a refreshable, load-more news list. initData reads the params from the arguments, starts
 * the refresh spinner, asks the fragment-scoped RefreshPresenter for the first page and preloads
 * an ad page if the ad loader lacks it. Results come back through the observers set in
 * initObserver. Pull-to-refresh, load-more and empty-layout taps go to listener objects that hold
 * this fragment. The activity-scoped newsViewModel supplies newsPage and newsState to the adapter
 * registrations.
 */
package app.feed.list

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.base.R as BaseR
import ad.load.impl.AdLoader as SdkConstants
import app.ui.transition.StringPair as ShareItem
import api.base.ApiViewModel as BaseViewModel
import app.ui.binding2.BindingFragment
import app.main.feature.news.R
import app.main.feature.news.adapter.NewsAdapterRegistry
import app.ui.binding3.RefreshListBinding
import app.news.multi.ui.NewsMultiViewModel as NewsSingleViewModel
import app.feed.list.NewsSingleViewModel as RefreshPresenter
import app.news.multi.ui.ViewModelFactory as NewsSingleViewModelFactory
import app.feed.list.NewsSingleViewModelFactory as RefreshPresenterFactory
import common.widget.recycler.loadmore.adapter.FeedAdapter as BaseItemAdapter
import app.gallery.SpacingItemDecoration
import androidx.databinding.ViewDataBinding

class NewsSingleFragment : BindingFragment<ViewDataBinding, BaseViewModel>(){
    /**
     * Set in initData from the arguments; when it is null, loadNews receives null.
     */
    var newsParams : ShareItem? = null
    /**
     * Scoped to the host activity, so fragments of the same activity that use the same class share
     * this instance and its newsPage and newsState.
     */
    val newsViewModel: NewsSingleViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)
    }
    /**
     * Lazy, so requireActivity and newsViewModel are first touched on first use, which must come
     * after the fragment is attached.
     */
    val adapter: BaseItemAdapter by lazy {
        BaseItemAdapter().apply {
            NewsAdapterRegistry.registerNews(requireActivity(), this, newsViewModel.newsPage)
            NewsAdapterRegistry.registerEntries(requireActivity(), this, newsViewModel.newsState)
        }
    }

    override val layoutId: Int get() = R.layout.news_fragment_news_single

    override fun initData() {
        // getParcelable yields null when the bundle has no entry under this key.
        newsParams = arguments?.getParcelable(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 72))
        (binding as RefreshListBinding).refreshLayout.isRefreshing = true
        (viewModel as RefreshPresenter).loadNews(true, newsParams?.second)
        // Preloads only when the ad loader instance does not already hold the page.
        if (!SdkConstants.instance.hasPage(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 92))) {
            SdkConstants.instance.preloadSilently(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 137))
        }
    }

    /**
     * Scoped to this fragment, unlike newsViewModel; every later use casts viewModel to
     * RefreshPresenter, so this must return that type.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, RefreshPresenterFactory()).get(RefreshPresenter::class.java)

    override fun initObserver() {
        (viewModel as RefreshPresenter).firstPage.observe(viewLifecycleOwner, RefreshResultObserver(this))
        (viewModel as RefreshPresenter).singleNews.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    override fun initView() {
        (binding as RefreshListBinding).toolbarBinding.toolbar.isVisible = false

        // Theme's colorPrimary, falling back to the base colour when the attribute is not set
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(BaseR.attr.colorPrimary, typedValue, true)
        // With reference resolution on, resourceId stays 0 when the attribute is absent or holds a
        // literal colour rather than a resource.
        val resourceId = typedValue.resourceId
        (binding as RefreshListBinding).refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), if (resourceId == 0) BaseR.color.colorPrimary else resourceId)
        )

        (binding as RefreshListBinding).recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration(requireContext(),1))
        }

        (binding as RefreshListBinding).refreshLayout.setOnRefreshListener(RefreshListener(this))

        (binding as RefreshListBinding).refreshLayout.setOnLoadListener(LoadMoreListener(this))

        (binding as RefreshListBinding).toolbarBinding.emptyLayout.setOnClickListener(RetryClickListener(this))
    }

    fun reload(){
        // Skipped when newsPage is null.
        newsViewModel.newsPage?.onResume()
        (binding as RefreshListBinding).toolbarBinding.emptyLayout.isVisible = false
        (binding as RefreshListBinding).refreshLayout.run {
            // The guard leaves the spinner alone when it is already showing.
            if (!isRefreshing)
                isRefreshing = true
        }

        (viewModel as RefreshPresenter).loadNews(true, newsParams?.second)
    }

    companion object {
        init {
            // Result unused; called once when the class loads
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 39)
        }

        /**
         * The arguments bundle is always attached, even when empty, so initData finds a bundle and
         * gets null params instead of failing.
         */
        fun newInstance(params : ShareItem?): NewsSingleFragment {
            val args = Bundle()
            if (params != null) {
                args.putParcelable(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 122), params)
            }
            val fragment = NewsSingleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
