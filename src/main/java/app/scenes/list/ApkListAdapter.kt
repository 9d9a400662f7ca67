/*
 * Renders app entries as list rows. The base adapter asks onCreateViewHolder for a row inflated
 * from the item layout, then hands each item to onBindViewHolder as Any, which fills in the icon
 * and text.
 */
package app.scenes.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.data.dao.AppInfo
import base.adapter.BaseItemAdapter

class ApkListAdapter : BaseItemAdapter() {
    /**
     * Looks up the two child views once per row, so each bind can reuse them without calling
     * findViewById again.
     */
    inner class ApkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(ViewIds.apk_icon_iv)
        val sizeView: TextView = view.findViewById(ViewIds.apk_size_tv)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(LayoutIds.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // Both casts assume that rows come only from onCreateViewHolder above and that every item
        // is an AppInfo; any other item type throws ClassCastException.
        holder as ApkViewHolder
        val data = data as AppInfo
        holder.iconView.setImageDrawable(data.icon)
        // The view named for size receives the item's description.
        holder.sizeView.text = data.description
    }
}
