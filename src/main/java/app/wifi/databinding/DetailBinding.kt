/*
 * Wraps an inflated detail row so callers reach its two texts without lookups: inflate or bind
 * makes the binding, then bindItem copies one TypedItem into it, as often as the row is reused.
 */
package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.model.state.TypedItem
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_detail: one row of a network's details (name and value). */
class DetailBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val tvName: TextView = root.findViewById(R.id.wifi_detail_name)

    @JvmField
    val tvValue: TextView = root.findViewById(R.id.wifi_detail_value)

    fun bindItem(item: TypedItem) {
        tvName.text = item.typeName
        tvValue.text = item.specificRowText
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailBinding {
            // Inflated detached, so the row takes parent's layout params while the row itself, not
            // parent, is returned. It is added to parent by hand only when asked.
            val root = inflater.inflate(R.layout.wifi_item_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DetailBinding = DetailBinding(view)
    }
}
