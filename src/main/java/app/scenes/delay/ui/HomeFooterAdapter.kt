/*
 * Shows one footer line in a RecyclerView. Each bound Int becomes the text formed by the app name,
 * a string returned by oOOoOo00, the number and the character 天. The number alone is then passed
 * to TextStyleUtils.colorKeywords, along with a color parsed from a second oOOoOo00 result.
 */
package app.scenes.delay.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scenes.junk.R
import app.junk.databinding.HomeFooterViewHolder
import app.ui.base3.BaseBindingAdapter
import app.context.AppContext
import app.device.TextStyleUtils

class HomeFooterAdapter : BaseBindingAdapter<Int>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_home_footer, parent, false)
        return HomeFooterHolder(itemView)
    }

    inner class HomeFooterHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(data: Any) {
            // The cast throws ClassCastException for any non-Int item. For 12, the text ends in
            // "12天" and "12" is the single keyword.
            data as Int
            val day = data.toString()
            val content = AppContext.resources.getText(R.string.app_name).toString() +
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 68) + day + '天'
            // Highlights the day count inside the footer text
            (binding as HomeFooterViewHolder).textView.text = TextStyleUtils.colorKeywords(
                content,
                arrayOf(day),
                Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 11))
            )
        }

    }

}
