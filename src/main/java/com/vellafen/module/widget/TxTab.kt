/*
 * Shows a tab made of a title and an arrow icon, inflated from cleanup_tabs, which owns a
 * SortPopWindow dropdown. setupWithTabLayout stores a TabInfo, shows its title and replaces the
 * popup adapter's list with its items. showPopWindow opens the popup 18dp below the tab and
 * switches the arrow to the up icon, and the popup's dismiss listener is given this tab.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.core.di.component.holder.AppComponentHolder
import app.module.cleanup.R
import app.model.settings.Entry
import app.ui.popup.TabPopupDismissListener
import guard.reflect.MethodInvoker
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

class TxTab @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    /**
     * Two TabInfo values are equal when both title and items are equal, and hashCode mixes the
     * same fields as 31 * title.hashCode() + items.hashCode(), so equal values hash alike.
     */
    class TabInfo(val title: String, val items: List<Entry>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabInfo) return false
            if (title != other.title) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 245)).append(title)
                .append(ByteStringDecoder.decode(byteArrayOf(), 248)).append(items)
            return MethodInvoker.builderToString(byteArrayOf(), 8, builder)
        }

    }

    private var titleView: TextView? = null
    var arrowView: ImageView? = null
    private var popWindow: SortPopWindow? = null

    /**
     * Assigning this directly updates neither the title view nor the popup list;
     * setupWithTabLayout does both.
     */
    var tabInfo: TabInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cleanup_tabs, this, true).let {
            titleView = it.findViewById(R.id.tab_name)
            arrowView = it.findViewById(R.id.expand_icon)

            popWindow = SortPopWindow(context)
            // The !! cannot fail because popWindow was assigned just above.
            popWindow!!.setOnDismissListener(TabPopupDismissListener(this))
        }
    }

    /**
     * The offset is 18dp rounded to whole pixels using the application's density: at density 2.75,
     * 2.75 * 18 + 0.5 = 50.0, giving 50 px.
     */
    fun showPopWindow() {
        // Vertical offset of 18dp, converted to pixels
        popWindow?.showAsDropDown(
            this, 0,
            (MethodInvoker.getDisplayMetrics(
                byteArrayOf(), 85,
                AppComponentHolder.baseAppComponent.application().resources
            ).density * 18f + 0.5f).toInt()
        )
        val res = R.drawable.cleanup_icon_arrow_up_white
        arrowView?.setBackgroundResource(res)
    }

    /**
     * A null item clears tabInfo and the title, but the popup keeps its old list because the run
     * block is skipped; with a null popWindow the lambda pushes nothing.
     */
    fun setupWithTabLayout(item: TabInfo?) {
        tabInfo = item
        titleView?.text = tabInfo?.title
        tabInfo?.run {
            val newList = items
           val notifyChange = {
               popWindow?.run {
                   mListAdapter.setList(newList)
                   mListAdapter.notifyDataSetChanged()
               }
           }

            notifyChange()
        }
    }
}
