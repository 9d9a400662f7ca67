/*
 * Runs as a suspend lambda that drops one track from the gallery, pushes the shorter list into the
 * image and thumbnail adapters, then toggles the track in the gallery's item set and rewrites the
 * label. The label shows fixed decoded text when that set is empty, or a decoded prefix plus the
 * set's summed size in a colored span.
 */
package app.gallery

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.debug.cache.EventDispatcher
import app.gallery.holder.GalleryViewHolder
import app.media.model.MediaTrack
import gallery.browse.GalleryAdapter
import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import app.shared.util.format.text.size.SizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveItemAction(val gallery: GalleryAdapter, val item: MediaTrack) : suspend () -> Unit {

    override suspend fun invoke() {
        // All steps hop to the main thread because they mutate adapters and view text.
        withContext(Dispatchers.Main) {
            // The track leaves tracks before updateIndex and setData, so both adapters receive the
            // list without it.
            gallery.tracks.remove(item)
            gallery.updateIndex()
            gallery.imageAdapter.setData(gallery.tracks)
            gallery.thumbnailAdapter.setData(gallery.tracks)
            gallery.thumbnailAdapter.notifyDataSetChanged()
            gallery.imageAdapter.notifyDataSetChanged()
            EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 173))
            // remove returns false when the track was absent, so it is added instead and each call
            // flips its membership.
            if (!gallery.items.remove(item)) gallery.items.add(item)
            if (gallery.items.isEmpty()) {
                (gallery.binding as GalleryViewHolder).label.setText(ResourceStringDecoder.decode(byteArrayOf(), 28))
            } else {
                // Show the total size of the removed items in a highlighted color
                var totalSize = 0L
                // For item sizes 1000 and 500 the sum is 1500, which feeds both formatSize and
                // formatUnit.
                gallery.items.forEach {
                    totalSize += it.size
                }
                val size = SizeFormatter.formatSize(totalSize)
                val unit = SizeFormatter.formatUnit(totalSize)
                val spannableStringBuilder = SpannableStringBuilder().append(StringDecoder.decode(byteArrayOf(), 109))
                val str = StringHelper.join(size, unit)
                val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 160))
                val spannableStringBuilder2 = SpannableStringBuilder()
                spannableStringBuilder2.append(str)
                spannableStringBuilder2.setSpan(ForegroundColorSpan(color), 0, spannableStringBuilder2.length, 34)
                spannableStringBuilder.append(spannableStringBuilder2)
                (gallery.binding as GalleryViewHolder).label.text = spannableStringBuilder
            }
            gallery.refreshViews()
        }
    }
}
