/*
 * Loads the ad configuration, publishes the outcome as a coded TaggedValue to the page registry's
 * config result, and only then returns the result of starting the load.
 */
package app.core.config.remote.helper

import app.component.di.holder.AppComponentHolder
import ad.load.impl.PageRegistry
import app.ad.slot.AdItemList
import api.model.TaggedValue
import lib.strings.StringDecoder; import app.config.helper.ConfigHelper

suspend fun fetchAdConfig(): Any? {
    // Code 0 carries the loaded ad list; code 1 carries the failure message.
    val result = try {
        val adConfig = AppComponentHolder.getInstance().adConfig
        val data     = ConfigHelper.loadAdConfig(adConfig) as AdItemList?
        TaggedValue(0, StringDecoder.decode(byteArrayOf(), 120), data)
    } catch (e: Exception) {
        e.printStackTrace()
        // Catching the Exception means a failed load still publishes a result before startLoad
        // runs.
        TaggedValue(1, e.message)
    }
    PageRegistry.getInstance().configResult.publish(result)
    return ConfigHelper.startLoad()
}
