/*
 * Holds shared mutable state that SplashManager resets and fills on each fetch: the presented
 * flag, and the requests keyed by ad id.
 */
package sdk.adapter.gdt

import com.vimedia.ad.common.ADParam

/** The GDT splash agent's state: whether the splash on screen has presented, and its open requests by id. */
class SplashAgent {

    @JvmField
    var presented = false

    @JvmField
    val adParams: MutableMap<Int, ADParam> = HashMap()
}
