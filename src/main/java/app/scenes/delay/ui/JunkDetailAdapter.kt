/*
 * Lists Record items, binding each one as the row's view model and showing its timestamp,
 * formatted by DurationUtil, in the bottom text. Clicks on the row or its left image go through a
 * debounced listener to the holder. The holder then forwards the view, position and record to the
 * adapter's itemClickListener.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shared.util.format.text.size.SizeFormatter.DurationUtil
import app.scenes.junk.R
import app.junk.databinding.ImageTextBinding
import app.parcel.model.Record
import app.permission.request.setDebouncedClickListener
import app.ui.base3.BaseBindingAdapter

class JunkDetailAdapter : BaseBindingAdapter<Record>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailHolder(itemView)
    }

    inner class JunkDetailHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

        /**
         * Listeners are attached once when the holder is created, not on every bind, so recycled
         * rows keep them.
         */
        init {
            itemView.setDebouncedClickListener(this)
            (binding as ImageTextBinding).imageLeft.setDebouncedClickListener(this)
        }

        override fun bindData(data: Any) { val record = data as Record
            (binding as ImageTextBinding).viewModel = record
            (binding as ImageTextBinding).textBottom.text = DurationUtil.format(record.timestamp)
        }

        override fun onClick(view: View) {
            // Nothing happens when no itemClickListener is set.
            itemClickListener?.run {
                // layoutPosition can differ from the index in items() after an update that has not
                // been laid out yet.
                val adapterPosition = this@JunkDetailHolder.layoutPosition
                val item = adapter.items()[adapterPosition] as Record
                onItemClick(view, adapterPosition, item)
            }
        }

    }

}
