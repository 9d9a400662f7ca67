/*
 * Stacks fragments top to bottom. Each call appends a full-width frame with a fresh view id, then
 * commits a transaction that adds the fragment into that frame.
 */
package app.weather.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Vertical list of fragment slots: each added fragment gets its own frame below the last. */
class FragmentHolderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun addFragment(fm: FragmentManager, fragment: Fragment) {
        val frame = FrameLayout(context)
        // A generated id never clashes with another frame's, so the fragment manager finds the
        // right container for each fragment.
        frame.id = View.generateViewId()
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        fm.beginTransaction().add(frame.id, fragment).commit()
    }
}
