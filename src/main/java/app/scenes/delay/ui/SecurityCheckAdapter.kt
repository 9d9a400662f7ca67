/*
 * Binds each TaggedValue into a security check row through the binding's bind call, inflating
 * scenes_item_security_check for each new holder.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.junk.R
import app.junk.databinding.SecurityCheckViews
import app.parcel.model.TaggedValue
import app.ui.base3.BaseBindingAdapter

class SecurityCheckAdapter : BaseBindingAdapter<TaggedValue>() {

    inner class SecurityCheckHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any) {
            val item = data as TaggedValue
            (binding as SecurityCheckViews).bind(item)
            // On every bind, the holder's current adapter position is written back into the item's
            // major field, so the item records the index where it was last bound.
            item.major = adapterPosition
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.scenes_item_security_check, parent, false)
        return SecurityCheckHolder(view)
    }
}
