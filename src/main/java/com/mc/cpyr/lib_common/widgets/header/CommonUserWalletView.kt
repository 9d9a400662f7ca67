/*
 * Shows the user's gold balance inside a rounded rectangle whose fill color comes from an XML
 * string attribute. Construction inflates the layout and hides the whole view when AppProxy
 * reports it is started. It then builds the background from a GradientSpec, and the 16dp corner
 * radius needs the display density, which comes from an Application cached in AppHolder or found
 * by reflection. setUserGold animates from the number currently shown to the new value over one
 * second, and WalletAnimatorUpdateListener handles each frame.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aimandroidfnl.dmkctsbanana.R.layout as Layouts
import com.aimandroidfnl.dmkctsbanana.R.styleable as Styleables
import app.libcommon.core.ui.databinding.UserWalletBinding
import app.header.click.WalletAnimatorUpdateListener
import app.debug.cache.AppProxy
import app.application.AppHolder
import app.drawable.kit.builder.GradientSpec
import androidx.databinding.DataBindingUtil
import codec.strings.EncodedStrings
import util.text.number.parse.parseFloatOrNull

class CommonUserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), Layouts.libcommon_view_user_wallet, this, true
    ) as UserWalletBinding
    private var walletColor = ""

    init {
        // The view is visible only while AppProxy.isStarted() returns false.
        visibility = if (!AppProxy.isStarted()) View.VISIBLE else View.GONE
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CommonUserWalletView)
        walletColor = typedArray.getString(Styleables.CommonUserWalletView_common_wallet_color)
            ?: EncodedStrings.decode(byteArrayOf(), 115)
        val spec = GradientSpec()
        spec.shape = GradientDrawable.RECTANGLE
        val colorString = walletColor
        // A color string that is empty or rejected by Color.parseColor leaves the fill at 0, which
        // as an ARGB int is fully transparent.
        spec.solidColor = if (colorString.isNotEmpty()) {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
        var application = AppHolder.application
        if (application == null) {
            // No application stored yet: look it up through the framework by reflection
            Log.w("DrawableBuilder", "reflectContext called")
            // ActivityThread.currentApplication is tried first, then
            // AppGlobals.getInitialApplication, and construction throws IllegalStateException if
            // both fail.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // The found Application is stored so that later instances skip the reflection.
            AppHolder.application = application
        }
        // The radius is converted from dp to pixels; for example, a density of 2.0 gives 16 × 2.0
        // = 32px.
        spec.cornerRadius = 16F * application!!.resources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.setColor(spec.solidColor)
        if (spec.cornerRadius != 0F) {
            drawable.cornerRadius = spec.cornerRadius
        }
        drawable.shape = spec.shape
        binding.container.background = drawable
        typedArray.recycle()
    }

    fun setUserGold(theGold: Float) {
        // If the text currently shown does not yield a number, the animation starts from 0.
        val currentGold = binding.goldText.text.toString().parseFloatOrNull() ?: 0F
        // Each call starts a new animator; for example, with 10 shown, setUserGold(25f) counts
        // from 10 to 25 over 1000 ms.
        ValueAnimator.ofFloat(currentGold, theGold).apply {
            duration = 1000
            addUpdateListener(WalletAnimatorUpdateListener(this@CommonUserWalletView))
            start()
        }
    }

}
