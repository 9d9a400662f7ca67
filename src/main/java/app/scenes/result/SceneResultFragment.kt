/*
 * Fragment that shows a scene's name and result text. On first visibility it posts a note built
 * from a decoded string and the activity-scoped view model's state. It then asks the home view
 * model to show the back-home view, starts the tips animation and fills the two texts from the
 * view model's settings. When its view is destroyed it posts a second note.
 */
package app.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.ui.databinding.NfFragmentScenesResultBinding
import app.debug.cache.postNote
import ad.flow.callback.ResumeWaitViewModel
import api.model.AdViewMap as ValueDelegate
import base.ui.fragment.BaseAdFragment
import lib.strings.StringDecoder
import kotlinx.coroutines.launch

class SceneResultFragment : BaseAdFragment() {

    /**
     * Declared lateinit, so it must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flagDelegate: ValueDelegate<Fragment, Boolean>

    /** Told once when the page closes itself (DelayedDismissAction). */
    var pendingCallback: ((Fragment, Boolean) -> Unit)? = null

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance. The
     * first access needs the fragment to be attached, since requireActivity throws otherwise.
     */
    val viewModel: ResumeWaitViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ResumeWaitViewModel::class.java)
    }

    /**
     * The casts to NfFragmentScenesResultBinding in onFirstVisible depend on this method returning
     * that binding type.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesResultBinding.inflate(inflater, parent, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Decodes the XOR-chained bytes back to front
        val bytes = byteArrayOf()
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (18 xor bytes[0].toInt()).toByte()
        postNote(String(bytes, Charsets.UTF_8), viewModel.getState().appendIntTwo())
        // The request to show the back-home view runs as a coroutine in viewScope.
        viewScope.launch {
            homeViewModel.showBackHomeView(true)
        }
        (binding as NfFragmentScenesResultBinding).tipsAnimation.apply {
            imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 123)
            setAnimation(StringDecoder.decode(byteArrayOf(), 25))
            playAnimation()
        }
        // The type's iconLabel and footer become the scene name and result texts.
        viewModel.settings.type.run {
            (binding as NfFragmentScenesResultBinding).sceneName.text = iconLabel
            (binding as NfFragmentScenesResultBinding).sceneResult.text = footer
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Decodes the XOR-chained bytes back to front
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (81 xor bytes[0].toInt()).toByte()
        // Runs after super.onDestroyView and pairs the note with the same view model state that
        // onFirstVisible used.
        postNote(String(bytes, Charsets.UTF_8), viewModel.getState().appendIntTwo())
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance is created.
         */
        init {
            // Decodes the XOR-chained bytes back to front
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (116 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

}
