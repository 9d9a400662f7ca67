/*
 * Runs before each adaptation and resets AutoSize's screen width and height from the activity's
 * current display metrics.
 */
package app.net

import android.app.Activity
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

/** Before a page is adapted, gives AutoSize the screen size as it is now (it changes when the screen turns). */
class AutoSizeAdapter : onAdaptListener {

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        // A null activity, or null resources, skips the update.
        val metrics = activity?.resources?.displayMetrics ?: return
        AutoSizeConfig.getInstance().setScreenWidth(metrics.widthPixels).setScreenHeight(metrics.heightPixels)
    }

    override fun onAdaptAfter(target: Any?, activity: Activity?) {}
}
