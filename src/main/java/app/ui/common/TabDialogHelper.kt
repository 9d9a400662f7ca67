/*
 * Builds pieces of a tabbed screen and its dialog: fixed id lists, two-item Entry lists with
 * caller actions, a TxTab set up from a title and entries, and a NormalDialogFragment whose
 * message joins a decoded prefix with colored count text. The methods keep no shared state;
 * callers pass labels or actions in and get new objects back.
 */
package app.ui.common

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import api.model.FeedEntry
import app.base.core.di.component.holder.AppComponentHolder
import app.model.settings.Entry
import app.support.text.codec.core.ResourceStringDecoder
import app.ui.common.StorageUtils.colorText
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import lib.strings.StringDecoder

class TabDialogHelper {

    /**
     * Each call builds a fresh mutable list, so one caller's changes never reach another caller.
     */
    fun getIdsOne(): ArrayList<Int> {
        val tabIds = arrayListOf<Int>()
        tabIds.add(1)
        tabIds.add(2)
        return tabIds
    }

    fun getIdsTwo(): ArrayList<Int> {
        val tabIds = arrayListOf<Int>()
        tabIds.add(4)
        tabIds.add(8)
        return tabIds
    }

    /**
     * Only the first Entry gets true, and the lambdas are handed to Entry, not called here.
     */
    fun createItems(firstAction: () -> Unit, secondAction: () -> Unit): List<Entry> {
        val items = arrayListOf<Entry>()
        items.add(Entry(StringDecoder.decode(byteArrayOf(), 81), true, firstAction))
        items.add(Entry(ResourceStringDecoder.decode(byteArrayOf(), 50), false, secondAction))
        return items
    }

    /**
     * Same shape as createItems with other decoded labels, keeping true on the first Entry only.
     */
    fun createTabItems(
        firstAction: () -> Unit,
        secondAction: () -> Unit
    ): List<Entry> {
        val items = arrayListOf<Entry>()
        items.add(Entry(StringDecoder.decode(byteArrayOf(), 52), true, firstAction))
        items.add(Entry(ResourceStringDecoder.decode(byteArrayOf(), 56), false, secondAction))
        return items
    }

    fun showDialog(
        activity: FragmentActivity,
        feedEntries: List<FeedEntry>,
        confirmAction: () -> Unit,
        cancelAction: () -> Unit,
        type: String
    ) {
        val content = SpannableStringBuilder()
        content.append(ResourceStringDecoder.decode(byteArrayOf(), 61))
        // Count comes first, then the type text with no space: 3 entries with type X give "3X".
        val tip = "${feedEntries.size}${type}"
        content.append(colorText(tip, Color.parseColor(StringDecoder.decode(byteArrayOf(), 130))))
        // A second colored piece follows in its own color, so the message reads prefix, count
        // text, then this part.
        content.append(
            colorText(
                StringDecoder.decode(byteArrayOf(), 122),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 149))
            )
        )


        // The four text values and two actions are passed by position, so their order here decides
        // which text and callback the dialog pairs.
        val dialogBean = NormalDialogFragment.DialogBean(
            StringDecoder.decode(byteArrayOf(), 152),
            content,
            StringDecoder.decode(byteArrayOf(), 209),
            StringDecoder.decode(byteArrayOf(), 61),
            confirmAction,
            cancelAction
        )
        val dialog = NormalDialogFragment.newInstance(dialogBean)
        // show needs the activity's support fragment manager; the decoded string is the fragment
        // tag there.
        dialog.show(activity.supportFragmentManager, ResourceStringDecoder.decode(byteArrayOf(), 60))
    }

    fun createTab(title: String, entries: List<Entry>): TxTab {
        // The tab is built on the application from the app component, not on an activity.
        val tab = TxTab(AppComponentHolder.baseAppComponent.application)

        val ti: TxTab.TabInfo = TxTab.TabInfo(title, entries)
        // Title and entries reach the tab only through this one TabInfo.
        tab.setupWithTabLayout(ti)

        return tab
    }
}
