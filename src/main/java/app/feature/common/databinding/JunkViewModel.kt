/*
 * Wraps an included title bar, looking up its background view and toolbar once when bind is
 * called.
 */
package app.feature.common.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of a scene page's title bar (included by scenes_fragment_network_test): its background and toolbar. */
class JunkViewModel private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val watchTip: View = root.findViewById(R.id.title_bar_background)
    @JvmField val toolbar: Toolbar = root.findViewById(R.id.title_bar_toolbar)
    /**
     * Another name for watchTip: both give the same background view.
     */
    val toolbarRoot: View get() = watchTip

    companion object {
        @JvmStatic
        fun bind(view: View): JunkViewModel = JunkViewModel(view)
    }
}
