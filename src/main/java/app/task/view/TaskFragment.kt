/*
 * Shows a task's title, optional subtitle and item list, driven by a view model shared across the
 * host activity. Each emission of taskData rewrites the text views and replaces the whole list in
 * a lazily built adapter, attached to the RecyclerView on the first non-null emission.
 */
package app.task.view

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ItemAdapter as MultiTypeAdapter

import app.ui.base3.BaseFragment
import app.ui.base3.EventViewModel as BaseViewModel
import com.aimandroidfnl.dmkctsbanana.R.layout as EnvelopeAnimationListener
import app.parcel.model.NamedSuspendBlock
import app.junk.databinding.TaskBinding
import app.scenes.delay.ui.TaskAdapter
import com.app.peldenia.ui.scenes.AdLoadingViewModel2
import com.app.peldenia.ui.scenes.AdLoadingViewModelFactory as TaskViewModelFactory

internal class TaskFragment : BaseFragment<TaskBinding, AdLoadingViewModel2>() {
    override fun getLayoutId() = EnvelopeAnimationListener.scenes_fragment_task

    override fun getViewModel(): AdLoadingViewModel2 {
        // Scoping to requireActivity shares one instance with other fragments of the same
        // activity, and throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), TaskViewModelFactory()).get(
            AdLoadingViewModel2::class.java
        )
    }


    val adapter: MultiTypeAdapter by lazy {
        // Only NamedSuspendBlock items get a binder here, and TaskAdapter renders them.
        MultiTypeAdapter().apply { register(NamedSuspendBlock::class, TaskAdapter()) }
    }



    override fun initObserver() {
        super.initObserver()
        // A null emission leaves the previous content on screen.
        mModel.taskData.observe(viewLifecycleOwner) { bean ->
            if (bean != null) {
                mBinding.titleText.text = bean.title
                var subtitle = bean.subtitle

                // GONE removes the empty subtitle from layout, and the VISIBLE branch restores it
                // when a later value is non-empty.
                if (subtitle.isEmpty()) {
                    mBinding.subtitleText.visibility = View.GONE
                } else {
                    mBinding.subtitleText.text = subtitle
                    mBinding.subtitleText.visibility = View.VISIBLE

                }
                val list = bean.items
                if(mBinding.recyclerView.adapter==null){
                    mBinding.recyclerView.adapter = adapter
                }
                // A null item list clears the display, and notifyDataSetChanged rebinds every row.
                adapter.items = list?: emptyList()
                adapter.notifyDataSetChanged()

            }
        }

    }

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TaskFragment.context)
        }
    }

    override fun initData() {
    }
}
