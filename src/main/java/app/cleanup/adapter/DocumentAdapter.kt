/*
 * Shows FeedEntry items as document rows in a RecyclerView built on BaseBindingAdapter.
 * onCreateViewHolder inflates the child-document layout and wraps it in DocumentViewHolder, whose
 * bindData fills in the name, selection box, type icon and size each time a row is bound.
 * Selection state is read from the shared SelectionStore, not kept in the adapter, so a row shows
 * a selection change only after it is rebound.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.FileHelper
import api.model.FeedEntry
import app.hotspot.selection.SelectionStore
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.res.databinding.DocumentItemViews
import app.ui.base3.BaseBindingAdapter
import app.shared.util.format.text.size.SizeFormatter

/**
 * 类名: DocumentAdapter
 *
 * 功能描述:
 * 文档列表适配器
 */
class DocumentAdapter(var listener: (String) -> Unit) : BaseBindingAdapter<FeedEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val inflate = inflater.inflate(LayoutIds.cleanup_item_child_document, group, false)
        return DocumentViewHolder(inflate)
    }

    inner class DocumentViewHolder(itemView: View) : BindingViewHolder(itemView) {
        val outer get() = this@DocumentAdapter

        /**
         * data arrives as Any and is cast to FeedEntry, so binding any other type throws
         * ClassCastException.
         */
        override fun bindData(data: Any) {
            val item = data as FeedEntry
            val nameView = (binding as DocumentItemViews).nameView
            nameView.text = item.label
            // The box drawable only mirrors membership in SelectionStore.instance.selected;
            // binding never changes that set.
            if (SelectionStore.instance.selected.contains(item)) {
                (binding as DocumentItemViews).checkBox.setBackgroundResource(DrawableIds.cleanup_box_round_sel)
            } else {
                (binding as DocumentItemViews).checkBox.setBackgroundResource(DrawableIds.cleanup_box_round_nor)
            }
            (binding as DocumentItemViews).clickView.setOnClickListener(AdapterItemClickListener(this, item))
            // Both listeners are reattached on every bind so that a recycled row reports the item
            // it now shows rather than the one it showed before.
            itemView.setOnClickListener(CategoryClickListener(this, item))
            val description = item.description
            // With a null description the icon is not touched and keeps whatever the layout or the
            // previous bind set. Otherwise the checks run in order and the first match wins, so a
            // description that several helpers accept gets the earlier branch's icon, and one that
            // none accept gets cleanup_icon_other.
            if (description != null) {
                if (FileHelper.isVideoPath(description)) {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_doc)
                } else if (FileHelper.isMediaPath(description)) {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_ppt)
                } else if (FileHelper.isImagePath(description)) {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_xsl)
                } else if (FileHelper.isDocumentPath(description)) {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_pdf)
                } else if (FileHelper.hasFileExtension(description)) {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_txt)
                } else {
                    (binding as DocumentItemViews).iconView.setBackgroundResource(DrawableIds.cleanup_icon_other)
                }
            }
            val sizeView = (binding as DocumentItemViews).sizeView
            // item.endMillis goes to SizeFormatter twice, once for the number and once for the
            // unit, and the two are joined with no separator.
            sizeView.text = StringBuilder().append(SizeFormatter.formatNumber(item.endMillis))
                .append(SizeFormatter.formatUnit(item.endMillis)).toString()
        }
    }
}
