/*
 * Receives ad status updates and ignores them, since accept has an empty body.
 */
package landing.content

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer2 : Consumer<AdStatus> {
    override fun accept (status: AdStatus?) {
    }
}
