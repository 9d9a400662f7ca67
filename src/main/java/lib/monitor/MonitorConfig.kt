/*
 * Values are copied from the builder at construction, so later builder changes never reach the
 * config; the threshold defaults to 2000 ms.
 */
package lib.monitor

import lib.monitor.core.handler.MonitorHandler

/** What the monitor reports to, and from which duration on a main-thread message counts as a block. */
class MonitorConfig(builder: Builder) {
    val handler: MonitorHandler? = builder.handler
    val blockThresholdMillis: Long = builder.blockThresholdMillis

    class Builder {
        var handler: MonitorHandler? = null
        var blockThresholdMillis: Long = 2000L
    }
}
