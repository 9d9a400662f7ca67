/*
 * Reads the suc_shown count from the red_packet MMKV store, using 0 when it is unset, and writes
 * it back one higher on each call.
 */
package app.libcommon.lottery.redpacket.helper

import com.tencent.mmkv.MMKV

/** Counts, on the device, the wheel's won red packets that were shown. */
object RedPacketHelper {

    fun onSucDialogShown() {
        val store = MMKV.mmkvWithID("red_packet")
        store.encode("suc_shown", store.decodeInt("suc_shown", 0) + 1)
    }
}
