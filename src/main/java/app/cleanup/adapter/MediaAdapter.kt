/*
 * Binds FeedEntry items into rows inflated from cleanup_item_media_child, each showing a
 * scaled-down cover bitmap, a formatted endMillis value and a selection box. Row taps go to the
 * optional onItemClick callback. The box's look comes from whether the shared SelectionStore holds
 * the item, and its clicks go to BackgroundToggleListener together with a mutable flag set during
 * binding.
 */
package app.cleanup.adapter

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

import api.model.FeedEntry
import app.hotspot.selection.SelectionStore
import app.ui.base3.BaseBindingAdapter
import app.cleanup.res.databinding.MediaItemViews
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import app.shared.util.format.text.size.SizeFormatter as DurationUtil

class MediaAdapter(
    @JvmField var onItemClick: ((FeedEntry) -> Unit)?
) : BaseBindingAdapter<FeedEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MediaViewHolder(
            inflater.inflate(
                LayoutIds.cleanup_item_media_child, parent, false
            )
        )
    }

    inner class MediaViewHolder(view: View) : BindingViewHolder(view) {
        val outer get() = this@MediaAdapter
        init {
            view.setOnClickListener {
                // The item is looked up by layoutPosition when the tap happens, not when the row
                // is bound, so the callback gets whichever entry holds that row at the time of the
                // tap.
                onItemClick?.invoke(adapterItems[layoutPosition] as FeedEntry)
            }
        }

        override fun bindData(data: Any) { val item = data as FeedEntry
            // This is a mutable box rather than a local Boolean, so the same flag can be handed to
            // the box's listener below and read or changed after bindData returns.
            val selected = Ref.BooleanRef()
            selected.element = false
            with(binding as MediaItemViews) {
                // Both branches set visibility because holders are reused, so a row once bound
                // with pageIndex 3 would otherwise keep its placeholder.
                if (item.pageIndex == 3) {
                    placeholder.visibility = View.VISIBLE
                } else {
                    placeholder.visibility = View.GONE
                }

                Glide.with(cover)
                    .asBitmap()
                    .sizeMultiplier(0.3f)
                    .load(item.detail?.artist)
                    .into(cover)

                if (SelectionStore.getInstance().selected.contains(item)) {
                    selected.element = true
                    selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_selet)
                } else {
                    selectBox.setBackgroundResource(DrawableIds.cleanup_box_recovery_nor)
                }
                selectBox.setOnClickListener(
                    BackgroundToggleListener(
                        this@MediaViewHolder, selected, item
                    )
                )
                val msTime = item.endMillis
                // The value and the unit are joined with no separator.
                timeText.text = buildString {
                    append(DurationUtil.formatValue(msTime))
                    append(DurationUtil.formatUnit(msTime))
                }
            }
        }
    }
}
