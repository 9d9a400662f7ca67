/*
 * Hosts the home screen, a ViewPager paired with a TabLayout whose tabs come from the current
 * KHNewTabsHolder configuration and are built by TabsManager. initData keeps the launch URI,
 * attaches trackers and lifecycle observers, and runs the startup tasks in the background.
 * initView makes the window edge-to-edge, registers every tab implementation, links the tab bar to
 * the pager and registers a local broadcast receiver. Local broadcasts either open an ARouter path
 * or select a tab by id, and routeFromUri turns deep-link URIs into such broadcasts. The URI is
 * routed once on the first non-null tab selection and again on each onNewIntent, and the receiver
 * is unregistered in onDestroy.
 */
package app.main2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.aimandroidfnl.dmkctsbanana.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.mvvm.ui.KHBaseActivity
import com.app.core.entry.EntryLauncher
import app.lib.shared.core.util.log.AppLog
import com.app.event.bus.AppEventBus
import com.app.event.model.AppEvent
import com.app.feature.main.MainPage
import com.app.feature.startup.AppStartup
import com.app.home.databinding.ActivityMainBinding
import com.app.home.tabs.impl.pages.CustomerTab
import com.app.home.tabs.impl.pages.EgameTab
import com.app.home.tabs.impl.pages.FastTab
import com.app.home.tabs.impl.pages.GameTab
import com.app.home.tabs.impl.pages.GgTab
import com.app.home.tabs.impl.pages.GridWelfareTab
import app.menu.items.HomeTab
import com.app.home.tabs.impl.pages.InsideTab
import com.app.home.tabs.impl.pages.JoyTab
import com.app.home.tabs.impl.pages.KhtTab
import com.app.home.tabs.impl.pages.KkTab
import com.app.home.tabs.impl.pages.MineTab
import com.app.home.tabs.impl.pages.MultiTab
import app.menu.items.NewsTab
import com.app.home.tabs.impl.pages.PointTab
import com.app.home.tabs.impl.pages.ScratchTab
import app.menu.items.ShopTab
import com.app.home.tabs.impl.pages.SignTab
import com.app.home.tabs.impl.pages.SpeedTab
import com.app.home.tabs.impl.pages.TaskTab
import com.app.home.tabs.impl.pages.TcTab
import com.app.home.tabs.impl.pages.VideoTab
import com.app.home.tabs.impl.pages.WalletTab
import com.app.home.vm.HomeRootViewModel
import com.app.home.vm.HomeRootViewModelFactory
import com.app.home.vm.TabEntryAction
import com.app.home.vm.TabPageAction
import com.config.app.mode.switcher.ModeSwitcher
import com.config.app.tabs.holder.KHNewTabsHolder
import com.google.android.material.tabs.TabLayout
import lib.strings.StringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tabkit.core.common.data.KHLd
import com.tabkit.core.common.stat.StatReporter
import com.tabkit.core.ui.bottom.BottomTabIndicatorBinder
import com.tabkit.core.ui.bottom.TabHost
import app.kit.bottombar.BottomTab
import com.tabkit.core.ui.bottom.model.TabStyle
import com.tabkit.core.ui.page.track.ActivityTracker
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import com.uikit.page.core.observe.safe.SafeObserver
import com.uikit.page.core.tab.TabCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o00ooo.oo0OoOOO.o0oooo
import java.util.ArrayList

/**
 * 首页
 */

@Route(path = "/app/main")
class MainActivity : KHBaseActivity<HomeRootViewModel>(), TabHost, TabCallback, MainPage {

    /**
     * Cleared by the first onTabSelected call with a non-null item, so the launch URI is routed
     * from tab selection only once; onNewIntent routes without checking this flag.
     */
    @JvmField
    var firstRun = true

    /**
     * String form of the data URI of the launching intent. Each onNewIntent replaces it, and it
     * becomes null when the new intent has no data, which turns routeFromUri into a no-op.
     */
    @JvmField
    var dataUrl: String? = null

    /**
     * Built on first access with this activity as both constructor arguments. In initView the same
     * instance is rebuilt on level changes and is added as an observer of this activity's
     * lifecycle.
     */
    val tabsManager: TabsManager by lazy {
        TabsManager(
            this,
            this
        )
    }

