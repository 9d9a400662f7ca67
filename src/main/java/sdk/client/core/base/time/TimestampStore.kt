/*
 * Loads the usage record stored under ThrottleGate's record key and emits only its timestamp
 * field.
 */
package sdk.client.core.base.time

import ads.presentation.fragment.UsageStore
import app.ads.startup.ThrottleGate
import io.reactivex.Single

/** The time of the last use that the ad frequency limit ([ThrottleGate]) counted; 0 when none. */
object TimestampStore {

    @JvmStatic
    fun lastTimestamp(): Single<Long> =
        UsageStore.instance().loadTimestamp(ThrottleGate.backend.keyHolder.recordKey()).map { it.timestamp }
}
