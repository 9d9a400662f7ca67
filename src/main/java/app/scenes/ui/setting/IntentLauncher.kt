/*
 * Launch strategy for WifiApHeaderFragment that starts an activity by explicit package and class
 * name and reports whether the start went through.
 */
package app.scenes.ui.setting

import android.content.Context
import android.content.Intent

class IntentLauncher(val activity: WifiApHeaderFragment) : WifiApHeaderFragment.LaunchStrategy {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 89),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 7)
        )
        // Any exception from startActivity, such as the named activity not being found, yields
        // false instead of propagating.
        return try {
            activity.startActivity(intent)
            true
        } catch (ex: Exception) {
            false
        }
    }

}