    /**
     * Handles the local broadcasts registered in initView. Each action is logged first. If the
     * activity is not resumed, MainActivity is started again. The action is then matched against
     * fixed strings: a match either navigates to an ARouter path or asks tabsManager to select a
     * tab by id, and an unmatched action gets no further handling.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                it.action?.let { action ->
                    AppLog.d(
                        StringDecoder.decode(byteArrayOf(), 158),
                        StringDecoder.decode(byteArrayOf(), 197) + action
                    )
                    // This check runs before the action is matched, so an action with no branch
                    // below can still start the activity, for example when the lifecycle state is
                    // STARTED rather than RESUMED.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        startActivity(Intent(this@MainActivity, MainActivity::class.java))
                    }
                    when (action) {
                        StringDecoder.decode(byteArrayOf(), 158) -> {
                            ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 171)).navigation()
                        }
                        StringDecoder.decode(byteArrayOf(), 152) -> {
                            ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 196)).navigation()
                        }
                        StringDecoder.decode(byteArrayOf(), 122) -> {
                            // The as? cast leaves h5Play null when navigation returns something
                            // other than an H5Play, and the safe call then skips isSupported. The
                            // Boolean result is discarded.
                            val h5Play =
                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 149)).navigation()
                                        as? H5Play
                            h5Play?.isSupported(this@MainActivity)
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 176) -> {
                            ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 171)).navigation()
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 107) -> {
                            // Two tab ids are requested back to back, first 100 and then 101.
                            tabsManager.selectTab(100)
                            tabsManager.selectTab(101)
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 153) -> {
                            ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 196)).navigation()
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 179) -> {
                            tabsManager.selectTab(200)
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 35) -> {
                            tabsManager.selectTab(3)
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 252) -> {
                            tabsManager.selectTab(4)
                        }
                        o0oooo.oOOoOo00(byteArrayOf(), 163) -> {
                            tabsManager.selectTab(300)
                        }
                        // Two different actions share this single navigation branch.
                        o0oooo.oOOoOo00(byteArrayOf(), 192),
                        o0oooo.oOOoOo00(byteArrayOf(), 48) -> {
                            ARouter.getInstance().build(o0oooo.oOOoOo00(byteArrayOf(), 179)).navigation()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The URI is only stored here, not routed; routing waits for the first tab selection so the
     * tabs exist first. The KHReceiver callback finishes this activity whenever its logDebug is
     * invoked, and the receiver is bound to this lifecycle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        dataUrl = intent.data?.toString()
        AppLog.d(
            StringDecoder.decode(byteArrayOf(), 142),
            o0oooo.oOOoOo00(byteArrayOf(), 63) + dataUrl + o0oooo.oOOoOo00(byteArrayOf(), 227) + savedInstanceState
        )
        ActivityTracker.attach(this)
        StatReporter.report(o0oooo.oOOoOo00(byteArrayOf(), 27))
        KHReceiver(object : KHReceiver.BooleanResumeConsumer {
            override fun logDebug(tips: String?) {
                this@MainActivity.finish()
            }
        }).observeLifecycle(this)
        lifecycle.addObserver(GuideLifecycle.instance)
        val tasks = AppStartup.tasks
        // GlobalScope is not tied to this activity, so the startup tasks keep running after
        // onDestroy and are not cancelled by it.
        GlobalScope.launch {
            tasks.execute()
        }
    }

    override fun getLayoutId(): Int = R.layout.ev7

    /**
     * ViewModelProvider over viewModelStore gives back the same HomeRootViewModel while the store
     * lives, including across configuration changes. The factory is used only when no instance
     * exists yet.
     */
    override fun createViewModel(): HomeRootViewModel =
        ViewModelProvider(viewModelStore, HomeRootViewModelFactory()).get(HomeRootViewModel::class.java)

