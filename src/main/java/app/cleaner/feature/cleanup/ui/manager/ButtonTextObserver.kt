/*
 * Each new string replaces the text of the activity's size view, which is looked up by id on every
 * change rather than kept.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.widget.TextView
import androidx.lifecycle.Observer
import app.cleaner.feature.cleanup.R
import th.z.q.AppManagerActivity

/** Shows the uninstall button's text (the selected apps' size). */
class ButtonTextObserver(private val activity: AppManagerActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.findViewById<TextView>(R.id.unInstall_btn_size).text = value
    }
}
