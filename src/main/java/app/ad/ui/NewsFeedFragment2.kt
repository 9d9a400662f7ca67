/*
 * Shows news feed tabs in a TabLayout above a ViewPager2, loading the tab list from a presenter on
 * resume. onResume does most of the work. When no load is active and the tab layout is empty, it
 * shows the loading view and subscribes to presenter.loadTabs on the main thread, handing success,
 * error and completion to OnTabsLoadedConsumer, OnTabsErrorConsumer and OnTabsLoadEndAction.
 * Otherwise it installs or refreshes the pager adapter built from tabsHolder. initLayout pins the
 * tab layout background to top gravity, and an observer raises the tab text scale when enlarged
 * text is measured.
 */
package app.ad.ui

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.ad.core.common.pager.config.PagerConfig
import app.ad.core.news.log.NewsLogger
import app.ad.ui.core.view.databinding.TabNewsFeedListBinding as NfLayoutTabNewsFeedListBinding
import app.ad.core.widget.text.TextSizeObserver
import app.base.ui.kit.common.drawable.gravity.GravityWrapperDrawable
import app.base.ui.kit.common.fragment.ActivityProvider
import base.ui.fragment.BaseAdFragment as BaseBindingFragment
import app.base.ui.kit.common.fragment.FragmentActivityFunction
import app.base.ui.kit.common.view.loading.LoadingView
import strings.cipher.StringCipher
import app.ad.ui.ClearPageRunnable as OnTabsLoadEndAction
import app.ad.ui.ErrorConsumer as OnTabsErrorConsumer
import app.ad.ui.PageAdapter as NewsFeedPagerAdapter
import app.ad.ui.StatusEntry as FeedTab
import app.ad.ui.TabsUpdateConsumer as OnTabsLoadedConsumer

