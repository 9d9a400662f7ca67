/*
 * Any click on the attached view finishes the given PreviewActivity, whichever view was clicked.
 */
package app.gallery

import android.view.View
import gallery.preview.PreviewActivity

class FinishClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
