/*
 * A bottom-sheet dialog that asks the user to confirm a cleanup of a list of page entities,
 * showing one of two layouts depending on a category string. The caller hands over the items and
 * category through setData, and createBinding reads them when the view is built. createBinding
 * picks the layout, builds the title, the count text and the coloured description and hint, wires
 * the three buttons, and loads an ad into the dialog's ad slot. If the list is empty, the dialog
 * dismisses itself once its view is inflated.
 */
package app.album.guide

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.ui.widget.core.graphics.drawable.ThemedDrawable as SheetBackgroundDrawable
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import strings.lookup.EncodedStringLookup
import app.ui.host.ViewGroupHost as AdContainer
import ad.load.impl.AdLoader
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.gallery.feature.ad.DefaultAdCallback
import app.db.entity2.PageEntity
import app.gallery.feature.databinding.CleanupDialogBinding
import app.gallery.util.SpanFormatter

class CleanupConfirmDialog : BaseSheetFragment() {

    companion object {
        init {
            EncodedStringLookup.get(byteArrayOf(), 31)
            EncodedStringLookup.get(byteArrayOf(), 225)
        }
    }

    private lateinit var binding: CleanupDialogBinding
    /**
     * Public and mutable, but setData replaces its contents as a whole; createBinding uses only
     * its size and its first element's path.
     */
    val items = mutableListOf<PageEntity>()
    /**
     * Matched against two decoded strings in createBinding; if it equals neither, both layouts
     * keep whatever visibility the layout file gives them.
     */
    private var category: String = ""

    lateinit var listener: Listener

    /**
     * Reads category and items only here, so setData must run before the view is created; later
     * setData calls do not refresh an already built view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.cleanupx_dialog_recycled_confirm, container, false
        )

        // 配置布局显示
        when (category) {
            EncodedStringLookup.get(byteArrayOf(), 194) -> {
                binding.recycledLayout.visibility = View.VISIBLE
                binding.confirmLayout.visibility = View.GONE
            }
            ByteStringDecoder.decode(byteArrayOf(), 210) -> {
                binding.confirmLayout.visibility = View.VISIBLE
                binding.recycledLayout.visibility = View.GONE
            }
        }

        binding.cancelButton.setOnClickListener(DismissClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmDeleteListener(this))
        binding.closeButton.setOnClickListener(CallbackDismissListener(this))

        // Taken before the empty check, and used only for the coloured count shown in both the
        // description and the hint.
        val count = items.size
        // restored by the system, or given nothing: no items to confirm
        if (items.isEmpty()) return binding.also { dismissAllowingStateLoss() }
        // Only the first item's path decides both type words for the whole list; with three items,
        // a marker found in the first path alone sets the wording for all three.
        val path = items[0].path!!

        val itemType = if (path.contains(EncodedStringLookup.get(byteArrayOf(), 218))) EncodedStringLookup.get(byteArrayOf(), 224) else EncodedStringLookup.get(byteArrayOf(), 164)
        val mediaType = if (path.contains(ByteStringDecoder.decode(byteArrayOf(), 37))) ByteStringDecoder.decode(byteArrayOf(), 64) else ByteStringDecoder.decode(byteArrayOf(), 119)

        binding.titleText.text = mediaType + EncodedStringLookup.get(byteArrayOf(), 1)
        binding.countText.text = StringHelper.builderFor(byteArrayOf(), 1, binding.countText).append(ByteStringDecoder.decode(byteArrayOf(), 72)).append(mediaType).toString()

        // 设置描述文本
        val spanFormatter = SpanFormatter()
        // The same coloured count is appended to both the description and the hint builders below,
        // so both texts show one count, such as count 3 with its unit word.
        val countSpan = spanFormatter.colorize(
            StringHelper.countWithUnit(count, itemType),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 121))
        )

        val description = SpannableStringBuilder()
            .append(EncodedStringLookup.get(byteArrayOf(), 27))
            .append(countSpan)
            .append(spanFormatter.colorize(ByteStringDecoder.decode(byteArrayOf(), 111), Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 243))))

        // 设置提示文本
        val hint = SpannableStringBuilder()
            .append(countSpan)
            .append(spanFormatter.colorize(ByteStringDecoder.decode(byteArrayOf(), 201), Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 40))))

        binding.descriptionText.text = description
        binding.hintText.text = hint

        // Load the ad into the dialog's ad slot
        val adLoader = AdLoader.instance
        val insertType = ByteStringDecoder.decode(byteArrayOf(), 37)
        val adContainer = binding.adContainer
        // The trailing lambda is empty, so nothing runs here beyond what the loader and the
        // default callback do.
        adLoader.loadWithConfig(insertType, AdContainer(adContainer), this, DefaultAdCallback()) {
        }

        return binding
    }

    /**
     * Clears before adding, so repeated calls leave only the latest list rather than piling up
     * earlier items.
     */
    fun setData(items: List<PageEntity>, category: String) {
        this.category = category
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBackgroundDrawable(): Drawable? {
        return SheetBackgroundDrawable(this.context, 0)
    }

    interface Listener {
        fun onConfirm()
        fun delete()
    }
}
