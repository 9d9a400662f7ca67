/*
 * Finds the step's two text views at construction and fills them from an item: the step text comes
 * from iconRes and the state from level.
 */
package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.model.state.ItemDescriptor
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_item_connecting: a step of the connecting dialog and its state. */
class ConnectingBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val tvStep: TextView = root.findViewById(R.id.wifi_connecting_step)

    @JvmField
    val tvState: TextView = root.findViewById(R.id.wifi_connecting_state)

    fun bindItem(item: ItemDescriptor) {
        tvStep.text = item.iconRes
        // setText with a resource id looks the string up in the view's resources.
        tvState.setText(
            when (item.level) {
                2 -> R.string.w2_wifi_step_failed
                3 -> R.string.w2_wifi_step_done
                else -> R.string.w2_wifi_step_running
            }
        )
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConnectingBinding {
            // The row is inflated detached and added by hand; if attachToParent is true but there
            // is no parent, it stays detached.
            val root = inflater.inflate(R.layout.wifi_item_connecting, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConnectingBinding = ConnectingBinding(view)
    }
}
