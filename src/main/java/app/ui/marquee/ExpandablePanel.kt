/*
 * Holds the four views of one collapsible panel and its expanded flag. PanelAnimator reads and
 * writes these fields to collapse the panel.
 */
package app.ui.marquee

import android.view.View

/**
 * A panel that shows [hiddenView] while collapsed; tapped (RevealClickListener) it shows [expandedView] and
 * [revealedView] in its place and runs the marquee.
 */
class ExpandablePanel(
    @JvmField val expandedView: View,
    @JvmField val revealedView: View,
    @JvmField val hiddenView: View,
    @JvmField val marqueeView: MarqueeTextView,
) {
    @JvmField
    var expanded = false
}
