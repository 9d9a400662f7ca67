/*
 * Gives every item half the spacing on each side, so two neighbours together leave the full gap.
 */
package app.gallery

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves the [ItemDividerDecoration]'s gap around the items of a grid. */
class SpacingItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {

    private var decoration: ItemDividerDecoration? = null

    fun setDecoration(decoration: ItemDividerDecoration) {
        this.decoration = decoration
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: a spacing of 5 gives 2 per side and 4 between items, and no decoration
        // set gives 0.
        val half = (decoration?.spacing ?: 0) / 2
        outRect.set(half, half, half, half)
    }
}
