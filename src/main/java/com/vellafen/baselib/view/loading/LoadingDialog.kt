/*
 * Builds its layout in code when the dialog is created: a vertical, centred column holding a
 * ProgressBar above the text view.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The "please wait" dialog of the pages: a spinner and an optional text. */
class LoadingDialog(context: Context) : Dialog(context) {

    /**
     * Made at construction rather than in onCreate, so setLoadingText can be called before the
     * dialog is first shown and the text is already in place.
     */
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels; for example, density 2.0 gives 32 px on every side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(textView)
        })
    }

    /** Shows [text] under the spinner; an empty text hides it. */
    fun setLoadingText(text: CharSequence?) {
        textView.text = text
        // Both null and "" hide the row. Until setLoadingText is called, the view stays visible
        // but empty.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
