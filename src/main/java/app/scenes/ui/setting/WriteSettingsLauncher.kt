/*
 * Fallback launch strategy, tried after the other two, that starts an activity from an action-only
 * intent and returns false instead of throwing when the start fails.
 */
package app.scenes.ui.setting

import android.content.Context
import android.content.Intent
import lib.strings.StringDecoder

class WriteSettingsLauncher(private val fragment: WifiApHeaderFragment) : WifiApHeaderFragment.LaunchStrategy {
    override fun startActivity(context: Context): Boolean {
        return try {
            fragment.startActivity(Intent(StringDecoder.decode(byteArrayOf(), 89)))
            true
        } catch (e: Exception) {
            false
        }
    }
}
