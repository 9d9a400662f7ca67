/*
 * Maps an ad status to a UI reaction by its position in the AdStatus enum. Ordinal 3 records a
 * source through SourceTracker, and ordinal 7 shows a reward-error toast; every other ordinal does
 * nothing.
 */
package app.phrase.ui

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder as AppComponents
import app.animation.transition.SourceTracker
import app.module.main.phrase.R
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

/**
 * Is a plain (AdStatus) -> Unit, so it can be handed anywhere a status callback is expected; the
 * fragment comes from the observer on each call.
 */
class AdStatusHandler(private val service: AdTriggerObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val context = service.fragment
        val phrase = PhraseFragment.DEFAULT_INDEX

        when (status.ordinal) {
            3 -> {
                SourceTracker.trackSource()
            }

            7 -> {
                // The message text is read from the fragment, but the toast is built on the
                // application context.
                val string = context.getString(R.string.get_award_err)
                val application = AppComponents.baseAppComponent.application()
                // Toasty's info icon and colours are taken from its own resources, with a short
                // duration and the icon shown.
                Toasty.custom(
                    application,
                    string,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }

            else -> {

            }


        }
    }
}
