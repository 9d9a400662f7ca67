/*
 * Looks the junk page's views up by id once, when bind wraps its inflated layout, and keeps them
 * in non-null fields, so a missing id throws at bind time. With no layout variables,
 * ViewDataBinding gets a null component and zero local fields.
 */
package app.cleanup.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_tx_junk_container: the WeChat / QQ clean page's junk classes and menu. */
class CleanupContainerBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The first four fields are typed as plain View, so callers must cast to reach anything more
     * specific.
     */
    @JvmField val headerLayout: View = root.findViewById(R.id.tx_junk_header)
    @JvmField val arrowIcon: View = root.findViewById(R.id.tx_junk_arrow)
    @JvmField val progressView: View = root.findViewById(R.id.tx_junk_progress)
    @JvmField val contentView: View = root.findViewById(R.id.tx_junk_content)
    @JvmField val classifyRecycler: RecyclerView = root.findViewById(R.id.tx_junk_classify_list)
    @JvmField val menuRecycler: RecyclerView = root.findViewById(R.id.tx_junk_menu_list)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.tx_junk_clean_button)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupContainerBinding = CleanupContainerBinding(view)
    }
}
