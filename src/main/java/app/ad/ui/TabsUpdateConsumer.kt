/*
 * Rebuilds the news tab strip whenever a list of status entries arrives. It logs the count and
 * drops entries that fail isSuccess. It then adds one text-scaled custom tab for each remaining
 * entry and stores that filtered list on the owner. Finally, it builds the feed adapters with a
 * TabPagerBinder and hides the loading state.
 */
package app.ad.ui

import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.ad.core.LogCenter
import app.ad.ui.core.view.databinding.TabNewsFeedListBinding as NewsTabsBinding
import app.news.feed.NewsFeedAdaptersFactory
import com.tz.gg.kits.textscale.TextScaleTextView
import com.aimandroidfnl.dmkctsbanana.R
import io.reactivex.rxjava3.functions.Consumer

class TabsUpdateConsumer(
    private val owner: NewsFeedFragment2
) : Consumer<List<StatusEntry>> {
    override fun accept(list: List<StatusEntry>) {
        val logger = LogCenter.handleInstance
        // each byte is XOR-chained with the one before it, decoded back to front
        val bytes = byteArrayOf()
        var index = 19
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (225 xor bytes[0].toInt()).toByte()
        logger.info(String(bytes, Charsets.UTF_8) + " " + list.size)
        val tabLayout = (owner.requireBinding() as NewsTabsBinding).tabLayout
        // Old tabs are cleared first, so a repeated emission replaces the strip instead of adding
        // to it.
        tabLayout.removeAllTabs()
        val tabItems = ArrayList<StatusEntry>()
        for (it in list) {
            // Only successful entries get tabs, so tab positions index into tabItems, not into the
            // incoming list.
            if (it.isSuccess()) tabItems.add(it)
        }
        for (it in tabItems) {
            tabLayout.newTab().also { tab ->
                val context = owner.requireContext()
                val title = it.name
                val view = TextScaleTextView(context)
                val textScaler = view.scaler
                textScaler.baseTextSize = 18.0f
                textScaler.unit = TypedValue.COMPLEX_UNIT_DIP
                // The starting size is the scaler's current scale times the 18 dp base; for
                // example, a scale of 1.2 gives 21.6 dp.
                textScaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textScaler.scale * 18.0f)
                view.text = title
                view.setTextColor(ContextCompat.getColorStateList(context, R.color.lsc__news_title_color))
                tab.customView = view
                // Only the first tab is added as selected, because tabCount is 0 only just before
                // it is added.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
        }
        // The field and tabsHolder both receive the filtered list before the adapters are built.
        owner.tabItems = tabItems
        owner.tabsHolder.getAndSet(tabItems)
        val tabPagerBinder = TabPagerBinder(owner)
        NewsFeedAdaptersFactory.of(owner).execute(tabPagerBinder)
        // Passes false and no error, unlike ErrorConsumer, which passes true and the throwable.
        owner.hideLoading(false, null)
    }
}
