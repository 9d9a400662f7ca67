/*
 * Waits two seconds off the main thread, then grades each type 1 entry of the slot filter by its
 * cardTimestamp size. It shows either a junk summary or a small-size message in the header
 * container, and finally stops the header animation.
 */
package app.cleanup.header.ui

import api.model.FeedSlot
import com.aimandroidfnl.dmkctsbanana.R.drawable as Drawables
import com.vellafen.module.tx.TxUiHelper.GRADE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AdStatusNotifier(private val container: CleanupHeaderContainer, private val feedSlot: FeedSlot) {

    suspend fun updateUi() {
        withContext(Dispatchers.IO) {
            // The animation is only cancelled after this pause, so it keeps running for at least
            // two seconds.
            delay(2000)
        }
        withContext(Dispatchers.Main) {
            // A null filter or item list skips the loop, but the animation below is still reset.
            // Each type 1 item triggers its own display call.
            feedSlot.slotFilter?.items?.forEach {
                if (it.type == 1) {
                    // thresholds: below 1000 KiB is perfect, below 50 MiB is healthy
                    val result = when {
                        // Example: 2,000,000 fails this limit of 1,024,000 but passes the next
                        // limit of 52,428,800, so it grades Health.
                        it.cardTimestamp < 1000 * 1024 -> GRADE.Perfect
                        it.cardTimestamp < 1024 * 1024 * 50 -> GRADE.Health
                        else -> GRADE.Warn
                    }
                    when (result) {
                        GRADE.Warn -> {
                            // Inside also, it is the slot filter, not the item. The warning
                            // background is set before the summary is shown.
                            container.showJunkSummary(feedSlot.slotFilter!!.also {
                                container.binding.warningView.setBackgroundResource(Drawables.cleanup_junk_waring)
                            })
                        }
                        GRADE.Health -> {
                            container.showJunkSummary(feedSlot.slotFilter!!)
                        }
                        else -> {
                            // Only the Perfect grade reaches here; it shows the filter's timestamp
                            // instead of a summary.
                            container.showSmallSize(feedSlot.slotFilter!!.timestamp)
                        }
                    }
                }
            }

            container.binding.apply {
                animationView.cancelAnimation()
                // Rewinds the stopped animation to its first frame.
                animationView.progress = 0f
            }
        }
    }

}
