/*
 * Empties the search field, takes its focus away, then hides the keyboard through the activity
 * using the clicked button's window token.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.view.View
import android.widget.EditText
import app.cleaner.feature.cleanup.R
import th.z.q.AppManagerActivity

/** The search field's close button: clears the search and hides the keyboard. */
class SearchCloseClickListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val search = activity.findViewById<EditText>(R.id.search)
        search.setText("")
        search.clearFocus()
        activity.hideKeyboard(v.windowToken)
    }
}
