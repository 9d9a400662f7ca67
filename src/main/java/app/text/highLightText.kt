package app.text

import android.text.SpannableString

/** Colours each of [keywords] found in this text, as [StringHelper.highlight] does. */
fun String.highLightText(keywords: Array<out String?>, color: Int): SpannableString = StringHelper.highlight(this, keywords, color)
