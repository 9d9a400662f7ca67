/*
 * On first visibility, fills the title, content and button text from the activity-scoped view
 * model's settings, lists at most four items in a four-column grid, and points a finger hint at
 * the submit button. Settings of any other type instead send false to the pending callback and
 * clear it. SubmitClickListener reports true through that same callback, and the hint is hidden in
 * onDestroyView.
 */
package app.scenes.preapk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.data.dao.AppInfo
import ad.flow.callback.ResumeWaitViewModel
import app.scenes.list.ApkListAdapter
import app.battery.popup.TabFragmentFactory as PreApkSceneViewSettingsImpl
import app.ui.databinding.PreApkBinding
import com.tz.gg.zz.utils.FingerHelper
import app.adapter.ItemAdapter
import api.model.AdViewMap
import core.guard.ReflectInvoker
import lib.strings.StringDecoder
import app.support.text.codec.cipher.TextCipher
import app.common.ui.base.fragment.ad.BaseAdFragment

class ScenePreApkFragment : BaseAdFragment<PreApkBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreApkBinding {
        return PreApkBinding.inflate(inflater, container, false)
    }
    /**
     * Scoped to the activity, so this fragment shares the view model instance with its host
     * activity.
     */
    private val activityViewModel = lazy { ViewModelProvider(requireActivity()).get(ResumeWaitViewModel::class.java) }
    private val adapterLazy = lazy {
        ItemAdapter().apply { register(AppInfo::class, ApkListAdapter()) }
    }
    /**
     * Receives a single result: false when the settings type does not match, or true on submit. It
     * is nulled after each use.
     */
    var pendingCallback: AdViewMap<Fragment, Boolean>? = null
    val fingerHelperLazy = lazy {
        FingerHelper(TextCipher.decrypt(byteArrayOf(), 7), TextCipher.decrypt(byteArrayOf(), 209), true, this)
    }
    /**
     * Holds the hint view that showFinger returns and that is passed back to hideFinger in
     * onDestroyView. It stays null until the hint is shown.
     */
    var fingerView: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelperLazy.value.hideFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val sceneViewModel = sceneViewModel
        val settings = sceneViewModel.settings
        if (settings !is PreApkSceneViewSettingsImpl) {
            this.pendingCallback?.onResult(this, false)
            this.pendingCallback = null
        } else {
            this.binding.title.text = sceneViewModel.settings.texts().title
            this.binding.content.text = sceneViewModel.settings.texts().content
            this.binding.submit.text = sceneViewModel.settings.texts().submitText

            // Without a valid layout the button's bounds are not final, so showing the hint waits
            // for FingerLayoutListener.
            if (!ViewCompat.isLaidOut(binding.submit) || binding.submit.isLayoutRequested) {
                binding.submit.addOnLayoutChangeListener(FingerLayoutListener(this))
            } else {
                if (isVisible) {
                    fingerView = fingerHelperLazy.value.showFinger(binding.rootLayout, binding.submit, size = 130f)
                }
            }

            val items = settings.getItems()
            if (items != null) {
                // Reflective lookup on the list; the adapter is attached when it yields null
                if (ReflectInvoker.invoke(byteArrayOf(), 121, binding.recyclerView) == null) {
                    binding.recyclerView.adapter = sceneAdapter
                }
                // Caps the list at four items, one full row of the four-column grid; for example,
                // six items show only the first four.
                val list = if (items.size >= 4) items.subList(0, 4) else items
                sceneAdapter.setItems(list)
                sceneAdapter.notifyDataSetChanged()
            }
        }
        // Runs on both branches, including when the settings do not match.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.submit.setOnClickListener(SubmitClickListener(this))
    }

    val sceneViewModel: ResumeWaitViewModel
        get() = activityViewModel.value
    val sceneAdapter: ItemAdapter
        get() = adapterLazy.value

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 117)
        }
    }
}
