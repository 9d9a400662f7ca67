/*
 * Builds a horizontal row of three TextViews (first, second and end) inside a LinearLayout, each
 * styled from its own group of QueueTextView attributes. All attribute reads and view creation
 * happen once in init. The three lateinit fields are set there before addView, so they are ready
 * when construction returns and callers can restyle them.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import base.library.resources.R

@SuppressLint("Recycle")
class QueueTextView(context: Context) :
    LinearLayout(context, null, 0) {
    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView
    lateinit var endTextView: TextView

    init {
        // With a null attribute set, values can come only from the theme, and each unset attribute
        // falls back to the default passed to its getter.
        val a = context.obtainStyledAttributes(null, R.styleable.QueueTextView)
        val firstTextColor =
            a.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        // getString yields null when the attribute is unset, which leaves that TextView empty.
        val firstText = a.getString(R.styleable.QueueTextView_first_text)
        val firstTextSize = a.getDimension(R.styleable.QueueTextView_first_textSize, 16f)
        // Style is kept as a raw int for setTypeface, with NORMAL as the default.
        val firstTextStyle = a.getInt(R.styleable.QueueTextView_first_textStyle, Typeface.NORMAL)


        //second
        val secondTextColor =
            a.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = a.getString(R.styleable.QueueTextView_second_text)
        val secondTextSize = a.getDimension(R.styleable.QueueTextView_second_textSize, 16f)
        val secondTextStyle =
            a.getInt(R.styleable.QueueTextView_second_textStyle, Typeface.NORMAL)


        //end
        val endTextColor =
            a.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = a.getString(R.styleable.QueueTextView_end_text)
        val endTextSize = a.getDimension(R.styleable.QueueTextView_end_textSize, 16f)
        val endTextStyle = a.getInt(R.styleable.QueueTextView_end_textStyle, Typeface.NORMAL)


        firstTextView = TextView(context)
        firstTextView.apply {
            text = firstText
            // The colour goes through CoroutineRunner.setTextColor instead of the TextView's own
            // setter.
            logErrorThrowable.views.text.style.CoroutineRunner.setTextColor(this, firstTextColor)
            textSize = firstTextSize
            setTypeface(Typeface.DEFAULT, firstTextStyle)
        }

        secondTextView = TextView(context)
        secondTextView.apply {
            text = secondText
            logErrorThrowable.views.text.style.CoroutineRunner.setTextColor(this, secondTextColor)
            textSize = secondTextSize
            setTypeface(Typeface.DEFAULT, secondTextStyle)
        }

        endTextView = TextView(context)
        endTextView.apply {
            text = endText
            logErrorThrowable.views.text.style.CoroutineRunner.setTextColor(this, endTextColor)
            textSize = endTextSize
            setTypeface(Typeface.DEFAULT, endTextStyle)
        }

        // The add order fixes the display order: first, second, end, left to right.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)

    }
}
