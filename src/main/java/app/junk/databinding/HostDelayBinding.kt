/*
 * A row binding built only by bind; the constructor finds the icon, title, delay, progress and
 * rank views once each by id.
 */
package app.junk.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_item_host_delay: a host of the delay test and its delay. */
class HostDelayBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val iconView: ImageView = root.findViewById(R.id.host_delay_icon)
    @JvmField val titleView: TextView = root.findViewById(R.id.host_delay_title)
    @JvmField val delayView: TextView = root.findViewById(R.id.host_delay_delay)
    /**
     * Held as a plain View, so any view type in the layout fits.
     */
    @JvmField val progressBar: View = root.findViewById(R.id.host_delay_progress)
    @JvmField val rankView: TextView = root.findViewById(R.id.host_delay_rank)

    companion object {
        @JvmStatic
        fun bind(view: View): HostDelayBinding = HostDelayBinding(view)
    }
}
