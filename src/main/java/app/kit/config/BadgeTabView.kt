/*
 * A FrameLayout tab that shows an icon, a label and either a number badge or a plain badge view.
 * Each setter stores its value in a field and writes to the views only once the binding exists.
 * Every attach removes the old children and inflates the layout again, then replays the stored
 * icon, label, selection and badge state. The number badge is applied before the plain badge, so
 * when both are set the plain badge hides the number.
 */
package app.kit.config

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.R
import app.databinding.TabItemBinding as KitsItemTabBinding
import app.kit.bottombar.KitTextStyle
import androidx.databinding.DataBindingUtil

/**
 * Tab 视图，支持数字角标
 */
class BadgeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BadgeTarget {

    /**
     * Assigned only in onAttachedToWindow, so every setter checks isInitialized before touching
     * it.
     */
    private lateinit var binding: KitsItemTabBinding
    var mName: CharSequence = ""
    var mResId: Int = 0
    var mBadgeShow = false
    var mBadgeNumber = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without this, attaching again would stack a second inflated layout inside the tab.
        removeAllViews()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.kits_item_tab, this, true)

        KitTextStyle.run {
            // A negative fontSize leaves the size from the layout unchanged.
            if (fontSize >= 0f) {
                binding.label.textSize = fontSize
            }
            // A resource of 0 keeps the layout's own text colour.
            if (bottomTextRes != 0) {
                binding.label.setTextColor(ContextCompat.getColorStateList(context, bottomTextRes))
            }
        }

        binding.label.typeface = Typeface.DEFAULT

        binding.icon.run {
            setImageResource(mResId)
        }
        binding.label.text = mName
        // Copies this view's selection onto the inflated root so its selector states match the
        // tab.
        binding.root.isSelected = isSelected

        setBadge(mBadgeNumber)
        setBadge(mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding stays initialized after this, so setters keep writing to these views until
        // the next attach replaces them.
        binding.unbind()
    }

    override fun setBadge(number: Int) {
        mBadgeNumber = number
        // Before attach the number is only stored and is shown on the next attach.
        if (!::binding.isInitialized) return
        binding.badgeView.visibility = View.GONE
        // For example, 3 shows the text "3", while 0 or a negative number hides the text.
        if (number > 0) {
            binding.badgeText.visibility = View.VISIBLE
            binding.badgeText.text = number.toString()
        } else {
            binding.badgeText.visibility = View.GONE
        }
    }

    fun setImageResource(resId: Int) {
        this.mResId = resId
        if (!::binding.isInitialized) return
        binding.icon.setImageResource(resId)
    }

    fun setText(label: CharSequence) {
        this.mName = label
        if (!::binding.isInitialized) return
        binding.label.text = label
    }

    override fun setBadge(shown: Boolean) {
        mBadgeShow = shown
        if (!::binding.isInitialized) return
        // Showing the plain badge hides the number text, but hiding it leaves the number text as
        // it was.
        if (shown) {
            binding.badgeText.visibility = View.GONE
            binding.badgeView.visibility = View.VISIBLE
        } else {
            binding.badgeView.visibility = View.GONE
        }
    }
}
