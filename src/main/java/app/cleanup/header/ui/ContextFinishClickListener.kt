/*
 * Click handler that finishes the given context when it is an Activity; for any other context the
 * click does nothing.
 */
package app.cleanup.header.ui

import android.app.Activity
import android.content.Context
import android.view.View

class ContextFinishClickListener(
    container: CleanupHeaderContainer,
    private val context: Context
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (context is Activity) {
            context.finish()
        }
    }
}
