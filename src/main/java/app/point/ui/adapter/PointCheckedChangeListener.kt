/*
 * Stores a row checkbox's state in the adapter's selection map under the item's taskId, then has
 * the adapter recompute its total size.
 */
package app.point.ui.adapter

import android.widget.CompoundButton

class PointCheckedChangeListener(private val handler: AppAdapter, private val position: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = handler.items.elementAt(position)
        handler.selectionState.selectionMap[item.taskId] = isChecked
        handler.updateTotalSize()
    }
}
