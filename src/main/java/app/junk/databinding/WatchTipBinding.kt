/*
 * Wraps an included tip row and finds its text view by id; bind makes a new binding each time it
 * is called.
 */
package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of a page's tip row (included by scenes_fragment_network_test): the tip's text. */
class WatchTipBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val tipText: TextView = root.findViewById(R.id.watch_tip_text)

    companion object {
        @JvmStatic
        fun bind(view: View): WatchTipBinding = WatchTipBinding(view)
    }
}
