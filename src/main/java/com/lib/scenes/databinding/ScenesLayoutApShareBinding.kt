/*
 * Looks up the hotspot page's views by id once, in the constructor, and exposes them as fields.
 * The nested holders group the header's tip and the included status line.
 */
package com.lib.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lib.scenes.R

/** Binding of layout scenes_layout_ap_share: the hotspot page (animation, tip, status line, step rows). */
class ScenesLayoutApShareBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * Searches from the page's root, not from a header view, so the tip id must be unique in the
     * whole layout.
     */
    class HeaderLayout(root: View) {
        @JvmField val tipText: TextView = root.findViewById(R.id.ap_share_tip)
    }

    /**
     * Keeps the included view as its root and finds the status text inside it.
     */
    class IncludeStatus(@JvmField val root: View) {
        @JvmField val tvConnectStatus: TextView = root.findViewById(R.id.ap_share_status_text)
    }

    /**
     * Every field is non-null, so an id missing from the layout makes bind fail with an exception.
     */
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.ap_share_toolbar)
    @JvmField val headerLayout = HeaderLayout(root)
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.ap_share_lottie)
    @JvmField val includeStatus = IncludeStatus(root.findViewById(R.id.ap_share_status))
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.ap_share_list)

    companion object {
        // The constructor is private, so bind is the only way in; the superclass gets no binding
        // component and zero observable fields.
        @JvmStatic
        fun bind(view: View): ScenesLayoutApShareBinding = ScenesLayoutApShareBinding(view)
    }
}
