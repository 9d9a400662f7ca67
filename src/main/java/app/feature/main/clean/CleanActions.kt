/*
 * Both links go through one helper that shows a long toast of the page's name, taken from the
 * app's string resources.
 */
package app.feature.main.clean

import android.widget.Toast
import app.base.core.di.component.holder.AppComponentHolder
import com.aimandroidfnl.dmkctsbanana.R

/**
 * What the two links of the consent texts open: the user agreement and the privacy policy. Their
 * pages' addresses are hidden strings, so each link tells in a toast which page it stands for.
 */
object CleanActions {

    /** The first link: the user agreement. */
    @JvmStatic
    fun showCleanDialog() = show(R.string.s2_user_agreement)

    /** The second link: the privacy policy. */
    @JvmStatic
    fun showCleanToast() = show(R.string.s2_privacy_policy)

    private fun show(text: Int) {
        // Uses the application context, so the toast holds no activity and works from any page.
        Toast.makeText(AppComponentHolder.baseAppComponent.application(), text, Toast.LENGTH_LONG).show()
    }
}
