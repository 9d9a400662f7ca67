/*
 * Shows a swipe-to-refresh list of feed items and native ads, tying together a hand-built provider
 * graph, a view model and a multi-adapter recycler. onCreate builds viewModelFactory and
 * presenter. Both must be set before viewModel is first read, because the lazy delegate passes
 * viewModelFactory to ViewModelProvider. onFirstVisible registers item adapters by item class,
 * attaches scroll, refresh and LiveData observers, then forces a refresh, while onResume asks for
 * the next page. onDestroyView may start a background fetch whose result goes to FeedRepository's
 * pending lists.
 */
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
import app.feed.adapter.AdStatusNotifier as ClassLinker
import app.feed.adapter.ClassResolver as ClassResolverHolder
import app.feed.adapter.FeedAdapter
import app.feed.adapter.ImageFeedAdapter
import app.feed.adapter.AdFeedAdapter as ItemSpec
import app.feed.adapter.MultiImageFeedAdapter
import app.feed.adapter.SingleImageFeedAdapter
import app.ad.ui.databinding.NewsFeedBinding
import app.feed.navigation.Navigator
import app.ad.adapter.NativeAdAdapter as TaggedValue
import app.model.pair.TaggedValue as AdItem
import app.adapter.ItemAdapter as ClassAdapter
import app.base.ui.kit.common.fragment.ActivityProvider as ActivitySource
import app.common.ui.base.fragment.ad.BaseAdFragment as BaseFragment
import app.base.ui.toActivityProvider
import app.base.common.core.util.res.ColorResolver
import dagger.internal.Preconditions as ComponentChecks
import app.ad.config.Constants as FeedConfig
import news.NewsStateListener
import app.ad.ui.PageLoader as MainViewModel
import app.ad.ui.PageModel as PageTwo
import app.ad.ui.LabeledValue as LifecycleHolder
import app.ad.ui.KeyStringProvider as ResolverHolder
import app.ad.ui.StringFactory as ProviderA
import app.ad.ui.CheckedProvider as ProviderB
import app.ad.ui.PayloadProvider as ProviderC
import app.ad.ui.FeedConstants as FeedRepositoryHolder
import app.ad.ui.TrackingHostFactory as PresenterInputFactory
import app.ad.ui.ListEnqueueAction as PrefetchedPagesHandler
import dagger.internal.DoubleCheck
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy

class MainListFragment : BaseFragment<NewsFeedBinding>(), ClickListener {
    var listener: ClickListener? = null
    /**
     * Created on first access using viewModelFactory, so reading it before onCreate has assigned
     * that lateinit field throws UninitializedPropertyAccessException.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The presenter hears of every click first. If the external listener throws, the exception is
     * swallowed and the click falls through to Navigator, so a failing listener still leads to
     * navigation.
     */
    override fun onClick(pageTwo: PageTwo, view: View) {
        presenter.onItemClicked()
        // Copied to a local so the null check and the call use the same listener even if the field
        // is reassigned in between.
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

    /**
     * attachToParent is false, so the inflated root is not added to group here.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        NewsFeedBinding.inflate(inflater, group, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    lateinit var presenter: NewsStateListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is built only while presenter is unset; presenter is a public var, so a value
        // assigned before onCreate skips this whole block.
        if (!::presenter.isInitialized) {
            val module = LifecycleHolder("", requireActivity().toActivityProvider())
            ComponentChecks.checkBuilderRequirement(module, LifecycleHolder::class.java)
            val repositoryHolder = FeedRepositoryHolder()
            // DoubleCheck.provider makes get() create its instance once and return that same
            // instance on later calls, so the presenter taken from secondProvider below is the one
            // it keeps handing out.
            val firstProvider = DoubleCheck.provider(ProviderA(ResolverHolder(module)))
            val secondProvider = DoubleCheck.provider(
                ProviderB(repositoryHolder, PresenterInputFactory.InstanceHolder.INSTANCE)
            )
            // The same module instance feeds both the first and the third provider.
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
        // Reached through the type name, so pendingLists is shared by every fragment instance and
        // is locked on itself while its size is read.
        val repository = FeedRepository
        val queue = repository.pendingLists
        // only prefetch while fewer than five page lists are waiting
        val isFull = synchronized(queue) { queue.size >= 5 }
        if (!isFull) {
            val zoneId = FeedConfig.getAppKey()
            val language = FeedConfig.getVersionName()
            val appName = FeedConfig.getAppId()
            // The app key goes in as the zone id, the version name as language and the app id as
            // app name. Each response is mapped by PagesExtractor and passed to
            // PrefetchedPagesHandler, and errors go to ErrorLogger.
            repository.api.getFeed(
                zoneId.toString(),
                language,
                repository.deviceId,
                repository.sessionId,
                appName
            )
                .map(PagesExtractor()::apply)
                .subscribeBy(onError = ErrorLogger, onNext = PrefetchedPagesHandler)
        }
        // Runs whether or not a fetch was started.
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
        // One adapter dispatches by item class. AdItem entries go to TaggedValue, and PageTwo
        // entries go to one of five adapters, chosen through ClassResolverHolder built on
        // ClassLinker.
        val adapter = ClassAdapter()
        with(binding.refreshLayout) {
            setOnRefreshListener(SwipeRefreshListener(this@MainListFragment))
            setColorSchemeColors(ColorResolver.getColor(this.context))
        }
        val clickListener = ActionClickListener(this)
        // Passed only to the ad adapter registration.
        val loadMoreTrigger = AdStatusConsumer<AdStatus>(this)
        adapter.register(AdItem::class, TaggedValue(this, loadMoreTrigger))
        val classLinker = ClassLinker
        adapter.register(PageTwo::class, listOf<app.adapter.base.BaseItemAdapter<in PageTwo, *>>(
            FeedAdapter(clickListener),
            MultiImageFeedAdapter(clickListener),
            SingleImageFeedAdapter(clickListener),
            ImageFeedAdapter(clickListener),
            ItemSpec(clickListener)
        ), ClassResolverHolder(classLinker))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            val decoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            // 0xFFF2F2F2 is larger than Int.MAX_VALUE and so is typed Long. toInt() keeps the low
            // 32 bits, giving the negative ARGB int that the drawable takes.
            val drawable = SpacerDrawable(0xFFF2F2F2.toInt())
            decoration.setDrawable(drawable)
            addItemDecoration(decoration)
            // Gets the same adapter instance that the recycler displays.
            addOnScrollListener(LoadMoreScrollListener(this, this@MainListFragment, adapter))
        }
        // Both observers are bound to the fragment lifecycle, so they stop receiving updates once
        // it is destroyed.
        viewModel.pages.observe(this, PageStateObserver<List<Any>>(this, adapter))
        viewModel.pageNumber.observe(this, ResumeRefreshListener(this))
        presenter.setRefreshing("")
        // If starting the spinner throws, the refresh is still requested. Either way refresh(true)
        // runs exactly once.
        try {
            binding.refreshLayout.setRefreshing(true)
            viewModel.refresh(true)
        } catch (ex: Exception) {
            viewModel.refresh(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a page on every resume, not only the first.
        viewModel.loadNextPage()
    }

    override fun initLayout() {}

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Ignores modelClass and always builds a MainViewModel. Because of erasure, the cast to T is
     * unchecked, so asking for another class fails with ClassCastException only where the result
     * is used.
     */
    class ViewModelFactory(
        val repository: FeedRepository.FeedService,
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
