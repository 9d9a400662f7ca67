/*
 * Picks one item at random from the record in UpdateManager's config and wraps it in a new
 * WebFragment. It returns null when there is no record, no items or no pick. createFragment reads
 * and checks the config, selects an item, then delegates to wrapItem. reset only rewrites the
 * launcher's two top flags.
 */
package app.fragment.host.impl

import androidx.fragment.app.Fragment
import app.config.model.AppConfig
import app.ad.model.Item
import app.config.model.ConfigKeys
import app.config.model.UpdateManager
import app.fragment.host.ContinuationResumeLambda
import app.fragment.host.HandlerFactory
import app.launch.intent.ActivityLauncher
import app.web.event.VoidCallback
import kotlin.random.Random

class RandomFragmentFactory(
    request: HandlerFactory.FlowRequest
) : ContinuationResumeLambda {

    override fun createFragment(newsItem: AppConfig.NewsItem, onFinish: VoidCallback): Fragment? {
        val config = UpdateManager.instance.getConfig()
        // A missing config and a missing record both lead to the same null branch below.
        val group = config?.record
        if (group == null) {
            val bytes = byteArrayOf()
            for (index in 15 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 121).toByte()
            ConfigKeys.instance.keyBHandle.log(String(bytes))
            return null
        }
        if (!group.hasItems()) {
            val bytes = byteArrayOf()
            for (index in 21 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 2).toByte()
            ConfigKeys.instance.keyBHandle.log(String(bytes))
            return null
        }
        // The !! relies on hasItems() having passed just above.
        val items: List<Item> = group.items!!
        // randomOrNull picks uniformly and gives null only for an empty list; with three items
        // each has a 1/3 chance.
        val item: Item? = items.randomOrNull(Random.Default)
        if (item == null) {
            val bytes = byteArrayOf()
            for (index in 16 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 164).toByte()
            ConfigKeys.instance.keyBHandle.log(String(bytes))
            return null
        }
        return wrapItem(item)
    }

    /**
     * Each call builds a fresh WebFragment holding the item in argsHolder; onFinish is not handed
     * to it.
     */
    fun wrapItem(item: Item): WebFragment {
        val fragment = WebFragment()
        fragment.argsHolder = item
        return fragment
    }

    /**
     * Sets clearTop off and singleTop on, overwriting whatever this launcher held before.
     */
    override fun reset(intent: ActivityLauncher) {
        intent.clearTop = false
        intent.singleTop = true
    }
}
