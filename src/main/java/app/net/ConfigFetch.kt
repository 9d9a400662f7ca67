/*
 * Each invoke builds a fresh AdPositionLoader over the same positions and returns the list it
 * loads.
 */
package app.net

import app.ad.slot.AdItemList
import app.config.helper.AdPositionLoader
import com.vimedia.core.kinetic.config.ADConfig

/** Reads the ad items out of the ad positions of an ad configuration. */
class ConfigFetch(private val positions: ADConfig.ADPositionList) : () -> AdItemList {

    override fun invoke(): AdItemList = AdPositionLoader(positions).load()
}
