/*
 * ItemTouchHelper callback for swipe-to-dismiss cards with reordering turned off. While a card is
 * moved, it follows the finger and tilts and shrinks with vertical distance. When a swipe
 * completes, the view transforms are reset, onAnimationEnd runs, and then onSwipedListener
 * receives the adapter position.
 */
package app.gallery.preview.render

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeToDismissCallback(
    val onSwipedListener: (Int) -> Unit,
    val onAnimationEnd: () -> Unit
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Packed flags: swipe up, left or right; dragging disabled
        return 3329
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val moveThreshold = abs(dY)
        // super is not called, so these assignments replace the default drawing, which would
        // otherwise only translate the item.
        viewHolder.itemView.translationX = dX
        viewHolder.itemView.translationY = dY
        // Rotation uses only the vertical distance, for example 240 px up or down gives 10 degrees
        // clockwise, because abs drops the sign.
        viewHolder.itemView.rotation = moveThreshold / (24)
        // Scale falls linearly, for example 300 px gives 0.7. Beyond 500 px the last scale is
        // kept, so it never drops below 0.5.
        if (moveThreshold < 500) {
            val value = (1000 - moveThreshold) / 1000f
            viewHolder.itemView.scaleX = value
            viewHolder.itemView.scaleY = value
        }
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // Returning 0 disables auto-scrolling when an item nears the list edge.
        return 0
    }

    /**
     * Transforms are reset before the listeners run, so a recycled holder never starts tilted or
     * shrunk.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.itemView.rotation = 0f
        viewHolder.itemView.scaleX = 1f
        viewHolder.itemView.scaleY = 1f
        viewHolder.itemView.translationX = 0f
        viewHolder.itemView.translationY = 0f
        onAnimationEnd.invoke()
        // adapterPosition can be RecyclerView.NO_POSITION if the adapter changed meanwhile.
        onSwipedListener.invoke(viewHolder.adapterPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // Dismissal triggers after moving 20% of the item's size instead of the default half.
        return .2f
    }
}
