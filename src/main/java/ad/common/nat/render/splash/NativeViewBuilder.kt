/*
 * A singleton builds a new layout on each call: vertical, centred and filling its parent. It holds
 * the app's icon from the package manager and, when showName is true, the app label below it. The
 * caller attaches the returned view.
 */
package ad.common.nat.render.splash

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Builds the view that a splash shows under its ad: the app's icon, with its name below it if asked. */
class NativeViewBuilder private constructor() {

    fun createView(activity: Activity, showName: Boolean): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Match-parent params, so the icon sits centred in whatever holds the view.
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val icon = ImageView(activity)
        icon.setImageDrawable(activity.applicationInfo.loadIcon(activity.packageManager))
        layout.addView(icon)
        if (showName) {
            val name = TextView(activity)
            name.text = activity.applicationInfo.loadLabel(activity.packageManager)
            layout.addView(name)
        }
        return layout
    }

    companion object {
        private val shared by lazy { NativeViewBuilder() }

        @JvmStatic
        fun getInstance(): NativeViewBuilder = shared
    }
}
