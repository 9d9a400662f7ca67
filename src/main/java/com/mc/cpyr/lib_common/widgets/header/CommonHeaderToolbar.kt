/*
 * Provides a header bar view that inflates its layout into itself, reads a background drawable and
 * an integer theme from XML attributes, and forwards back-button and wallet clicks to a
 * ToolbarListener. The theme controls visibility: 0 hides the wallet, and 2 hides the back button.
 * A balance passed to setWalletBalance goes straight to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aimandroidfnl.dmkctsbanana.R.layout as Layouts
import com.aimandroidfnl.dmkctsbanana.R.styleable as Styleables
import app.libcommon.core.ui.databinding.ToolbarBinding
import androidx.databinding.DataBindingUtil

class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var background: Drawable
    private var toolbarTheme = 0

    val walletView
        get() = binding.walletView

    lateinit var binding: ToolbarBinding
    internal var toolbarListener: ToolbarListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), Layouts.libcommon_view_toolbar, this, true
        ) as ToolbarBinding
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CommonHeaderToolbar)
        // A plain white ColorDrawable is used when the attribute is not set in XML.
        background = typedArray.getDrawable(Styleables.CommonHeaderToolbar_common_toolbar_bg)
            ?: ColorDrawable(Color.WHITE)
        toolbarTheme = typedArray.getInt(Styleables.CommonHeaderToolbar_common_toolbar_theme, 0)
        // Every theme except 0 shows the wallet; for example, theme 1 shows both the wallet and
        // the back button.
        binding.walletView.visibility = if (toolbarTheme == 0) View.GONE else View.VISIBLE
        // Theme 2 hides the back button
        binding.backButton.visibility =
            if (2 == toolbarTheme) View.GONE else View.VISIBLE
        binding.toolbarContainer.background = background
        // All attributes have been read by this point, so the TypedArray can be returned to the
        // pool.
        typedArray.recycle()
        // The safe call makes clicks do nothing until a listener has been set.
        binding.backButton.setOnClickListener {
            toolbarListener?.onBackClick()
        }
        binding.walletView.setOnClickListener {
            toolbarListener?.onWalletClick()
        }
    }

    fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    fun setWalletBalance(theGold: Float) {
        binding.walletView.setUserGold(theGold)
    }

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

}
