/*
 * Maps wheel positions to numbers by their offset from min: for 1 to 12, index 0 is 1, index 11 is
 * 12, and any other index gives 0.
 */
package app.ui.widget.wheel

import com.contrarywind.adapter.WheelAdapter

/** The numbers [min] to [max] (both in) on a wheel. */
class NumberRangeAdapter(private val min: Int, private val max: Int) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = max - min + 1

    override fun getItem(index: Int): Int = if (index in 0 until itemsCount) min + index else 0

    override fun indexOf(o: Int): Int = o - min
}
