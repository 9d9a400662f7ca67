/*
 * Inflates one point row per TypeTag item and shows the item's typeName. Fix-button clicks go to
 * the listener together with the row's position.
 */
package app.main.module.cleanup.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.parcel.model.TypeTag
import app.ui.base2.BaseRecyclerAdapter
import com.aimandroidfnl.dmkctsbanana.R
import com.drakeet.multitype.ItemViewBinder

/** A check-up point's row: its name and the fix button, whose click goes to [listener]. */
class PointItemBinder : ItemViewBinder<TypeTag, PointItemBinder.ViewHolder>() {

    /**
     * When null, clicks are left unhandled.
     */
    var listener: BaseRecyclerAdapter.OnItemClickListener<TypeTag>? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.point_name)
        val fixButton: View = view.findViewById(R.id.fixit_btn)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.cleanup_item_point, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TypeTag) {
        holder.name.text = item.typeName
        // The position is read when the click happens, so it follows moves, but it is NO_POSITION
        // (-1) once the row is gone.
        holder.fixButton.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition, item) }
    }
}
