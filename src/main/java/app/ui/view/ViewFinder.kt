/*
 * Looks up a view by id under a root view, returning null when nothing matches or the lookup
 * throws.
 */
package app.ui.view

import android.view.View

object ViewFinder {
    fun <T : View?> findView(rootView: View, id: Int): T? {
        var view: T? = null
        try {
            view = rootView.findViewById(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }
}
