package lib.base.ext

import android.content.res.Resources

/** This many dp, in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
