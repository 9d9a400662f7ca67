/*
 * Concrete UpdateInfo subtype whose constructor defaults timestamp to 0 and both flags to false.
 */
package app.model.state

import android.annotation.SuppressLint
import app.parcel.model.UpdateInfo

@SuppressLint("ParcelCreator")
class StatusInfo(
    scanStatus: Int,
    timestamp: Long = 0,
    replayable: Boolean = false,
    dirty: Boolean = false
) : UpdateInfo(scanStatus, timestamp, replayable, dirty) {
}
