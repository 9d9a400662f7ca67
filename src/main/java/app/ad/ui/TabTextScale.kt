/*
 * Kept as a view tag: an unset or non-Float tag reads as 1.0, and every set requests a new layout
 * of the tabs.
 */
package app.ad.ui

import com.aimandroidfnl.dmkctsbanana.R
import com.google.android.material.tabs.TabLayout

/** The text scale of a tab layout's labels, kept on the view. */
var TabLayout.textScale: Float
    get() = getTag(R.id.nf_tab_text_scale) as? Float ?: 1.0f
    set(value) {
        setTag(R.id.nf_tab_text_scale, value)
        requestLayout()
    }