import com.google.android.material.tabs.TabLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class NewsFeedFragment2 : BaseBindingFragment(), LoadingView {
    companion object {
        init {
            // Decodes an obfuscated string; the result is discarded.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (46 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * Holds the current tab load; onResume starts a new one only when this is null or already
     * disposed, so resuming during a load does not subscribe twice.
     */
    var disposable: Disposable? = null
    /**
     * Supplies tabs through loadTabs; if it is still null when onResume needs tabs, only a warning
     * is logged and no load starts.
     */
    var presenter: NewsFeedContract.Presenter? = null
    /**
     * Id-to-view cache created lazily by _$_findCachedViewById and cleared in onDestroyView, so
     * views from a destroyed hierarchy are not handed out.
     */
    var cachedViews: HashMap<Int, View?>? = null
    var tabItems: List<FeedTab>? = null
    /**
     * Passed unchanged to each adapter createPagerAdapter builds.
     */
    var isFixedMode = false
    var onTabListener: NewsFeedTabs.Listener? = null
    /**
     * Defaults to NewsFeedTabs.DefaultConfig and is handed to every adapter createPagerAdapter
     * builds.
     */
    var pagerConfig: PagerConfig = NewsFeedTabs.DefaultConfig
    /**
     * When false, initLayout hides the divider; the default true leaves it as inflated.
     */
    var isLayoutReady = true
    /**
     * Tab list the pager adapter is built from; while it holds null, createPagerAdapter returns
     * null.
     */
    val tabsHolder = AtomicReference<List<FeedTab>>()
    // set by the lock-screen news module's factory (app.cache.OptionsFactory)
    var loader: Any? = null
    var channelSink: ChannelSink? = null
    var loadEnabled = false
    var insertFirst = false
    var supplementFactory: SupplementFactory? = null

    fun setDefaultSupplementFactory(factory: SupplementFactory) { this.supplementFactory = factory }

    init {
        // Passes a measured text scale above 1 on to the tab layout.
        TextSizeObserver().listener = object : TextSizeObserver.Listener {
            // Starts at 1.0 so onScaleReady changes nothing until onTextScaled reports a value.
            var scale = 1.0f

            override fun onTextScaled(view: TextView, scale: Float) {
                this.scale = scale
            }

            override fun onScaleReady() {
                // Only enlargement is applied: a reported 1.5 is set on the tab layout, while 1.0
                // or 0.9 leaves its textScale untouched.
                if (scale > 1.0f) {
                    val tabLayout: TabLayout = (requireBinding() as NfLayoutTabNewsFeedListBinding).tabLayout
                    val scale = this.scale
                    tabLayout.textScale = scale
                }
            }
        }
    }

    fun setTabListener(listener: NewsFeedTabs.Listener) { this.onTabListener = listener }

    /**
     * Wraps the tab layout background in a GravityWrapperDrawable, using a transparent
     * ColorDrawable(0) when there is none, and reuses an existing wrapper so repeated calls do not
     * nest wrappers.
     */
    override fun initLayout() {
        if (!isLayoutReady) {
            (requireBinding() as NfLayoutTabNewsFeedListBinding).divider.visibility = View.GONE
        }

        val tabLayout: View = (requireBinding() as NfLayoutTabNewsFeedListBinding).tabLayout
        val background: Drawable? = tabLayout.background
        val gravityDrawable: GravityWrapperDrawable
        if (background !is GravityWrapperDrawable) {
            gravityDrawable = GravityWrapperDrawable(background ?: ColorDrawable(0))
            tabLayout.background = gravityDrawable
        } else {
            gravityDrawable = background
        }

        // Sets gravity and invalidates only when it differs, so a wrapper already at TOP is not
        // redrawn.
        if (gravityDrawable.gravity != Gravity.TOP) {
            gravityDrawable.gravity = Gravity.TOP
            gravityDrawable.invalidateSelf()
        }
    }

    /**
     * Hides the loading view whatever completed and e hold.
     */
    override fun hideLoading(completed: Boolean, e: Throwable?) {
        (requireBinding() as NfLayoutTabNewsFeedListBinding).loadingView.visibility = View.GONE
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // Inflates with attachToRoot false, leaving the root unattached to group.
        return NfLayoutTabNewsFeedListBinding.inflate(inflater, group, false, null)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Appends this instance's hashCode to the logged message, which tells fragment instances
        // apart in the log.
        NewsLogger.Companion.getInstance()
            .info(StringCipher.decode(byteArrayOf(), 84) + hashCode())
    }

    override fun onDetach() {
        super.onDetach()
        // Returns before requireBinding is reached when currentBinding is null; otherwise the
        // pager's adapter is cleared on detach.
        if (currentBinding == null) {
            return
        }
        (requireBinding() as NfLayoutTabNewsFeedListBinding).viewPager.setAdapter(null)
    }

    override fun onResume() {
        super.onResume()

        val disposable = this.disposable
        // When a load is still active this block is skipped and the pager step below runs with
        // whatever tabsHolder holds.
        if (disposable == null || disposable.isDisposed) {
            val tabLayout: TabLayout = (requireBinding() as NfLayoutTabNewsFeedListBinding).tabLayout
            // A load starts only when the tab layout has no tabs; with tabs present control falls
            // through to the pager step.
            if (tabLayout.getTabCount() <= 0) {
                val presenter = this.presenter
                if (presenter == null) {
                    NewsLogger.Companion.getInstance().warn(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 238))
                } else {
                    showLoading()
                    // The chain is bound until destroy, delivers on the main thread, and runs
                    // OnTabsLoadEndAction through doFinally after success, error or disposal.
                    this.disposable = presenter.loadTabs()
                        .compose(bindUntilDestroy())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(OnTabsLoadEndAction(this))
                        .subscribe(OnTabsLoadedConsumer(this), OnTabsErrorConsumer(this), Functions.EMPTY_ACTION)
                }
                // Leaves the pager untouched while a load is starting or the presenter is missing.
                return
            }
        }

        val viewPager: ViewPager2 = (requireBinding() as NfLayoutTabNewsFeedListBinding).viewPager
        // The first resume with no adapter installs one, which is null if tabsHolder is still
        // empty; later resumes only rebind the visible page through notifyItemChanged.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(createPagerAdapter())
        } else {
            val adapter: RecyclerView.Adapter<*>? = viewPager.getAdapter()
            adapter?.notifyItemChanged(viewPager.getCurrentItem())
        }
    }

    fun createPagerAdapter(): NewsFeedPagerAdapter? {
        // Reads tabsHolder and, if it holds a list, builds a PageAdapter over the child fragment
        // manager and lifecycle with the held tabs, pagerConfig and isFixedMode.
        return if (tabsHolder.get() == null) null else NewsFeedPagerAdapter(
            getChildFragmentManager(),
            lifecycle,
            tabsHolder.get()!!,
            ActivityProvider(lazy(FragmentActivityFunction(this))),
            pagerConfig,
            isFixedMode
        )
    }

    override fun showLoading() {
        (requireBinding() as NfLayoutTabNewsFeedListBinding).loadingView.visibility = View.VISIBLE
    }

    override fun `_$_clearFindViewByIdCache`() {
        cachedViews?.clear()
    }

    /**
     * Returns the cached view for id i, looking it up under getView() on a miss; with no root view
     * it returns null without caching. A null lookup result is stored but still triggers a fresh
     * search next call.
     */
    override fun `_$_findCachedViewById`(i: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view = cachedViews!![i]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(i)
            cachedViews!![i] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view cache after super, so later lookups search the new hierarchy.
        `_$_clearFindViewByIdCache`()
    }
}
