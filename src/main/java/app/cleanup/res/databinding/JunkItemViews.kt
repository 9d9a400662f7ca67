/*
 * Holds the check box, label and size views of a junk class row, found once in the given root when
 * bind constructs it. A missing id makes construction throw because the fields are non-null.
 */
package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_item_junk_classify: a junk class of the clean page, with its check box. */
class JunkItemViews private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val checkBox: View = root.findViewById(R.id.junk_classify_check)
    @JvmField val labelView: TextView = root.findViewById(R.id.junk_classify_label)
    @JvmField val sizeView: TextView = root.findViewById(R.id.junk_classify_size)

    companion object {
        @JvmStatic
        fun bind(view: View): JunkItemViews = JunkItemViews(view)
    }
}
