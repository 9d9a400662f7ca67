/*
 * Builds in code a vertical column of three full-width rows: a frame for the ad view, a title line
 * and a description line. It hands these rows to its BaseCardRenderer base through the getter
 * overrides.
 */
package common.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.view.model.AdViewData
import app.events.click.BaseCardRenderer

/**
 * The default native-ad card, used when a slot names no template of its own: the ad's view
 * with its title and description under it.
 */
class AdRequest : BaseCardRenderer() {

    /**
     * These stay null until createMainView runs, and each call replaces all three, so the getters
     * always point at the card built last.
     */
    private var container: FrameLayout? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null

    override fun createMainView(context: Context, parent: ViewGroup, data: AdViewData): View {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // This is a factory, so every row gets its own LayoutParams object instead of sharing one.
        val lineParams = {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Rows are added in display order, so the ad frame sits above the text.
        container = FrameLayout(context).also { root.addView(it, lineParams()) }
        titleView = TextView(context).also { root.addView(it, lineParams()) }
        descriptionView = TextView(context).also { root.addView(it, lineParams()) }
        return root
    }

    override fun getContainer(): ViewGroup? = container

    /**
     * The base class receives the title row as its subtitle view and the description row as its
     * footer.
     */
    override fun getSubtitleView(): TextView? = titleView

    override fun getFooterView(): TextView? = descriptionView
}
