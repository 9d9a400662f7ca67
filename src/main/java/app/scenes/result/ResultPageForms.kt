/*
 * Renames for the result page, plus a ViewModel scoped to the activity, so that the page and its
 * host share one backHomeVisible value.
 */
package app.scenes.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.dao.MenuItem
import app.popup.flow.scene.PopupParams
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]); the result page shows its result lines. */
internal val AdItem.type: MenuItem get() = menu()

/** The popup's event parameters. */
internal fun PopupParams.appendIntTwo(): Map<String, String> = toParams()

/** The popup host's state that the result page sets: whether the host offers its way back home. */
class BackHomeViewModel : ViewModel() {
    val backHomeVisible = MutableLiveData<Boolean>()
    // postValue lets callers on any thread set the flag; observers see only the latest of several
    // quick posts.
    fun showBackHomeView(show: Boolean) = backHomeVisible.postValue(show)
}

internal val SceneResultFragment.homeViewModel: BackHomeViewModel
    get() = ViewModelProvider(requireActivity()).get(BackHomeViewModel::class.java)
