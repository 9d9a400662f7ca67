/*
 * When run, wires a news-feed fragment's ViewPager2 to its TabLayout, using the adapter and
 * binding the fragment supplies. Pager page changes go to a TabPageChangeListener paired with a
 * PageSelectedConsumer, which reports the chosen page's code and name through EventDispatcher. Tab
 * selections go to a ViewPagerTabListener that holds the same pager.
 */
package app.ad.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.debug.cache.EventDispatcher
import app.ad.ui.core.view.databinding.TabNewsFeedListBinding as TabsHolder
import io.reactivex.rxjava3.functions.Consumer
import lib.strings.StringDecoder

class TabPagerBinder(val presenter: NewsFeedFragment2): Runnable {
        override fun run() {
            // Throws a NullPointerException if the fragment returns no adapter.
            val adapter: PageAdapter = presenter.createPagerAdapter()!!
            val holder = presenter.requireBinding() as TabsHolder
            val pager: ViewPager2 = holder.viewPager
            pager.adapter = adapter
            val tabLayout: TabLayout = holder.tabLayout
            pager.registerOnPageChangeCallback(TabPageChangeListener(tabLayout, PageSelectedConsumer(adapter) ))
            tabLayout.addOnTabSelectedListener(ViewPagerTabListener(holder.viewPager))
        }
        class PageSelectedConsumer(val pageAdapter: PageAdapter?) :
            Consumer<Int> {
            @Throws(Throwable::class)
            override fun accept(pos: Int) {
                pos?.also {
                    pageAdapter?.run {
                        // The position indexes pages directly, so it must lie within the list's
                        // bounds.
                        val page = pages[it]
                        EventDispatcher.dispatchEvent(
                            StringDecoder.decode(byteArrayOf(), 5),
                            mapOf(
                                Pair(StringDecoder.decode(byteArrayOf(), 42), page.code),
                                Pair(StringDecoder.decode(byteArrayOf(), 198), page.name)
                            )
                        )
                    }
                }
            }
        }


    }
