// Stand-in for the vig.ads embed SDK's EmbedAdDisplayAdapter (not served): the ad manager of a web page
// with ads embedded in it. A page's script bridge hands it the boxes that it lays over the page (one inside
// the article, one at the bottom); it keeps them and gives each to the page's renderer, with a Closeable
// that takes the box off the page again. It fetches no ad itself: the renderer loads one into the box.
package com.vig.ads.embed

import android.view.ViewGroup
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter {

    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    /** Fills a box with an ad; closing [closeable] takes the box away. */
    interface Renderer {
        fun render(view: ViewGroup, closeable: Closeable?, type: EmbedAdType)
    }

    var renderer: Renderer? = null
    var innerBoxRef: WeakReference<ViewGroup>? = null
    var bottomBoxRef: WeakReference<ViewGroup>? = null

    /** The page's script bridge that lays the boxes over the page. */
    var jsAdScript: Any? = null

    fun display(view: ViewGroup, type: EmbedAdType) {
        val ref = WeakReference(view)
        if (type == EmbedAdType.INNER_EMBED) innerBoxRef = ref else bottomBoxRef = ref
        renderer?.render(view, Closeable {
            view.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            if (type == EmbedAdType.INNER_EMBED) innerBoxRef = null else bottomBoxRef = null
        }, type)
    }
}
