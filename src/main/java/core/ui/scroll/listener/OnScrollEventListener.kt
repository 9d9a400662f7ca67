/*
 * A callback interface that receives the horizontal and vertical scroll offsets after each scroll.
 */
package core.ui.scroll.listener

// Told of a scroll view's new scroll position.
interface OnScrollEventListener {
    fun onScroll(scrollX: Int, scrollY: Int)
}
