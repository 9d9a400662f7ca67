/*
 * Shows hotword items in a RecyclerView and reports taps to a consumer supplied by the caller. The
 * adapter inflates one data-binding layout per holder and casts every item to HotwordItem, so the
 * list must hold only that type. Each holder sets itself as the click listener on the item layout
 * and, on a tap, forwards the item its binding currently holds.
 */
package app.search.keys.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.lib.arch.common.holder.BaseConsoleViewHolder
import androidx.core.util.Consumer
import app.quavilor.module.search.databinding.QuavilorItemSearchKeysBinding
import app.recycler.binder.BaseItemAdapter

class SearchKeysAdapter(private val onItemClick: Consumer<HotwordItem>): BaseItemAdapter<Any>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as SearchKeyViewHolder
        val keyWord = item as HotwordItem
        getPosition(viewHolder)
        viewHolder.bindItem(keyWord)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchKeyViewHolder(
            QuavilorItemSearchKeysBinding.inflate(layoutInflater, parent, false)
        )
    }

    inner class SearchKeyViewHolder(binding: QuavilorItemSearchKeysBinding)
        : BaseConsoleViewHolder(binding), View.OnClickListener {

        override fun bind(item: Any, position: Int) {
            val keyWord = item as HotwordItem
            bindItem(keyWord)
        }

        /**
         * executePendingBindings applies the new item right away rather than on the next frame, so
         * a recycled row does not briefly show its previous item.
         */
        fun bindItem(keyWord: HotwordItem) {
            (binding as QuavilorItemSearchKeysBinding).setItem(keyWord)
            (binding as QuavilorItemSearchKeysBinding).layoutItem.setOnClickListener(this)
            (binding as QuavilorItemSearchKeysBinding).executePendingBindings()
        }

        /**
         * The item comes from the binding, not the adapter position, so a tap delivers the item
         * last bound; a null item sends nothing.
         */
        override fun onClick(v: View?) {
            (binding as QuavilorItemSearchKeysBinding).item?.let {
                onItemClick.accept(it)
            }
        }
    }
}
