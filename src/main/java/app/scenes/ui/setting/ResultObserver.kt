/*
 * Observes Resource results for WifiApFragment; on success it logs through the fragment's view
 * model and submits the data to the fragment's adapter, while loading and error results change
 * nothing.
 */
package app.scenes.ui.setting

import app.adapter.ItemAdapter as SceneSettingAdapter
import app.result.Resource
import com.lib.scenes.entity.ApShareItem as SceneSetting
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import androidx.lifecycle.Observer

class ResultObserver<T>(val fragment: WifiApFragment) : Observer<Resource<T>> {

    override fun onChanged(result: Resource<T>) {
        if (result is Resource.Success) {
            val viewModel = WifiApFragment.requireViewModel(fragment)
            viewModel.logger.debug(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 2))
            (fragment.adapterLazy.value as SceneSettingAdapter).submitList(result.data as List<SceneSetting>)
        } else if (result is Resource.Loading) {
        } else if (result is Resource.Error) {
        }
    }

}
