/*
 * clear cancels Glide's work on this view, reset only empties the drawable, and load chains one
 * Glide request per try.
 */
package com.bzm.defaultweathercommon.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** The current-weather card's picture: loads its addresses through Glide in turn, [load]'s tries at most, each within its timeout. */
class LoaderImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun clear() = Glide.with(this).clear(this)

    fun reset() = setImageDrawable(null)

    fun load(urls: MutableList<String>, tries: Int, timeoutMs: Int) {
        // Empty urls or tries of 0 or less leave the view untouched; otherwise urls [a, b] with 3
        // tries build requests a, b, a, and reduceRight nests them as a.error(b.error(a)), so each
        // failure starts the next.
        if (urls.isEmpty() || tries <= 0) return
        (0 until tries).map { Glide.with(this).load(urls[it % urls.size]).timeout(timeoutMs) }
            .reduceRight { request, next -> request.error(next) }
            .into(this)
    }
}
