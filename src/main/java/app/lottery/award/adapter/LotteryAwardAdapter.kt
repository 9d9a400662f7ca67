/*
 * Binds each Slot into one award row: a title built from row and column/span, a red-packet icon
 * chosen by row, a subtitle built around span, and a button whose look and enabled state depend on
 * selected and on whether column equals span. Taps on the button are registered as child clicks,
 * so an item child click listener set on the adapter receives them. convert only reads the Slot,
 * so a caller must change the Slot and then notify the adapter for the row to redraw.
 */
package app.lottery.award.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.strings.StringDecoder
import app.game.feature.lottery.R
import app.weather.model.WeatherQuery.Slot
import codec.text.TextDecoder

class LotteryAwardAdapter(datas: MutableList<Slot>)
    :BaseQuickAdapter<Slot, BaseViewHolder>(R.layout.lottery_layout_lottery_award, datas) {
    /**
     * Without this registration, taps on the row button would not reach the adapter's item child
     * click listener.
     */
    init {
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: Slot) {
        val slot = item
        val column = slot.column
        val span = slot.span

        // For row 1, column 2 and span 5, the text is "1", then a decoded piece, then "2/5".
        val title = buildString {
            append(slot.row)
            append(TextDecoder.decode(byteArrayOf(), 19))
            append(column)
            append("/")
            append(span)
        }

        val spanTxt = SpannableString(title)
        // When column equals span, the colored range uses lottery_item_color; otherwise it is
        // grey. The range starts one character after the first match of a decoded marker and runs
        // to the end. If the marker is absent, indexOf gives -1, so the whole title is colored.
        if (column == span) {
            spanTxt.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color)),
                title.indexOf(TextDecoder.decode(byteArrayOf(), 204), 0, false) + 1,
                title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spanTxt.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999)),
                title.indexOf(StringDecoder.decode(byteArrayOf(), 197), 0, false) + 1,
                title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.lottery_small_red_packet_title, spanTxt)

        // 设置按钮状态
        val btnId = R.id.lottery_small_red_packet_btn
        // There are three states. Selected gives an enabled button. Unselected with column equal
        // to span gives the disabled background. In every other case the button keeps the normal
        // background but is disabled.
        if (slot.selected) {
            holder.setBackgroundResource(btnId, R.drawable.lottery_list_btn_bg)
                .setText(btnId, TextDecoder.decode(byteArrayOf(), 82))
                .setEnabled(btnId, true)
        } else {
            if (column == span) {
                holder.setBackgroundResource(btnId, R.drawable.lottery_list_btn_dis_bg)
                    .setText(btnId, StringDecoder.decode(byteArrayOf(), 44))
                    .setEnabled(btnId, false)
            } else {
                holder.setBackgroundResource(btnId, R.drawable.lottery_list_btn_bg)
                    .setText(btnId, TextDecoder.decode(byteArrayOf(), 212))
                    .setEnabled(btnId, false)
            }
        }

        // 设置红包图标
        if (slot.row == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }

        val subTitle = buildString {
            append(StringDecoder.decode(byteArrayOf(), 23))
            append(slot.span)
            append(TextDecoder.decode(byteArrayOf(), 102))
        }
        holder.setText(R.id.lottery_small_red_packet_sub_title, subTitle)
    }
}
