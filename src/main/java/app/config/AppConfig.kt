/*
 * Exposes the ad SDK's app id through one shared value holder.
 */
package app.config

import common.value.ValueHolder

/** The ad SDK's settings as SdkPrepareHelper reads them: its app id, once the ad config gives it. */
object AppConfig {
    val appId = ValueHolder<Long>()
}
