/*
 * Supplies fixed id lists wrapped as UpdateInfo or SceneParcelable models, each with a preset flag
 * taken from isPresetId, and does all list work on the IO dispatcher. getConnectedDevices reads a
 * JSON list from the shared key-value store under an encoded key. When that read yields nothing
 * usable, it falls back to a fixed default list. removeDevices writes a JSON list under that same
 * key, so it decides what getConnectedDevices later returns, while unblockDevices writes under a
 * separate key. getLimit maps an id to a drawable resource, and several interface methods return
 * constant results.
 */
package home.data.impl

import app.scenes.lib.common.KvStorage as CacheStorage
import app.notify.Logger
import app.wifi.data.source.WifiDataSource
import com.aimandroidfnl.dmkctsbanana.R.drawable as ItemIconRes
import app.parcel.model.ParcelableBase
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import tools.DeviceHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.strings.bytes.helper.ByteStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class HomeDataImpl : WifiDataSource {

    override suspend fun getAllDevices(): List<UpdateInfo> = withContext(Dispatchers.IO) {
        // Each of 17, 13 and 2 is in the isPresetId list, so all three entries come back with
        // isPreset false.
        listOf(17, 13, 2).map { id ->
            UpdateInfo(
                id,
                isPreset = isPresetId(id)
            )
        }
    }

    override suspend fun getConnectedDevices(): List<SceneParcelable> = withContext(Dispatchers.IO) {
        val kv = CacheStorage.getInstance().kv
        // The empty-string default makes a missing key read as empty, which skips parsing below.
        val jsonString: String = kv.decodeString(ByteStrings.ByteStringDecoder(byteArrayOf(), 140), "")
        Logger.log(
            StringDecoder.EncodedStringLookup(byteArrayOf(), 59),
            ByteStrings.ByteStringDecoder(byteArrayOf(), 54) + jsonString
        )
        var devices: List<SceneParcelable>? = null

        if (jsonString.isNotEmpty()) {
            try {
                // The TypeToken keeps the generic element type at runtime so Gson builds
                // SceneParcelable items instead of untyped maps.
                val type = object : TypeToken<List<SceneParcelable>>() {}.type
                devices = Gson().fromJson(jsonString, type)
            } catch (e: Exception) {
                // A parse failure leaves devices null, which the fallback below treats the same as
                // no stored data.
                e.printStackTrace()
            }
        }

        // Nothing usable stored: fall back to the default set
        if (devices == null || devices.isEmpty()) {
            // 2, 6, 15, 13, 14 and 16 are all in the isPresetId list, so every default entry has
            // isPreset false.
            devices = listOf(2, 6, 15, 13, 14, 16).map { id ->
                    SceneParcelable(
                        id,
                        isPreset = isPresetId(id)
                    )
                }
        }

        return@withContext devices
    }

    override suspend fun blockDevices(devices: List<ParcelableBase>): Boolean {
        return false

    }

    override suspend fun getUsageRecords(): List<ParcelableBase> {
        return emptyList()
    }

    override suspend fun getHistory(): List<SceneParcelable>? {
        return null
    }

    /**
     * Any id without a branch, such as 7 or 0, gets the ic_func_qq icon.
     */
    override fun getLimit(limit: Int): Int {
        return when (limit) {
            1 ->   ItemIconRes.ic_func_phone_speed
            2 ->  ItemIconRes.ic_func_cool_down
            10 ->  ItemIconRes.ic_func_junk_clean
            5 ->  ItemIconRes.ic_func_shortvideo
            3 ->   ItemIconRes.ic_func_wechat
            8 ->   ItemIconRes.ic_func_esidual_clean

            4 ->   ItemIconRes.ic_func_network_speed
            9 ->   ItemIconRes.ic_func_signal_boost
            13 -> ItemIconRes.ic_func_power_speed
            6 ->  ItemIconRes.ic_func_camera_check
            14 -> ItemIconRes.ic_func_prevent_wifi_squ

            11 ->  ItemIconRes.ic_func_security_check
            20 ->  ItemIconRes.ic_func_app_manager
            17 ->  ItemIconRes.ic_func_tools
            16 -> ItemIconRes.ic_func_caton_opt
            15 ->  ItemIconRes.ic_func_hot_share

            18 -> ItemIconRes.ic_func_album
            19 -> ItemIconRes.ic_func_envelope_test
            else ->   ItemIconRes.ic_func_qq
        }
    }

    override suspend fun removeDevices(devices: List<UpdateInfo?>): Boolean = withContext(Dispatchers.IO) {
        // If serialization throws, an empty string is stored, and getConnectedDevices then reads
        // it as no data and returns its default list.
        val jsonString = try {
            Gson().toJson(devices)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""
        // This is the same encoded key that getConnectedDevices reads, so the stored list replaces
        // what it returns next time.
        CacheStorage.getInstance().kv.encode(
            ByteStrings.ByteStringDecoder(byteArrayOf(), 140),
            jsonString
        )
        true
    }

    override suspend fun getBlockedDevices(): List<UpdateInfo> = withContext(Dispatchers.IO) {
        // Of these ids, 11, 16, 14, 15, 6 and 1 get isPreset false, and the rest, such as 3 or 20,
        // get true.
        listOf(11, 16, 14, 15, 6, 1, 4, 3, 7, 20, 10, 8, 9, 18, 19, 5).map { id ->
            if (id in listOf(211, 711, 111, 511, 611, 411, 811, 311)) {
                DeviceHandler.SceneSetting(
                    id,
                    isPreset = isPresetId(id)
                )
            } else {
                UpdateInfo(
                    id,
                    isPreset = isPresetId(id)
                )
            }
        }
    }

    override suspend fun unblockDevices(devices: List<UpdateInfo?>): Boolean = withContext(Dispatchers.IO) {
        val key =  StringDecoder.EncodedStringLookup(byteArrayOf(), 226)
        val kv = CacheStorage.getInstance().kv
        val deviceId = try {
            Gson().toJson(devices)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""
        // A failed serialization stores an empty string under this key.
        kv.encode(key, deviceId)
        true
    }

    // false for the ids listed here, true for every other id
    private fun isPresetId(limit: Int): Boolean = when (limit) {
        411, 611, 511, 711, 211, 111, 311, 811, 14, 13, 16, 15, 6, 2, 1, 11, 17 -> false
        else -> true
    }
}
