/*
 * Renders each StatePair into three text views: the completed count, the remaining count clamped
 * at zero, and a tip counting down from five. Every section builds a full string and wraps it in a
 * SpannableString. When the parsed color is not zero, it colors and bolds the first occurrence of
 * the number's digits. Color.parseColor throws on a string it cannot parse, which stops the update
 * partway.
 */
package app.phrase.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import app.timing.model.StatePair
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 观察任务状态并更新文字计数
 */
class PhraseCountObserver(val fragment: PhraseFragment) :
    Observer<StatePair> {

    override fun onChanged(t: StatePair) {
        // 更新完成题数
        val completed = t.timing.minor
        val countText =  completed.toString()
        fragment.binding.tvCount.apply {
            // The label is the prefix built for this view, a second built piece, the count digits
            // and the 题 character.
            val fullText = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0Ooooo0(byteArrayOf(), 239, this)
                .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 151)).append(countText).append('题').toString()
            val spannableString = SpannableString(fullText)
            val colorStr = Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 48))
            
            // A parsed value of 0, which is fully transparent black, skips styling, and the text
            // is shown plain.
            if (colorStr != 0) {
                // indexOf returns the first match, so if the prefix already holds the same digits
                // the style lands there; a result of -1 skips styling.
                val startIndex = fullText.indexOf(countText)
                if (startIndex >= 0) {
                    // Exclusive on both ends, so text later inserted at either edge does not take
                    // the color; the bold span covers the same range.
                    spannableString.setSpan(
                        ForegroundColorSpan(colorStr),
                        startIndex,
                        startIndex + countText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + countText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            
            this.text = spannableString
        }
        // 更新剩余次数
        val remainingTimes = if (t.window.limit > t.window.count) {
             // For example, limit 10 and count 3 give 7; a count of 10 or more gives 0, never a
             // negative number.
             t.window.limit - t.window.count
        } else {
             0
        }
        val remainingTimesText =  remainingTimes.toString()
        fragment.binding.tvRemaining.apply {
            val fullText = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0Ooooo0(byteArrayOf(), 224, this)
                .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 135))
                .append(remainingTimesText).append('次').toString()
            val spannableString = SpannableString(fullText)
            val colorStr = Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 90))
            
            if (colorStr != 0) {
                val startIndex = fullText.indexOf(remainingTimesText)
                if (startIndex >= 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(colorStr),
                        startIndex,
                        startIndex + remainingTimesText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + remainingTimesText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            
            this.text = spannableString
        }
        // 最多 5 次，减去已用次数
        val skipCount = 5 - t.window.burst
        // This is stored before the branch, so burst 5 gives 0 and burst 7 gives -2 in the
        // fragment.
        fragment.remainingCount = skipCount
        // Zero or fewer shows a fixed message with no number or styling.
        if (skipCount <= 0) {
            fragment.binding.tvTip.apply {
                this.text = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 120)
            }
        } else {
            val headsNumberText =  skipCount.toString()
            
            fragment.binding.tvTip.apply {
                // The tip text is assembled in a builder created for this view, the remaining
                // number is added to it, and then it is turned into the string to style.
                val builder = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOooO0O(byteArrayOf(), 50, this)
                ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0O0oOOO(byteArrayOf(), 147, builder, headsNumberText)
                val fullText = ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo(byteArrayOf(), 199, builder)
                val spannableString = SpannableString(fullText)
                val colorStr = Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 160))
                
                if (colorStr != 0) {
                    // The same first-occurrence rule applies as above.
                    val startIndex = fullText.indexOf(headsNumberText)
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            ForegroundColorSpan(colorStr),
                            startIndex,
                            startIndex + headsNumberText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            startIndex + headsNumberText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                this.text = spannableString
            }
        }
    }
}
