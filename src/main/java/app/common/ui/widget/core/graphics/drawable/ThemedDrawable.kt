package app.common.ui.widget.core.graphics.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable

/** A dialog window's plain background in [color] (0: see-through). */
class ThemedDrawable(context: Context?, color: Int) : ColorDrawable(color)
