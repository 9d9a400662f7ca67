/*
 * INFO, DEFAULT and instance are all this one logger; AD and DISPATCHER are separate loggers named
 * Ad.load and Ad.dispatch.
 */
package ad.load.impl

import app.log.Logger

/** The ad parts' logger (tag [TAG]), with its loggers for loading ([AD]) and for dispatching ([DISPATCHER]). */
object DefaultLabel : Logger("Ad") {
    const val TAG = "Ad"

    @JvmField
    val INFO: Logger = this

    @JvmField
    val DEFAULT: Logger = this

    @JvmField
    val AD = Logger("Ad.load")

    @JvmField
    val DISPATCHER = Logger("Ad.dispatch")

    @JvmStatic
    val instance: DefaultLabel
        get() = this
}
