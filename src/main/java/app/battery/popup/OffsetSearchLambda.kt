/*
 * Inserts an IndexKey built from the start and offset refs, then deletes each row that findSince
 * returns for the timestamp. It reloads all rows and returns the highest index minus the target
 * offset, or -1 when no rows load.
 */
package app.battery.popup

import app.data.dao.IndexKey
import kotlin.jvm.internal.Ref

internal suspend fun offsetSearch(
    popup: BatteryPopup,
    rangeStart: Ref.LongRef,
    targetOffset: Ref.IntRef,
    timestamp: Ref.LongRef
): Int {
    val key = IndexKey(rangeStart.element, targetOffset.element)
    BatteryPopup.getHelper(popup).insert(arrayOf(key))

    // Find the rows stored for the timestamp
    val itemsToDelete = BatteryPopup.getHelper(popup).findSince(timestamp.element)

    // Delete them
    itemsToDelete?.forEach { item ->
        BatteryPopup.getHelper(popup).delete(arrayOf(item))
    }

    val allRows = BatteryPopup.getHelper(popup).loadAll()

    // For example, a highest index of 12 with an offset of 5 gives 7.
    return allRows?.maxByOrNull { it.index }?.let { maxRow ->
        maxRow.index - targetOffset.element
    } ?: -1
}
