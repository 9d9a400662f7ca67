package app.ad.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.debug.cache.AppProxy
import app.ad.ui.binder.ClassLinker
import app.ad.ui.binder.ClassResolverHolder
import app.feed.adapter.FeedAdapter
import app.feed.adapter.ImageFeedAdapter
import app.ad.ui.ItemSpec
import app.feed.adapter.MultiImageFeedAdapter
import app.feed.adapter.SingleImageFeedAdapter
import app.ad.ui.databinding.NewsFeedBinding
import app.feed.navigation.Navigator
import app.model.pair.TaggedValue
import app.adkit.model.AdItem
import app.base.adapter.ClassAdapter
import app.base.ui.ActivitySource
import app.common.ui.base.fragment.ad.BaseAdFragment as BaseFragment
import app.base.ui.toActivityProvider
import app.base.util.ColorResolver
import app.common.di.ComponentChecks
import app.config.FeedConfig
import containsIgnoreCase.NewsStateListener
import dagger.internal.DoubleCheck
import io.reactivex.rxkotlin.subscribeBy

class MainListFragment : BaseFragment<NewsFeedBinding>(), ClickListener {
    var listener: ClickListener? = null
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onClick(pageTwo: PageTwo, view: View?) {
        presenter.onItemClicked()
        val current = listener
        if (current != null) {
            try {
                current.onClick(pageTwo, view)
                return
            } catch (e: Exception) {
                // falls back to the default navigation below
            }
        }
        run {
            Navigator.open(requireActivity(), pageTwo)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        NewsFeedBinding.inflate(inflater, group, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    lateinit var presenter: NewsStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::presenter.isInitialized) {
            val module = LifecycleHolder("", requireActivity().toActivityProvider())
            ComponentChecks.checkBuilderRequirement(module, LifecycleHolder::class.java)
            val repositoryHolder = FeedRepositoryHolder()
            val firstProvider = DoubleCheck.provider(ProviderA(ResolverHolder(module)))
            val secondProvider = DoubleCheck.provider(
                ProviderB(repositoryHolder, PresenterInputFactory.InstanceHolder.INSTANCE)
            )
            val provider = TripleProvider(firstProvider, secondProvider, ProviderC(module))
            viewModelFactory = DoubleCheck.provider(provider).get()
            presenter = secondProvider.get()
            val tracker = AppProxy.buildFeedUrl()
            // each byte is xor-ed with its predecessor, the first one with a fixed key
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (112 xor bs[0].toInt()).toByte()
            tracker.onSuccess(String(bs, Charsets.UTF_8))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val repository = FeedRepository
        val queue = repository.pendingLists
        // only prefetch while fewer than five page lists are waiting
        val isFull = synchronized(queue) { queue.size >= 5 }
        if (!isFull) {
            val zoneId = FeedConfig.zoneId
            val language = FeedConfig.language
            val appName = FeedConfig.appName
            repository.api.fetchFeed(
                zoneId.toString(),
                language,
                repository.deviceId,
                repository.sessionId,
                appName
            )
                .map(PagesExtractor)
                .subscribeBy(onError = ErrorLogger, onNext = PrefetchedPagesHandler)
        }
        presenter.onResume("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val tracker = AppProxy.buildFeedUrl()
        // each byte is xor-ed with its predecessor, the first one with a fixed key
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (129 xor bs[0].toInt()).toByte()
        tracker.onSuccess(String(bs, Charsets.UTF_8))
        val adapter = ClassAdapter()
        with(binding.refreshLayout) {
            setOnRefreshListener(SwipeRefreshListener(this@MainListFragment))
            setColorSchemeColors(ColorResolver.getColor(this.context))
        }
        val clickListener = ActionClickListener(this)
        val loadMoreTrigger = AdStatusConsumer(this)
        adapter.register(AdItem::class, TaggedValue(this, loadMoreTrigger))
        val classLinker = ClassLinker()
        adapter.register(PageTwo::class).to(
            FeedAdapter(clickListener),
            MultiImageFeedAdapter(clickListener),
            SingleImageFeedAdapter(clickListener),
            ImageFeedAdapter(clickListener),
            ItemSpec(clickListener)
        ).withKotlinClassLinker(ClassResolverHolder(classLinker))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            val decoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            val drawable = SpacerDrawable(0xFFF2F2F2.toInt())
            decoration.setDrawable(drawable)
            addItemDecoration(decoration)
            addOnScrollListener(LoadMoreScrollListener(this, this@MainListFragment, adapter))
        }
        viewModel.viewModel.observe(this, PageStateObserver(this, adapter))
        viewModel.pending.observe(this, ResumeRefreshListener(this))
        presenter.setRefreshing("")
        try {
            binding.refreshLayout.setRefreshing(true)
            viewModel.loadNextPage(isRefresh = true)
        } catch (ex: Exception) {
            viewModel.loadNextPage(isRefresh = true)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun initLayout() {}

    lateinit var viewModelFactory: ViewModelFactory

    class ViewModelFactory(
        val repository: FeedRepository.DataSource,
        val presenter: NewsStateListener,
        val resolverProvider: ActivitySource
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainViewModel(
                repository,
                presenter,
                resolverProvider
            ) as T
        }
    }

    companion object
}
