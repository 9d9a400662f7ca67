/*
 * bind builds it. The constructor looks up the title bar holder's two views and the two content
 * containers from the root, once each.
 */
package app.junk.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout scenes_fragment_landing_news: a scene's result page, its header and content. */
class FragmentLandingNewsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * TitleBar searches the whole page root, not a sub-container, for the status bar and the
     * toolbar.
     */
    class TitleBar(root: View) {
        @JvmField val statusBar: View = root.findViewById(R.id.landing_news_status_bar)
        @JvmField val toolbar: Toolbar = root.findViewById(R.id.landing_news_toolbar)
    }

    @JvmField val titleBar = TitleBar(root)
    @JvmField val sceneContainer: FrameLayout = root.findViewById(R.id.landing_news_scene_container)
    @JvmField val landingContainer: FrameLayout = root.findViewById(R.id.landing_news_landing_container)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentLandingNewsBinding = FragmentLandingNewsBinding(view)
    }
}
