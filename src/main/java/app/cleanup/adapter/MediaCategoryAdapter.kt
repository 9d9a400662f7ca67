/*
 * Binds Group2 rows as collapsible category headers, each inflated from
 * cleanup_item_media_catogry. A row shows a down or up arrow from the group's flag and a title
 * chosen by its count. Tapping the header flips the flag and reports the new flag, the group and
 * its count to clickHandler. It then redraws the whole list so the arrow follows the flag.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBindingAdapter
import app.model.settings.Group2
import com.aimandroidfnl.dmkctsbanana.R.drawable as DrawableIds
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.cleanup.res.databinding.NewsItemBinding
import app.util.text.codec.core.Decoder
import codec.text.TextDecoder

class MediaCategoryAdapter(var clickHandler: (Boolean, Group2, Int) -> Unit) : BaseBindingAdapter<Group2>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        var view = inflater.inflate(LayoutIds.cleanup_item_media_catogry, parent, false)
        return MediaCategoryViewHolder(view)
    }

    inner class MediaCategoryViewHolder(item: View) : BaseBindingAdapter.BindingViewHolder(item) {
        /** The adapter, as the holder's listeners reach it. */
        val outer: MediaCategoryAdapter get() = this@MediaCategoryAdapter

        override fun bindData(item: Any) {
            val group = item as Group2
            val mBinding = binding as NewsItemBinding
            // A true flag shows the down arrow and a false flag the up arrow. Binding runs again
            // after each tap through notifyDataSetChanged, and that is how the arrow changes.
            if (group.flag) {
                mBinding.arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_down_black)
            } else {
                mBinding.arrow.setBackgroundResource(DrawableIds.cleanup_icon_arrow_up_black)
            }
            mBinding.header.setOnClickListener {
                // item and group are the same object, so clickHandler receives the flipped flag.
                item.flag = !item.flag
                clickHandler.invoke(item.flag, group, group.count)
                adapter.notifyDataSetChanged()
            }
            // Counts outside 1 to 4 set no title, so a recycled view keeps the text from its
            // previous row.
            when (group.count) {
                1 -> {
                    val courseTitle1 = Decoder.courseTitle1(byteArrayOf(), 104)
                    mBinding.title.text = courseTitle1
                }
                2 -> {
                    val courseTitle1 = TextDecoder.decode(byteArrayOf(), 164)
                    mBinding.title.text = courseTitle1
                }
                3 -> {
                    val courseTitle1 = Decoder.courseTitle1(byteArrayOf(), 162)
                    mBinding.title.text = courseTitle1
                }
                4 -> {
                    val courseTitle1 = TextDecoder.decode(byteArrayOf(), 81)
                    mBinding.title.text = courseTitle1
                }
            }
        }
    }

}
