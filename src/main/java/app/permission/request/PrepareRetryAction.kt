/*
 * Handles a preparation result code: RESULT_OK reports true, and any other code, null included,
 * counts as a failure on PermissionRequester's shared counter.
 */
package app.permission.request

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer

internal class PrepareRetryAction(
    private val callback: Consumer<Boolean>,
    private val activity: FragmentActivity,
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.accept(true)
            return
        }
        // If the counter starts at 0, the first failure restarts the flow and the second reports
        // false.
        PermissionRequester.requestCounter++
        if (PermissionRequester.requestCounter >= 2) callback.accept(false)
        else PermissionRequester.requestPermissionFlow(activity, callback)
    }
}
