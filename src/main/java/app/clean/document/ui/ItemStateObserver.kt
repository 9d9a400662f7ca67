/*
 * Keeps the item list fragment's empty state in step with the model's selected feed card. On each
 * change it copies the selected option's card items into the fragment. If there are none, it picks
 * a tracking event, a title text and a recycle-empty drawable according to the fragment's mode,
 * then toggles contentView, emptyView and buttonView. Both paths end by refreshing the list with
 * the fragment's first type id.
 */
package app.clean.document.ui

import android.view.View
import api.model.FeedCard
import app.context.AppContext
import app.download.tracking.EventTracker
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import app.support.text.codec.cipher.TextCipher
import androidx.lifecycle.Observer
import lib.strings.StringDecoder

class ItemStateObserver<T>(val holder: CyleLorFragment) : Observer<FeedCard?> {
    override fun onChanged(o: FeedCard?) {
        // A null selected option leaves items null, and the check below treats that the same as an
        // empty list.
        holder.items = holder.mModel.selectedOption?.cardItems
        if (holder.items.isNullOrEmpty()) {
            // The empty-state text and icon depend on the media type shown
            when (holder.mode) {
                // If mode matches neither branch, nothing is logged and the title and icon keep
                // their previous content, but the visibility changes below still run.
                TextCipher.decode(byteArrayOf(), 116) -> {
                    val position = holder.mModel.position
                    val str = StringDecoder.decode(byteArrayOf(), 154)
                    // Positions 2 and 4 each get their own label, and every other position falls
                    // through to the shared default.
                    val str2 = when (position) {
                        2 -> StringDecoder.decode(byteArrayOf(), 1)
                        4 -> StringDecoder.decode(byteArrayOf(), 53)
                        else -> TextCipher.decode(byteArrayOf(), 155)
                    }
                    EventTracker.instance.logClick(str, str2)
                    holder.mBinding.titleView.setText(StringDecoder.decode(byteArrayOf(), 68))
                    holder.mBinding.iconView.setBackground(
                        AppContext.resources.getDrawable(
                            DrawableIds.cleanup_video_recycle_empty, null
                        )
                    )
                }
                StringDecoder.decode(byteArrayOf(), 69) -> {
                    val position2 = holder.mModel.position
                    val str3 = TextCipher.decode(byteArrayOf(), 76)
                    val str4 = when (position2) {
                        2 -> StringDecoder.decode(byteArrayOf(), 1)
                        4 -> StringDecoder.decode(byteArrayOf(), 53)
                        else -> TextCipher.decode(byteArrayOf(), 155)
                    }
                    EventTracker.instance.logClick(str3, str4)
                    holder.mBinding.titleView.setText(
                        TextCipher.decode(
                            byteArrayOf(),
                            203
                        )
                    )
                    holder.mBinding.iconView.setBackground(
                        AppContext.resources.getDrawable(
                            DrawableIds.cleanup_images_recycle_empty, null
                        )
                    )
                }
            }
            // On empty, contentView is shown and emptyView and buttonView are hidden, and the else
            // branch mirrors this exactly.
            holder.mBinding.contentView.visibility = View.VISIBLE
            holder.mBinding.emptyView.visibility = View.GONE
            holder.mBinding.buttonView.visibility = View.GONE
        } else {
            holder.mBinding.contentView.visibility = View.GONE
            holder.mBinding.emptyView.visibility = View.VISIBLE
            holder.mBinding.buttonView.visibility = View.VISIBLE
        }
        // This runs after both branches, so the list is refreshed with the first entry of typeIds
        // even when there is nothing to show.
        holder.refreshList(holder.typeIds[0])
    }

}
