/*
 * Finds the three views once from the swipe page's root, so any listener that holds this holder
 * reuses them instead of searching the view tree again.
 */
package app.gallery.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** The swipe page's views that its listeners reach: the cards, the thumbnail strip and the removed-size label. */
class GalleryViewHolder(root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.gallery_list)
    val thumbnails: RecyclerView = root.findViewById(R.id.gallery_thumbnails)
    val label: TextView = root.findViewById(R.id.gallery_label)
}
