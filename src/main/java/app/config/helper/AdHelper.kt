/*
 * Translates between the ad parameter object and local ad types. It reports load, open and close
 * status back to the parameter object. It checks whether an AdItem matches the globally loaded
 * item list. It also maps the parameter's platform name to an AdSource.
 */
package app.config.helper

import ad.load.impl.DefaultLabel
import app.ad.slot.AdItem
import app.log.Analytics
import app.log.Logger
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.lookup.EncodedStringLookup
import lib.strings.StringDecoder

object AdHelper {

    init {
        StringDecoder.decode(byteArrayOf(), 91)
    }

    /**
     * Branches on status.ordinal, not the constant, so reordering AdStatus changes which setter
     * runs. Only ordinals 3, 5 and 8 update the parameter; every other status is only logged.
     */
    fun reportStatus(remoteAdInfo: ADParam, status: AdStatus) {
        Logger.info(DefaultLabel, EncodedStringLookup.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 57) + status)
        //report status
        when (status.ordinal) {
            3 -> {
                remoteAdInfo.setStatusLoadSuccess()
            }
            5 -> {
                remoteAdInfo.setStatusOpened()
            }
            8 -> {
                remoteAdInfo.setStatusClosed()
            }
        }
    }

    fun isAdAvailable(adItem: AdItem): Boolean {
        // Returns false when no item list has been loaded yet.
        return Analytics.instance().adItemList?.matchesType(adItem) ?: false
    }

    /**
     * Tests the names in order, and the first case-insensitive match wins. A null parameter gives
     * a null platform, which matches nothing and falls to UNKNOWN.
     */
    fun toAdSource(remoteAdInfo: ADParam?): AdSource {
        val platform = remoteAdInfo?.getPlatformName();
        return when {
            EncodedStringLookup.decode(byteArrayOf(), 162).equals(platform, true) -> {
                AdSource.GDT
            }
            StringDecoder.decode(byteArrayOf(), 94).equals(platform, true) -> {
                AdSource.HEAD_LINE
            }
            StringDecoder.decode(byteArrayOf(), 4).equals(platform, true) -> {
                AdSource.KUAISHOU
            }
            StringDecoder.decode(byteArrayOf(), 136).equals(platform, true) -> {
                AdSource.TOPON
            }
            EncodedStringLookup.decode(byteArrayOf(), 149).equals(platform, true) -> {
                AdSource.BAIDU
            }
            EncodedStringLookup.decode(byteArrayOf(), 190).equals(platform, true) -> {
                AdSource.SIGMOB
            }
            EncodedStringLookup.decode(byteArrayOf(), 58).equals(platform, true) -> {
                AdSource.MTG
            }
            else -> {
                AdSource.UNKNOWN
            }
        }
    }
}
