package app.junk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/** Binding of layout scenes_item_home_footer: the home page's footer line. */
class HomeFooterViewHolder private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val textView: TextView = root as TextView

    companion object {
        @JvmStatic
        fun bind(view: View): HomeFooterViewHolder = HomeFooterViewHolder(view)
    }
}
