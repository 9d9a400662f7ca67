/*
 * Increments the guide dialog's state on click and saves the new value through AppSettings,
 * leaving the dialog open.
 */
package app.album.guide

import android.view.View
import com.app.common.AppSettings

class IndexAdvanceClickListener(private val dialog: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Advance the step and persist it
        dialog.state = dialog.state + 1
        AppSettings.getInstance().setStoredValue(dialog.state)
    }
}
