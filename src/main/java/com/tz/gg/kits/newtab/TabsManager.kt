/*
 * Connects the pager and tab strip supplied by an ITabController to one shared BadgePagerAdapter,
 * then keeps tab badges current. populateTabs builds fragments for enabled tabs, keeps only tabs
 * that have a fragment, feeds them to the adapter and gives each tab a custom view. A local
 * broadcast receiver, registered on ON_CREATE and removed on ON_DESTROY, sets a number or on/off
 * badge on the tab matching a type. Selection and badge lookups index the adapter's items by tab
 * position, so they depend on populateTabs having run first.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import app.kit.base.common.tabs.ITabController
import app.core.kit.ui.tabs.TabHelper
import app.tabs.adapter.BadgePagerAdapter
import app.kit.config.BadgeTarget
import app.kit.config.KitConfig
import app.core.kit.ui.logging.TabLogger
import app.ui.base2.BaseActivity
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.text.format.StringAppender
import o00ooo.oo0OoOOO.o0oooo

/**
 * 标签管理器
 */
class TabsManager(val activity: BaseActivity, val tabHolder: ITabController) :
    LifecycleObserver {
    /**
     * Built lazily from the activity's support fragment manager on first use. The listener,
     * selectTab, the receiver and populateTabs all share this one instance, so tab positions
     * always refer to its item list.
     */
    private val adapter by lazy { BadgePagerAdapter(activity.supportFragmentManager) }

    fun getAdapter2() = adapter

    /**
     * Passes the selected position and the adapter item at that same index to the holder. This
     * relies on the tab strip's order matching the adapter's items.
     */
    internal val tabSelectionListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (null == tab) return
            val pos = tab.position
            val t = getAdapter2().items[pos]
            tabHolder.updateTab(pos, t)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Finds the tab whose item has the given type. If no tab matches, the call does nothing.
     */
    fun selectTab(tabType: Int) {
        val tab = TabHelper.getTabForType(tabHolder.getTabLayout(), getAdapter2().items, tabType)
        tab?.select()
    }

    /**
     * Finds the target tab by type and updates its badge view. The view is only updated when it
     * implements BadgeTarget.
     */
    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null == intent) return

            val action = intent.action
            TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 55), o0oooo.oOOoOo00(byteArrayOf(), 42) + action)
            // Only one action is handled. Any other action is logged and then ignored.
            when (action) {
                o0oooo.oOOoOo00(byteArrayOf(), 63) -> {
                    // Missing extras fall back to defaults: type -1, visibility false and count
                    // -1.
                    val tabType = intent.getIntExtra(o0oooo.oOOoOo00(byteArrayOf(), 35), -1)
                    val isVisible = intent.getBooleanExtra(ByteStringDecoder.decode(byteArrayOf(), 247), false)
                    val num = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 128), -1)

                    TabLogger.logInfo(
                        o0oooo.oOOoOo00(byteArrayOf(), 227),
                        o0oooo.oOOoOo00(byteArrayOf(), 225) + isVisible + o0oooo.oOOoOo00(byteArrayOf(), 228) + num
                    )

                    // A positive count takes priority over the flag. For example, num=3 shows 3
                    // even when isVisible is false, while num=0 or a missing count (-1) shows or
                    // hides the badge by isVisible. The elvis branch logs only when no tab matches
                    // the type.
                    if (num > 0) {
                        TabHelper.getTabForType(tabHolder.getTabLayout(), getAdapter2().items, tabType)?.let {
                            val customView = it.customView
                            if (customView is BadgeTarget) {
                                customView.setBadge(num)
                            }
                        } ?: TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 208), o0oooo.oOOoOo00(byteArrayOf(), 144) + tabType)
                    } else {
                        TabHelper.getTabForType(tabHolder.getTabLayout(), getAdapter2().items, tabType)?.let {
                            val customView = it.customView
                            if (customView is BadgeTarget) {
                                customView.setBadge(isVisible)
                            }
                        } ?: TabLogger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 53), o0oooo.oOOoOo00(byteArrayOf(), 2) + tabType)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TabLogger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 92), ByteStringDecoder.decode(byteArrayOf(), 134))
        val filter = IntentFilter()
        filter.addAction(o0oooo.oOOoOo00(byteArrayOf(), 56))
        // Registers with the activity's LocalBroadcastManager. It is paired with the unregister
        // call in onDestroy, which uses the same receiver instance.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 13), o0oooo.oOOoOo00(byteArrayOf(), 161))
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    fun populateTabs() {
        TabLogger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 0), ByteStringDecoder.decode(byteArrayOf(), 114))
        val tabs = tabHolder.getTabs()
        // A null or empty list logs an error and returns, leaving the adapter and the tabs as they
        // were.
        if (tabs.isNullOrEmpty()) {
            TabLogger.logError(ByteStringDecoder.decode(byteArrayOf(), 25), o0oooo.oOOoOo00(byteArrayOf(), 193))
            return
        }

        // 为已启用但还没有 Fragment 的标签创建 Fragment
        TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 50), ByteStringDecoder.decode(byteArrayOf(), 117))
        for (item in tabs) {
            if (!item.isEnabled()) {
                TabLogger.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 160),
                    o0oooo.oOOoOo00(byteArrayOf(), 154) + item.title + ByteStringDecoder.decode(byteArrayOf(), 129)
                )
                continue
            }
            // Existing fragments are kept, so repeated calls do not recreate them.
            if (item.fragment != null) continue
            // createFragment is tried first, then the provider. Any throwable is printed and
            // leaves the fragment null, so the tab is dropped in the filtering step below.
            item.fragment = try {
                item.createFragment() ?: item.fragmentProvider()?.get()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 191), ByteStringDecoder.decode(byteArrayOf(), 103))

        // 只保留已启用且已有 Fragment 的标签
        val toPopulate = tabs.toMutableList()
        // Filters a copy through its iterator so the holder's own list is not changed.
        val iterator = toPopulate.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isEnabled() && item.fragment != null) continue
            iterator.remove()
        }
        TabLogger.logInfo(o0oooo.oOOoOo00(byteArrayOf(), 154), o0oooo.oOOoOo00(byteArrayOf(), 233) + toPopulate.size)
        // The adapter is attached only once. Later calls just update its items.
        if (null == tabHolder.getViewPager().adapter) {
            tabHolder.getViewPager().adapter = getAdapter2()
        }
        getAdapter2().update(toPopulate)

        TabLogger.logInfo(
            o0oooo.oOOoOo00(byteArrayOf(), 51),
            ByteStringDecoder.decode(byteArrayOf(), 235) + tabHolder.getTabLayout().tabCount
        )
        // Reads items[i] for each tab, so the tab count must not exceed the number of items given
        // to update.
        for (i in 0 until tabHolder.getTabLayout().tabCount) {

            val tab = tabHolder.getTabLayout().getTabAt(i)
            if (null == tab) continue

            val t = getAdapter2().items[i]
            // The badge receiver later checks whether this view is a BadgeTarget before setting a
            // badge on it.
            val tabView = KitConfig.instance.view.createView(activity, tab, t)

            val logTag = o0oooo.oOOoOo00(byteArrayOf(), 24)
            val message = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 82, message, i)
            TabLogger.logInfo(logTag, message.append(o0oooo.oOOoOo00(byteArrayOf(), 91)).append(t.title).toString())

            tab.text = t.title
            tab.customView = tabView
        }
        // Runs after every tab has its title and custom view.
        tabHolder.refreshTabs()
        TabLogger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 89), ByteStringDecoder.decode(byteArrayOf(), 252))
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 29)
        }
    }

}
