/*
 * Opens the clicked landing entry, passing the recommend container's context as the context it is
 * opened with.
 */
package app.cleanup.header.ui

import android.view.View
import app.scenes.landing.BaseSceneLanding
import app.ui.base2.BaseRecyclerAdapter.OnItemClickListener
import com.vellafen.module.viewContainer.RecommendViewContainer

class ContainerItemClickListener(private val container: RecommendViewContainer) :
    OnItemClickListener<BaseSceneLanding> {

    override fun onItemClick(view: View, position: Int, item: BaseSceneLanding) {
        item.openLanding(container.context)
    }
}
