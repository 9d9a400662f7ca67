/*
 * Shows each SceneSetting as a menu tile in a RecyclerView and passes taps to the adapter's item
 * click listener. onCreateViewHolder inflates the tile layout and wraps it in an inner holder. The
 * holder registers a debounced click action once, when it is built. On each bind it loads an image
 * from the setting's sequence, then picks the label text and background color by the setting's
 * type. Because the holder is inner, it reads the adapter's listener and item list when the click
 * happens, so a listener set after holders exist still gets clicks.
 */
package app.cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.permission.request.setDebouncedClickAction

import app.ui.base3.BaseBindingAdapter

import app.cleanup.tools.R
import app.junk.databinding.ItemWatchTipBinding
import flashlight.TorchController
import app.scenes.model.SceneSetting
import app.util.text.codec.bytes.ByteStringDecoder
import image.core.view.ext.CoroutineRunner
import app.parcel.model.type
import strings.lookup.EncodedStringLookup

class ToolsMenuAdapter : BaseBindingAdapter<SceneSetting>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; passing parent
        // still lets the layout's params apply.
        val itemView =
            inflater.inflate(R.layout.cleanupx_tools_item_menu, parent, false)
        return ToolsMenuViewHolder(itemView)
    }


    inner class ToolsMenuViewHolder(itemView: View) :
        BindingViewHolder(itemView) {

        /**
         * Runs once per holder, not per bind, so rebinding never stacks extra click actions.
         */
        init {
            itemView.setDebouncedClickAction { v ->
                val listener = this@ToolsMenuAdapter.itemClickListener
                if (listener != null) {
                    // layoutPosition is used directly as the index into getItems(), so it must
                    // line up with the list's order at the time of the click.
                    val position = layoutPosition
                    // The data is fetched at click time rather than captured at bind time, so the
                    // tap reports whatever item now sits at that position.
                    val data = this@ToolsMenuAdapter.adapter.getItems().get(position) as SceneSetting
                    listener.onItemClick(v, position, data)
                }
            }
        }

        /**
         * The argument and mBinding are both cast without a check, so binding needs a SceneSetting
         * and an ItemWatchTipBinding, or it throws ClassCastException.
         */
        override fun bindData(data: Any) {
            val resData = data as SceneSetting

            // The sequence image is loaded for every type first; the 511 branch below may replace
            // it.
            CoroutineRunner.load(
                (mBinding as ItemWatchTipBinding).imageView,
                resData.sequence
            )
            // Every branch sets both the label and the background color, so a recycled holder
            // never keeps the previous row's text or color. Color.parseColor throws
            // IllegalArgumentException if a decoded string is not a color it can parse.
            when (resData.type) {
                511 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 163)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 132))
                    )
                    // Show the "off" icon while the torch is off
                    if (TorchController.torchOn) {
                        // The torch state is read only here, at bind time, so the icon changes
                        // only when this row is bound again.
                        CoroutineRunner.load(
                            (mBinding as ItemWatchTipBinding).imageView,
                            resData.sequence
                        )
                    } else {
                        CoroutineRunner.load(
                            (mBinding as ItemWatchTipBinding).imageView,
                            R.drawable.cleanup_icon_tools_flashlight_close
                        )
                    }
                }

                // From here on, the branches differ only in which decoder and which index feed the
                // label and the color.
                211 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 190)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 207))
                    )
                }

                311 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 120)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 51))
                    )
                }

                611 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 107)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 102))
                    )
                }

                111 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 169)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 217))
                    )
                }

                411 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        EncodedStringLookup.decode(byteArrayOf(), 167)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 13))
                    )
                }

                711 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        EncodedStringLookup.decode(byteArrayOf(), 92)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 70))
                    )
                }

                // Any type not listed, such as 0, goes to the else branch, which still sets both
                // the label and the color.
                811 -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 122)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 106))
                    )
                }

                else -> {
                    (mBinding as ItemWatchTipBinding).tipText.setText(
                        ByteStringDecoder.decode(byteArrayOf(), 42)
                    )
                    (mBinding as ItemWatchTipBinding).container.setBackgroundColor(
                        Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 162))
                    )
                }
            }
        }
    }
}
