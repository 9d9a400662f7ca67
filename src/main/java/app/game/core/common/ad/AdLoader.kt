/*
 * Passes the id, container and owner to RewardAdLoader.showAd with no creator. Only the CLOSE
 * status triggers onClose; every other status is ignored.
 */
package app.game.core.common.ad

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.reward.RewardAdLoader

/** Banner of the game pages, loaded into its container through the app's ad loader; [onClose] runs when it closes. */
object AdLoader {
    @JvmStatic
    fun loadBanner(id: String, container: ViewGroup, owner: LifecycleOwner, onClose: () -> Unit) {
        RewardAdLoader.showAd(id, container, owner, creator = null) { status ->
            if (status == AdStatus.CLOSE) onClose()
        }
    }
}
