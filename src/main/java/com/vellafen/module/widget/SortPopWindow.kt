/*
 * Wraps a RecyclerView list of Entry rows in a focusable popup whose size follows its content.
 * Rows show each entry's label, marked by its enabled flag. A tap is handed, with the position and
 * the entry, to a SortItemClickListener built around this window, and touches outside are passed
 * to OutsideTouchDismisser.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.model.settings.Entry
import app.ui.base2.BaseRecyclerAdapter
import app.ui.popup.OutsideTouchDismisser
import app.ui.popup.SortItemClickListener
import com.aimandroidfnl.dmkctsbanana.R

/** A tab's drop-down of sort/filter options: a tap marks the option, runs its action and closes. */
class SortPopWindow(context: Context) : PopupWindow(context) {

    /**
     * Not set within this class; callers read and write it.
     */
    var selectedLabel: String? = null

    /**
     * The same instance is exposed as a plain ItemAdapter through adapter.
     */
    val mListAdapter = ListAdapter()

    val adapter: ItemAdapter
        get() = mListAdapter

    init {
        // Inflated with no parent, so the layout's root size parameters are dropped; the width and
        // height are therefore set below.
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        view.findViewById<RecyclerView>(R.id.sort_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup reach the window, where
        // the touch interceptor also sees it.
        isFocusable = true
        isOutsideTouchable = true
        setTouchInterceptor(OutsideTouchDismisser(this))
        // Every Entry item is drawn by OptionBinder; its click listener receives the window
        // itself, so it can act on the popup.
        mListAdapter.register(Entry::class.java, OptionBinder().apply { itemClickListener = SortItemClickListener(this@SortPopWindow) })
    }

    class ListAdapter : ItemAdapter() {
        /**
         * Replaces the adapter's data through ItemAdapter.setData.
         */
        fun setList(list: List<Entry>) = setData(list)
    }

    private class OptionBinder : BaseRecyclerAdapter<Entry, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.cleanup_sort_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Entry) {
            val label = holder.itemView.findViewById<TextView>(R.id.sort_label)
            label.text = item.label
            // isSelected follows enabled, so state-list drawables and colours mark the chosen
            // option.
            label.isSelected = item.enabled
            // The position is read at click time, not at bind time, so it stays correct after
            // items move.
            holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, getPosition(holder), item) }
        }
    }
}
