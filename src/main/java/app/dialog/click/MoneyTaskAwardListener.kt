/*
 * Handles the award button of the money task dialog. It sends a click event and loads a reward ad
 * through RewardAdLoader on the dialog's child fragment manager. It then reacts to the status
 * callback in one of three ways: registering AwardSourceHandler, closing the dialog with result
 * -2, or showing an error toast.
 */
package app.dialog.click

import android.app.Application
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.R
import app.ad.reward.RewardAdLoader
import app.animation.transition.SourceTracker
import app.base.core.di.component.holder.AppComponentHolder as ServiceProvider
import app.debug.cache.EventDispatcher
import app.libcommon.core.ui.databinding.MoneyTaskBinding
import strings.lookup.EncodedStringLookup
import es.dmoral.toasty.Toasty

class MoneyTaskAwardListener(val moneyTaskDialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // This is sent before the ad load begins, so the click event goes out whatever status
        // follows.
        EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 185))
        val adLoader = RewardAdLoader.instance
        val placement = EncodedStringLookup.decode(byteArrayOf(), 133)
        val fragmentManager = moneyTaskDialog.childFragmentManager
        // Statuses are matched by ordinal, so this mapping depends on the AdStatus declaration
        // order; unmatched statuses are ignored.
        adLoader.loadAd(placement, fragmentManager) { status: AdStatus ->
            when (status.ordinal) {
                3 -> {
                    EventDispatcher.instance.onEvent(EncodedStringLookup.decode(byteArrayOf(), 53))
                    SourceTracker.observeSource(AwardSourceHandler)
                }
                6 -> {
                    // The result -2 is set before dismissing, so it is already in place when the
                    // dialog closes.
                    moneyTaskDialog.setResult(-2)
                    moneyTaskDialog.dismissAllowingStateLoss()
                }
                7 -> {
                    val errorString = moneyTaskDialog.getString(R.string.get_award_err)
                    val closeButton: AppCompatImageButton = (moneyTaskDialog.binding as MoneyTaskBinding).closeButton
                    val application: Application = ServiceProvider.baseAppComponent.application()
                    // After the two colors come the duration 0, which is Toast.LENGTH_SHORT, and
                    // then withIcon and shouldTint, both true.
                    Toasty.custom(
                        application,
                        errorString,
                        AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
