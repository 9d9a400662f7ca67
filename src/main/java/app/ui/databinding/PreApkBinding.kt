/*
 * Hand-written view binding for the leftover-APK popup. inflate creates the layout's views, and
 * the private constructor then looks up each named view once by its id. Callers read these fields
 * instead of searching the view tree.
 */
package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout nf_scenes_pre_apk_page: the leftover-APK popup's texts, its package grid and button. */
class PreApkBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The fields have non-null Kotlin types, so construction throws a NullPointerException if the
     * inflated layout lacks any of these ids.
     */
    @JvmField val rootLayout: ViewGroup = root.findViewById(R.id.pre_apk_root)
    @JvmField val title: TextView = root.findViewById(R.id.pre_apk_title)
    @JvmField val content: TextView = root.findViewById(R.id.pre_apk_content)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.pre_apk_list)
    @JvmField val submit: TextView = root.findViewById(R.id.pre_apk_submit)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PreApkBinding {
            // The layout is inflated without being attached, and the root is added to parent only
            // when attachToParent is set. With a null parent, the view stays detached either way.
            val root = inflater.inflate(R.layout.nf_scenes_pre_apk_page, parent, false)
            if (attachToParent) parent?.addView(root)
            return PreApkBinding(root)
        }
    }
}
