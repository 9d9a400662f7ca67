package common.storage

import com.tencent.mmkv.MMKV

/** The app's on/off switches, kept in the default MMKV store. */
object Switches {
    val shared: MMKV
        get() = MMKV.defaultMMKV()
}
