/*
 * Launch strategy that targets one explicit activity by package and class name and reports whether
 * the owning fragment could start it.
 */
package app.scenes.ui.setting

import android.content.Context
import android.content.Intent
import lib.strings.StringDecoder

class ComponentLauncher(private val owner: WifiApHeaderFragment) : WifiApHeaderFragment.LaunchStrategy {
    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 240))
        // Any exception while starting yields false, so the caller moves on to its next strategy.
        return try {
            owner.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
