package common.util.ext.screen

import android.content.Context
import ad.util.platform.display.view.helper.AnimationFactory

// dp to whole pixels on this context's screen.
fun Context.dp2px(dp: Float): Int = AnimationFactory.dp2px(this, dp)
