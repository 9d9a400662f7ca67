/*
 * A labelled gold counter whose title and amount share one text color from the tv_color attribute.
 * Adding gold animates the amount text from the provider's current gold to the new total, but only
 * when a LifecycleOwner can be found in the view_tree_lifecycle_owner tag of this view or an
 * ancestor.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import app.core.log.AppLogger
import app.lib.common.module.R
import app.animation.tween.BaseAnimation
import app.animation.tween.ValueAnimatorTween
import app.reward.impl.DialogComponentProvider
import app.ui.cashreward.GoldBindingLambda

import ui.extension.view.text.applyTextColor

/**
 * 我的金币
 */
class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var myselfTitle: AppCompatTextView
    var myselfGold : AppCompatTextView
    var color : Int =0


    init {
        val view = View.inflate(context, R.layout.libcommon_view_myself_gold, this)

        myselfTitle = view.findViewById(R.id.myself_tv)
        myselfGold =view.findViewById(R.id.myself_gold_tv)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        // Defaults to 0 when the attribute is missing, and that value is still applied to both
        // texts.
        color = typedArray.getColor(R.styleable.MySelfGoldView_tv_color,0)
        typedArray.recycle()

        myselfTitle.applyTextColor(color)
        myselfGold.applyTextColor(color)
    }

    private val log get() = AppLogger.getLogger(MySelfGoldView::class.java.simpleName)

    fun setGoldNum(gold:Float){
        // Checks this view's own tag first, then walks up the parents until one holds an owner or
        // the parent is no longer a View.
        var owner:LifecycleOwner? =getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        if (owner ==null){
            var viewParent :ViewParent? =parent
            while (owner == null && viewParent is View){
                val parentView: View =viewParent
                owner =parentView.getTag(R.id.view_tree_lifecycle_owner)as LifecycleOwner?
                viewParent =parentView.parent
            }
        }
        if (owner !=null){
            val animation: BaseAnimation = ValueAnimatorTween(owner, GoldBindingLambda(owner,this,gold))
            // Read before setGold below, so the animation starts from the old amount, e.g. 50 with
            // gold 10 animates 50 to 60 over one second.
            val current = DialogComponentProvider.instance.getGold()
            animation.start(myselfGold, 1000L, current, current + gold)
        }
        // Runs whether or not an owner was found, so the stored gold is updated even when nothing
        // animates.
        DialogComponentProvider.instance.setGold(gold)
    }

}
