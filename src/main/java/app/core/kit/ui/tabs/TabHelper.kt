/*
 * Helpers for the tab bar: find a configured tab by its type string, announce a tab change to
 * in-process receivers, and map a numeric tab type to its TabLayout tab. findTab reads the current
 * config again on each call. getTabForType assumes the tabs list is in the same order as the
 * layout's tabs.
 */
package app.core.kit.ui.tabs

import android.content.Context
import android.content.Intent

import com.google.android.material.tabs.TabLayout

import app.config.model.UpdateManager
import app.ad.model.ChapterConfig
import app.kit.bottombar.BottomTab
import app.text.StringHelper

import app.core.kit.ui.logging.TabLogger
import app.util.text.codec.bytes.ByteStringDecoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import strings.lookup.EncodedStringLookup

object TabHelper {
    init {
        // Decoded once when the object is loaded; the result is not used.
        ByteStringDecoder.decode(byteArrayOf(), 114)
    }

    /**
     * Checks tab1 to tab4 in that order and returns the first whose type equals the argument. A
     * missing config or empty slot gives a null entry, which never matches, so the result is null
     * when nothing matches.
     */
    fun findTab(type: String): ChapterConfig.Item? {
        return listOf(
            UpdateManager.currentConfig()?.chapterConfig?.tab1,
            UpdateManager.currentConfig()?.chapterConfig?.tab2,
            UpdateManager.currentConfig()?.chapterConfig?.tab3,
            UpdateManager.currentConfig()?.chapterConfig?.tab4
        ).find { it?.type == type }
    }

    fun sendTabBroadcast(context: Context, tabType: Int, isManage: Boolean) {
        val tag = EncodedStringLookup.lookup(byteArrayOf(), 69)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 82, builder, tabType)
        TabLogger.logWarning(
            tag,
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 86)).append(isManage).toString()
        )
        // The broadcast goes through LocalBroadcastManager, so only receivers registered with it
        // in this app process get it; both the tab type and the manage flag travel as extras.
        val intent =
            Intent(ByteStringDecoder.decode(byteArrayOf(), 204))
        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 39), tabType)
        intent.putExtra(
            EncodedStringLookup.lookup(byteArrayOf(), 111),
            isManage
        )
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
    }

    fun getTabForType(
        tabLayout: TabLayout,
        tabs: List<BottomTab>,
        tabType: Int
    ): TabLayout.Tab? {
        // The position in tabs is used directly as the layout index, and with duplicate types the
        // first one wins. No match logs a warning and returns null; getTabAt also returns null if
        // the index is past the layout's tab count.
        val index = tabs.indexOfFirst { it.type == tabType }
        if (index < 0) {
            TabLogger.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 24),
                EncodedStringLookup.lookup(byteArrayOf(), 237) + tabType
            )
            return null
        }
        return tabLayout.getTabAt(index)
    }
}
