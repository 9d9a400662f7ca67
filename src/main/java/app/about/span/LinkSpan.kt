/*
 * A clickable span that runs the given action when tapped and is drawn underlined in the theme
 * colour.
 */
package app.about.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.base.core.di.component.holder.AppComponentHolder
import app.base.common.core.util.res.ColorResolver

class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (widget is TextView) {
            // Zero is a fully transparent colour, so the tapped text gets no highlight tint.
            widget.highlightColor = 0
        }
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Applied after super has set the defaults, and the colour is looked up again on each
        // draw.
        ds.color = ColorResolver.getColor(AppComponentHolder.baseAppComponent.themeColorRes())
        ds.isUnderlineText = true
    }
}
