/*
 * Adds one to the ad_shown count in the same red_packet MMKV store, starting from 0 when the count
 * is unset.
 */
package app.libcommon.lottery.redpacket.record

import com.tencent.mmkv.MMKV

/** Counts, on the device, the award dialog's videos that showed. */
object AdShowRecorder {

    fun onAdShown() {
        val store = MMKV.mmkvWithID("red_packet")
        store.encode("ad_shown", store.decodeInt("ad_shown", 0) + 1)
    }
}
