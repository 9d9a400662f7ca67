/*
 * Finishes the activity from onStop unless autoFinish was turned off.
 */
package app.base.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that hosts a page for a short while (an ad, a popup) and finishes by itself once it
 * leaves the screen. [setAutoFinish] (false) keeps it, e.g. while the user follows a clicked ad.
 */
open class HostActivity : AppCompatActivity() {

    private var autoFinish = true

    fun setAutoFinish(enabled: Boolean) {
        autoFinish = enabled
    }

    fun isAutoFinish(): Boolean = autoFinish

    override fun onStop() {
        super.onStop()
        // Skips finishing across a configuration change such as rotation, and when finishing has
        // already begun.
        if (autoFinish && !isChangingConfigurations && !isFinishing) finish()
    }
}
