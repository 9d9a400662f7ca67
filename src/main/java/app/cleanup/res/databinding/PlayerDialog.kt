/*
 * Holds the clean page's views, found once in the root that bind receives. These are the header
 * and junk containers, the empty and content views, the cleaned and total size texts, and the
 * clean button. Every field is non-null, so a layout lacking one of these ids makes bind throw.
 */
package app.cleanup.res.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanup_fragment_tx_clean: the WeChat / QQ clean page. */
class PlayerDialog private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val headerView: ViewGroup = root.findViewById(R.id.tx_clean_header)
    @JvmField val junkView: ViewGroup = root.findViewById(R.id.tx_clean_junk)
    @JvmField val emptyView: View = root.findViewById(R.id.tx_clean_empty)
    @JvmField val contentView: View = root.findViewById(R.id.tx_clean_content)
    @JvmField val cleanedSizeView: TextView = root.findViewById(R.id.tx_clean_cleaned_size)
    @JvmField val totalSizeView: TextView = root.findViewById(R.id.tx_clean_total_size)
    @JvmField val cleanButton: Button = root.findViewById(R.id.tx_clean_button)

    companion object {
        @JvmStatic
        fun bind(view: View): PlayerDialog = PlayerDialog(view)
    }
}
