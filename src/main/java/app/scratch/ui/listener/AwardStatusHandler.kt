/*
 * Callback that receives an ad status and, for ordinal 6, grants the reward of the stored award
 * type through the owner's view model, or, for ordinal 7, shows an error toast; other statuses do
 * nothing.
 */
package app.scratch.ui.listener

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder
import app.scratch.ui.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment as AwardStatusCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import kotlin.jvm.internal.Lambda
import es.dmoral.toasty.R as ToastyR

class AwardStatusHandler(
    val owner: AwardStatusCallback,
    val awardType: GameAwardType
) : Lambda<Unit>(1), (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Branches on the constant's position rather than its name, so reordering the AdStatus
        // constants changes which branch runs.
        when (status.ordinal) {
            6 -> {
                ScratchersFragment.DEFAULT_INDEX
                // Grants the reward for the award type fixed at construction.
                owner.viewModel.applyReward(awardType)
            }
            7 -> {
                val content = owner.getString(R.string.get_award_err)
                // The toast uses the application from the app component holder, not the fragment's
                // context.
                val applicationContext = AppComponentHolder.baseAppComponent
                val application = applicationContext.application()
                // Duration 0 is Toast.LENGTH_SHORT, and the two true flags show the info icon and
                // tint the background.
                val view = Toasty.custom(
                    application,
                    content,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                )
                view.show()
            }
            else -> {}
        }
    }
}
