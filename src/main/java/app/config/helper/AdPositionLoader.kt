/*
 * Converts the configured ad positions into an AdItemList, logging how many items were built.
 */
package app.config.helper

import ad.load.impl.DefaultLabel
import app.ad.slot.AdItem
import app.ad.slot.AdItemList
import app.log.Logger
import com.vimedia.core.kinetic.config.ADConfig
import strings.lookup.EncodedStringLookup

class AdPositionLoader(val adPositions: ADConfig.ADPositionList) {



    fun load(): AdItemList {
        val itemList = ArrayList<AdItem>()
        // A position missing any of the three fields is silently skipped. With five positions, one
        // lacking a rate, the list holds four items.
        for (adPosition in adPositions) {
            val adId = adPosition.ooooOO ?: continue
            val type = adPosition.type ?: continue
            val rate = adPosition.o0OO0ooO ?: continue
            val item = AdItem(adId, type, rate)
            itemList.add(item)
        }
        Logger.info(DefaultLabel, EncodedStringLookup.decode(byteArrayOf(), 185), EncodedStringLookup.decode(byteArrayOf(), 171) + itemList.size + "")
        return AdItemList(itemList)
    }
}
