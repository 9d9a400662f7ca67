/*
 * On a close click, first tells the fragment's top observer that the ad closed, then finishes the
 * host activity.
 */
package app.ui.redpack.unlock

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseButtonClickListener(private val fragment: UnlockRedPackPlusFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.topStatusObserver.accept(AdStatus.CLOSE)
        UnlockRedPackPlusFragment.finishHostActivity(fragment)
    }

}
