/*
 * Reads the four lists one after another, setting each item's icon in place, then adds the day
 * count.
 */
package app.wifi.data

import app.clean.process.DayCounter
import app.launcher.startup.core.LaunchTimeStore
import app.model.state.LayoutSpec
import app.parcel.model.UpdateInfo
import app.parcel.model.type
import app.wifi.data.source.WifiDataSource

/** The home page's data: the lists of [dataSource], each item with its icon, and the days since the first launch. */
class ListRepository(val dataSource: WifiDataSource) {

    /**
     * An unset launch time (0 or less) is replaced by the current time, and one is added to the
     * day count.
     */
    suspend fun getAllDevices(): LayoutSpec = LayoutSpec(
        withIcons(dataSource.getAllDevices()),
        withIcons(dataSource.getConnectedDevices()),
        withIcons(dataSource.getBlockedDevices()),
        withIcons(dataSource.getUsageRecords()),
        DayCounter.daysSince(LaunchTimeStore.instance.launchTime.takeIf { it > 0 } ?: System.currentTimeMillis()) + 1
    )

    /**
     * Changes the items themselves and returns the same list, not a copy.
     */
    private fun <T : UpdateInfo> withIcons(items: List<T>): List<T> =
        items.onEach { it.iconRes = dataSource.getLimit(it.type) }
}
