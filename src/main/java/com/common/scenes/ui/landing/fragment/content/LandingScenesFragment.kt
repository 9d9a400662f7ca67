/*
 * Fills a list with one text row per scene recommended by the shown landing and opens the tapped
 * scene through ScenesManager.
 */
package com.common.scenes.ui.landing.fragment.content

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aimandroidfnl.dmkctsbanana.R
import com.app.peldenia.ui.scenes.AdLoadingViewModel
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory
import com.vellafen.peldenia.manager.scenes.ScenesManager

/** The result page's content when it recommends scenes: the ones the scene picked when it started; a tap runs one. */
class LandingScenesFragment : Fragment(R.layout.scenes_fragment_landing_scenes) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this is the same model whose landing the container set.
        val model = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(AdLoadingViewModel::class.java)
        val list = view.findViewById<LinearLayout>(R.id.landing_scenes_list)
        // With no landing set, sceneItems gives null and the list stays empty.
        model.sceneItems()?.forEach { entry ->
            list.addView(TextView(view.context).apply {
                text = entry.sceneInfo.name
                // The id is captured per row, so each row opens its own scene.
                setOnClickListener { ScenesManager.getInstance().openScene(it.context, entry.sceneId) }
            })
        }
    }
}
