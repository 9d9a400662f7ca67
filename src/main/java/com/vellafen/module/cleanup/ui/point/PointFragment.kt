/*
 * Fragment listing Point items from PointViewModel with their count and, when the list is empty, a
 * hint. initView sets up the vertical layout and grey dividers, then initData observes pointList
 * and asks the model to load, and each emitted list replaces the adapter's items wholesale.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.base.mvvm.page.BaseMvvmFragment
import app.parcel.model.TypeTag as Point
import app.main.module.cleanup.R
import app.main.module.cleanup.databinding.CleanupFragmentPointBinding
import app.main.module.cleanup.ui.binder.PointItemBinder
import app.point.ui.viewmodel.PointItemHandler as PointItemListener
import app.point.ui.viewmodel.PointViewModel
import strings.cipher.StringCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

/**
 * ARouter maps this path to the class, so navigation by this string breaks if it changes.
 */
@Route(path = "/cl/fragment/point")
class PointFragment : BaseMvvmFragment<CleanupFragmentPointBinding, PointViewModel>() {

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }

    override val layoutId: Int get() = R.layout.cleanup_fragment_point

    /**
     * Built on first access, inside the observer, with a PointItemBinder whose listener wraps this
     * fragment.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            val binder = PointItemBinder()
            binder.listener = PointItemListener(this@PointFragment)
            register(Point::class.java, binder)
        }
    }

    private val pointAdapter get() = adapterLazy.value

    override fun getViewModel(): PointViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes but isn't shared with the activity.
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initView() {
        activity?.title = StringCipher.decode(byteArrayOf(), 35)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(mBinding.recyclerView.context, LinearLayoutManager.VERTICAL).apply {
                val draw = DividerDrawableFactory()
                setDrawable(draw)
            })
    }

    override fun initData() {
        mModel
            .pointList
            .observe(this, object : Observer<List<Point>> {
                override fun onChanged(t: List<Point>) {

                    mBinding.recyclerView.apply {
                        adapter = pointAdapter
                    }

                    // With no diffing, notifyDataSetChanged redraws every row for each new list.
                    pointAdapter.items = t
                    pointAdapter.notifyDataSetChanged()

                    mBinding.tvCount.text = t.size.toString()
                    // Only empty lists set the hint, and this code never resets it once data
                    // arrives.
                    if(t.isEmpty()){
                        mBinding.tvHint.text = StringCipher.decode(byteArrayOf(), 220)
                    }
                }
            })
        //加载积分数据
        mModel.loadPoint()
    }
}
