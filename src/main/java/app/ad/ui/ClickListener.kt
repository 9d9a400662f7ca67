/*
 * Callback invoked when a view showing a page model is clicked.
 */
package app.ad.ui

import android.view.View

interface ClickListener {
    fun onClick(model: PageModel, view: View)
}
