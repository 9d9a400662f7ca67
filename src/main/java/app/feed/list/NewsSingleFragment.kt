package app.feed.list

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.base.R as BaseR
import app.sdk.init.SdkConstants
import app.ui.transition.ShareItem
import api.base.ApiViewModel as BaseViewModel
import app.ui.binding2.BindingFragment
import app.main.feature.news.R
import app.main.feature.news.adapter.NewsAdapterRegistry
import app.ui.binding3.RefreshListBinding
import app.feed.list.NewsSingleViewModel
import app.feed.list.NewsSingleViewModelFactory
import app.adapter.ItemAdapter as BaseItemAdapter
import lib.widget.decoration.SpacingItemDecoration

class NewsSingleFragment : BindingFragment(){
    var newsParams : ShareItem? = null
    val newsViewModel: NewsSingleViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)
    }
    val adapter: BaseItemAdapter by lazy {
        BaseItemAdapter().apply {
            NewsAdapterRegistry.registerNews(requireActivity(), this, newsViewModel.newsPage)
            NewsAdapterRegistry.registerEntries(requireActivity(), this, newsViewModel.newsState)
        }
    }

    override fun getLayoutId(): Int  = R.layout.news_fragment_news_single

    override fun initData() {
        newsParams = arguments?.getParcelable(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 72))
        (binding as RefreshListBinding).refreshLayout.isRefreshing = true
        (viewModel as RefreshPresenter).loadNews(true, newsParams?.label)
        if (!SdkConstants.getInstance().hasPage(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 92))) {
            SdkConstants.getInstance().addPage(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 137))
        }
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, RefreshPresenterFactory()).get(RefreshPresenter::class.java)

    override fun initObserver() {
        (viewModel as RefreshPresenter).refreshResult.observe(viewLifecycleOwner, RefreshResultObserver(this))
        (viewModel as RefreshPresenter).loadOffset.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    override fun initView() {
        (binding as RefreshListBinding).toolbarBinding.toolbar.isVisible = false

        // Theme's colorPrimary, falling back to the base colour when the attribute is not set
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(BaseR.attr.colorPrimary, typedValue, true)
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

        (binding as RefreshListBinding).toolbarBinding.toolbar.setOnClickListener(RetryClickListener(this))
    }

    fun reload(){
        newsViewModel.newsState?.reload()
        (binding as RefreshListBinding).toolbarBinding.toolbar.isVisible = false
        (binding as RefreshListBinding).refreshLayout.run {
            if (!isRefreshing)
                isRefreshing = true
        }

        (viewModel as RefreshPresenter).loadNews(true, newsParams?.label)
    }

    companion object {
        init {
            // Result unused; called once when the class loads
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 39)
        }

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