    override fun initView() {
        // 沉浸式状态
        window.run {
            setStatusBarColor(Color.TRANSPARENT)
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            // 安卓P（28）兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, this lets content extend into a display cutout along the
                // short edges, matching the fullscreen layout flags set just above.
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // 配置首页Tab 展示
        TabStyle.tabHeight = 12f
        TabStyle.tabSelectBottomColor = R.color.o78
        val viewPager = (binding as ActivityMainBinding).viewPager
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their pages.
        viewPager.offscreenPageLimit = 5
        // 将所有的坑位,都占上
        KHNewTabsHolder.run {
            // Every tab type is registered whether or not the current configuration shows it.
            // tabs() picks from this registry by type, so a configured type with no registered tab
            // is silently left out.
            getInstance().register(HomeTab())
            getInstance().register(CustomerTab())
            getInstance().register(MineTab())
            getInstance().register(GridWelfareTab())
            getInstance().register(ShopTab())
            getInstance().register(SpeedTab())
            getInstance().register(FastTab())
            getInstance().register(PointTab())
            getInstance().register(EgameTab())
            getInstance().register(InsideTab())
            getInstance().register(ScratchTab())
            getInstance().register(GgTab())
            getInstance().register(JoyTab())
            getInstance().register(KkTab())
            getInstance().register(TcTab())
            getInstance().register(MultiTab())
            getInstance().register(KhtTab())
            getInstance().register(VideoTab())
            getInstance().register(NewsTab())
            getInstance().register(TaskTab())
            getInstance().register(SignTab())
            getInstance().register(WalletTab())
            getInstance().register(GameTab())
        }
        // 创建标签,添加监听
        tabsManager.run {
            // The selection listener is attached and the layout linked to the pager before
            // populateTabs builds the tab list from tabs().
            tabHolder.tabLayout().addOnTabSelectedListener(tabSelectionListener)
            tabHolder.tabLayout().setupWithViewPager(tabHolder.viewPager())
            populateTabs()
        }
        // Each emission of levelChange rebuilds the whole tab set, so tabs() is evaluated again
        // against the current configuration and auto-order state.
        KHLd.levelChange().observe(tabsManager.activity, SafeObserver { tabsManager.populateTabs() })
        tabsManager.activity.lifecycle.addObserver(tabsManager)
        // Only these twelve actions reach actionReceiver. One that matches none of its branches is
        // still logged and can trigger the restart check.
        val intentFilter = IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 117))
            addAction(StringDecoder.decode(byteArrayOf(), 39))
            addAction(StringDecoder.decode(byteArrayOf(), 169))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 204))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 129))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 165))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 196))
            addAction(StringDecoder.decode(byteArrayOf(), 162))
            addAction(StringDecoder.decode(byteArrayOf(), 215))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 214))
            addAction(o0oooo.oOOoOo00(byteArrayOf(), 238))
            addAction(StringDecoder.decode(byteArrayOf(), 45))
        }
        // LocalBroadcastManager delivers only inside this process. This registration is paired
        // with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter)
    }


    /**
     * The new intent is not passed to setIntent, so intent still returns the launch intent and
     * only dataUrl carries the new URI.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dataUrl = intent?.data?.toString()
        routeFromUri()
    }

    /**
     * Tests dataUrl against prefixes in a fixed order and acts only on the first match. The first
     * three branches switch ModeSwitcher before broadcasting an action, the fourth only
     * broadcasts, and the fifth hands off to EntryLauncher. A URI that matches no prefix does
     * nothing. dataUrl is not cleared afterwards, so a later call routes the same URI again.
     */
    fun routeFromUri() {
        dataUrl?.let {
            AppLog.d(
                StringDecoder.decode(byteArrayOf(), 208),
                StringDecoder.decode(byteArrayOf(), 58) + it
            )
            if (it.startsWith(o0oooo.oOOoOo00(byteArrayOf(), 112))) {
                ModeSwitcher.switchTo(Model.LOTTERY)
                sendIntent(this@MainActivity, o0oooo.oOOoOo00(byteArrayOf(), 225))
            } else if (it.startsWith(StringDecoder.decode(byteArrayOf(), 10))) {
                ModeSwitcher.switchTo(Model.PHRASE)
                sendIntent(this@MainActivity, o0oooo.oOOoOo00(byteArrayOf(), 225))
            } else if (it.startsWith(o0oooo.oOOoOo00(byteArrayOf(), 177))) {
                ModeSwitcher.switchTo(Model.SCRATCH)
                sendIntent(this@MainActivity, o0oooo.oOOoOo00(byteArrayOf(), 223))
            } else if (it.startsWith(StringDecoder.decode(byteArrayOf(), 23))) {
                sendIntent(this@MainActivity, o0oooo.oOOoOo00(byteArrayOf(), 207))
            } else if (it.startsWith(StringDecoder.decode(byteArrayOf(), 155))) {
                EntryLauncher.instance.launch(this@MainActivity)
            }
        }
    }

    /**
     * Sends an Intent carrying only an action through the same LocalBroadcastManager that
     * actionReceiver listens on. sendBroadcast queues delivery to the main thread, so the receiver
     * runs after the caller returns.
     */
    private fun sendIntent(context: Context, action: String) {
        val intent = Intent(action)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * A null item returns early, which skips first-run routing, the tab's onSelected and the
     * status bar update.
     */
    override fun onTabSelected(position: Int, item: BottomTab?) {

        AppLog.d(
            o0oooo.oOOoOo00(byteArrayOf(), 174),
            "${StringDecoder.decode(byteArrayOf(), 15)}$position${StringDecoder.decode(byteArrayOf(), 168)}$item"
        )
        if (item == null) return
        BottomTabIndicatorBinder.select(this, item.type, false)
        if (firstRun) {
            firstRun = false
            routeFromUri()
        }
        // Looks the tab up in the registry by item.type; if no tab is registered for that type,
        // onSelected is skipped.
        KHNewTabsHolder.getInstance().tabs[item.type]?.onSelected()
        // 同步状态栏文字色【黑色:白色】
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) window?.decorView?.systemUiVisibility = if (item.isDarkBackground()) {
            // A dark tab background keeps light status bar icons, while any other tab sets
            // LIGHT_STATUS_BAR for dark icons. LAYOUT_FULLSCREEN is kept in both cases, but
            // LAYOUT_STABLE only in the dark case.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

    }

    /**
     * Returns null when there is no configuration or its item list is null or empty. Otherwise it
     * returns tabs in configuration order, possibly an empty list when every entry is skipped or
     * unregistered. An entry of kind 1 is dropped while auto order is on. For example, items of
     * kinds 0, 1 and 0 give two tabs in auto-order mode and three otherwise.
     */
    override fun tabs(): List<BottomTab>? {
        val tb = KHNewTabsHolder.getInstance()
        val config = tb.currentConfig()
        if (config == null) {
            AppLog.d(o0oooo.oOOoOo00(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 174))
        } else {
            val list = config.items()
            if (!list.isNullOrEmpty()) {
                val tabs = ArrayList<BottomTab>()
                list.forEach { iTabs ->
                    // 是否为自动接单,如果是,跳过该入口对应的tab实例
                    if (iTabs.kind() == 1 && KHLd.isAutoOrder()) return@forEach
                    tb.tabs[iTabs.type]?.let { oTab ->
                        oTab.title = iTabs.title() ?: oTab.defaultTitle()
                        tabs.add(oTab)
                    }
                }
                return tabs
            }
            AppLog.d(o0oooo.oOOoOo00(byteArrayOf(), 233), o0oooo.oOOoOo00(byteArrayOf(), 24))
        }
        return null
    }


    override fun onTabsReady() {
        AppLog.d(StringDecoder.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 246))
        // Called once the tab set is ready, to post the title-based events and select the starting
        // tab.
        getOpenTab()
    }

    /**
     * 按标签标题派发事件,并切换到起始标签
     */
    private fun getOpenTab() {
        AppLog.d(o0oooo.oOOoOo00(byteArrayOf(), 176), o0oooo.oOOoOo00(byteArrayOf(), 203))
        val mTabLayout = tabLayout()
        // Scans every tab title case-insensitively. A title that contains both search strings
        // posts only the TabEntryAction event, because when stops at the first matching branch.
        // Each event uses code 1.
        for (i in 0 until mTabLayout.tabCount) {
            mTabLayout.getTabAt(i)?.text?.let { tabTitle ->
                when {
                    tabTitle.contains(StringDecoder.decode(byteArrayOf(), 231), true) -> {
                        AppEventBus.getInstance()
                            .post(
                                AppEvent(
                                    1,
                                    TabEntryAction(this)
                                )
                            )
                    }

                    tabTitle.contains(StringDecoder.decode(byteArrayOf(), 234), true) -> {
                        AppEventBus.getInstance()
                            .post(
                                AppEvent(
                                    1,
                                    TabPageAction(this)
                                )
                            )
                    }
                }
            }
        }

        // Indicator type 4 is selected with true, while onTabSelected passes false for the
        // selected item's type.
        BottomTabIndicatorBinder.select(this, 4, true)
        // 根据模式选择起始标签下标
        val config = KHNewTabsHolder.getInstance().currentConfig()
        // With no configuration the index is -1 and no tab is selected. Otherwise auto-order mode
        // uses autoStartIndex and normal mode uses startIndex. A negative value from either one
        // also skips selection.
        val index = if (config == null) {
            AppLog.d(o0oooo.oOOoOo00(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 234))
            -1
        } else if (KHLd.isAutoOrder()) {
            config.autoStartIndex()
        } else {
            config.startIndex()
        }
        if (index >= 0) tabsManager.selectTab(index)
    }

    /**
     * Both accessors cast binding to ActivityMainBinding. TabsManager reaches the tab bar and the
     * pager through this TabHost interface.
     */
    override fun tabLayout(): TabLayout = (binding as ActivityMainBinding).run { tabLayout }

    override fun viewPager(): ViewPager = (binding as ActivityMainBinding).run { viewPager }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver added in initView, so broadcasts stop reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private val TAG = StringDecoder.decode(byteArrayOf(), 189)
    }
}
