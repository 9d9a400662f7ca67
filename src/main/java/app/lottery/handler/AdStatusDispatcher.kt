/*
 * Reacts to ad status changes on the lottery screen by branching on the status ordinal. Each
 * branch that needs the fragment reads it through the observer's holder, so the holder must carry
 * a fragment before a status arrives. Ordinal 3 records a source, 6 starts a lottery from the
 * current result, and 7 shows an award error toast.
 */
package app.lottery.handler

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import es.dmoral.toasty.Toasty

import app.animation.transition.SourceTracker
import app.module.game.common.reward.impl.RewardProvider
import app.base.core.di.component.holder.AppComponentHolder
import app.lottery.R

internal class AdStatusDispatcher(
    private val observer: RedPacketStateObserver,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Dispatch is by enum position, so reordering the AdStatus constants changes which branch
        // runs; every other ordinal does nothing.
        when (status.ordinal) {
            3 -> SourceTracker.trackSource()
            6 -> {
                val fragment = observer.holder.fragment
                // When the fragment has no current result, the status is dropped and no lottery
                // starts.
                fragment.currentResult?.let { result ->
                    LotteryFragment.startLottery(
                        fragment,
                        result.weight,
                        RewardProvider.amount(RewardProvider.Companion.getInstance(), false, 1),
                        0,
                        4
                    )
                }
            }

            7 -> {
                val host = observer.holder.fragment
                val message = host.getString(R.string.get_award_err)
                // The toast is built on the application context, while the message text is still
                // resolved through the fragment.
                AppComponentHolder.baseAppComponent.application().let { application ->
                    Toasty.custom(
                        application,
                        message,
                        AppCompatResources.getDrawable(
                            application,
                            es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }

            else -> Unit
        }
    }
}
