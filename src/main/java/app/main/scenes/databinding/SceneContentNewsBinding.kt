/*
 * Wraps the news box's root view with no child fields, no variables and no binding component.
 */
package app.main.scenes.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of layout scenes_fragment_landing_content_news: the box of the result page's news. */
class SceneContentNewsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    companion object {
        @JvmStatic
        fun bind(view: View): SceneContentNewsBinding = SceneContentNewsBinding(view)
    }
}
