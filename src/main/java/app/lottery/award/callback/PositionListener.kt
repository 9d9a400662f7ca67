/*
 * Callback that receives the index of a chosen item.
 */
package app.lottery.award.callback

interface PositionListener {
    fun onPositionSelected(position: Int)
}
