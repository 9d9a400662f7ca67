/*
 * Shows the task scenes list. On first visibility it reports an event, fills the status text,
 * starts polling through an activity-scoped view model and sets up the RecyclerView. Poll results
 * reach pendingCallback via ResultConsumer, and the view model's three LiveData streams feed the
 * status text, list and item observers.
 */
package app.observer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.model.AdViewMap
import base.ui.fragment.BaseAdFragment
import com.aimandroidfnl.dmkctsbanana.R.layout as LayoutIds
import app.ad.ui.core.view.databinding.ScenesTaskBinding as TaskScenesBinding
import app.data.dao.NamedTask
import app.debug.cache.EventDispatcher
import app.scenes.list.SceneTaskAdapter as ScenesListItem
import lib.strings.StringDecoder
import app.text.StringHelper
import ad.flow.callback.ResumeWaitViewModel
import app.adapter.ItemAdapter as MultiTypeAdapter

class TaskScenesFragment : BaseAdFragment() {

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 246)
    }

    /**
     * ResultConsumer invokes it with the poll result and then sets it to null, so each assigned
     * callback is used at most once.
     */
    var pendingCallback: AdViewMap<Fragment, Boolean>? = null

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for
     * ResumeWaitViewModel gets the same instance.
     */
    val taskViewModel: ResumeWaitViewModel by lazy {
        val provider = ViewModelProvider(requireActivity())
        provider.get(ResumeWaitViewModel::class.java)
    }

    /**
     * Despite its name, this is the list adapter. NamedTask items are bound by the scene item
     * binder, and lazy creation keeps one adapter per fragment instance.
     */
    val sceneViewModel: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply { register(NamedTask::class, ScenesListItem()) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val layout = LayoutIds.nf_fragment_scenes_task
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val dataBinding = DataBindingUtil.inflate<TaskScenesBinding>(inflater, layout, container, false, null)
        return dataBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // undo the XOR chain of the embedded event name
        val eventBytes = byteArrayOf()
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 10).toByte()
        val event = String(eventBytes, Charsets.UTF_8)
        val params = taskViewModel.params
        EventDispatcher.dispatchEvent(event, params)
        val binding = binding as TaskScenesBinding
        val statusText = binding.statusText
        val builder = StringHelper.newBuilder(byteArrayOf(), 121, statusText)
        // undo the XOR chain of the embedded status text
        val statusBytes = byteArrayOf()
        for (i in 23 downTo 1) {
            statusBytes[i] = (statusBytes[i].toInt() xor statusBytes[i - 1].toInt()).toByte()
        }
        statusBytes[0] = (statusBytes[0].toInt() xor 196).toByte()
        statusText.text = builder.append(String(statusBytes, Charsets.UTF_8))
            .append(StringDecoder.decodeString(byteArrayOf(), 230)).toString()
        val resultConsumer = ResultConsumer<Any?>(this)

        // Polling starts before the observers are registered, and its result goes to
        // ResultConsumer instead of through LiveData.
        taskViewModel.startPolling(resultConsumer)
        val layoutManager = LinearLayoutManager(requireContext())
        val binding2 = binding as TaskScenesBinding
        val recyclerView = binding2.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        // These observers are tied to the view lifecycle owner, so they are removed when this
        // fragment's view is destroyed.
        taskViewModel.resultData.observe(getViewLifecycleOwner(), TaskMessageObserver<Any?>(this))
        taskViewModel.listData.observe(getViewLifecycleOwner(), TaskListObserver<Any?>(this))
        taskViewModel.countData.observe(getViewLifecycleOwner(), ItemChangeObserver<Any?>(this))
    }
}
