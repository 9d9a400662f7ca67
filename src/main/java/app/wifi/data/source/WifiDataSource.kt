/*
 * Declares a Wi-Fi data source's device operations: listing all, connected and blocked devices;
 * blocking, unblocking and removing devices; and reading usage records and history. All of these
 * suspend, while getLimit runs synchronously.
 */
package app.wifi.data.source

import app.parcel.model.ParcelableBase
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo

interface WifiDataSource {
    suspend fun getAllDevices(): List<UpdateInfo>

    suspend fun blockDevices(devices: List<ParcelableBase>): Boolean

    suspend fun unblockDevices(devices: List<UpdateInfo?>): Boolean

    suspend fun getBlockedDevices(): List<UpdateInfo>

    suspend fun removeDevices(devices: List<UpdateInfo?>): Boolean

    suspend fun getUsageRecords(): List<ParcelableBase>

    suspend fun getHistory(): List<SceneParcelable>?

    suspend fun getConnectedDevices(): List<UpdateInfo>

    fun getLimit(default: Int): Int;
}
