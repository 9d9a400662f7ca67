/*
 * Maps the caller's flags onto the config: showStartAD sets fullScreen, isSlient turns off
 * showLoading, and every config built here is cacheable.
 */
package app.ad.dialog

/** The named-argument form of the ad dialog's [AdDialogFragment.Config] that the feed list's navigator calls. */
fun Config(slotId: String, canClose: Boolean, showStartAD: Boolean, isSlient: Boolean): AdDialogFragment.Config =
    AdDialogFragment.Config(slotId, cacheable = true, fullScreen = showStartAD, showLoading = !isSlient).apply {
        closeable = canClose
    }
