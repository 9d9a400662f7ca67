/*
 * Shows an ad slot. newInstance stores a position and a text in the arguments Bundle, and initData
 * reads them back using the same decoder calls as keys, so a change to either key has to be made
 * in both places. Each Fragment emitted by the ConfigRegistry live data is placed into this
 * fragment's own view through the child fragment manager. The view model comes from the activity,
 * and when the view is torn down any fragment held in adFragment is removed.
 */
package app.news.ad.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import o00ooo.oo0OoOOO.o0oooo

import api.base.ApiViewModel
import app.ui.binding2.BindingFragment
import app.storage.FragmentNavigator
import app.ui.container.ConfigRegistry
import app.module.feature.news.R
import app.ui.binding3.BaseContainerBinding
import lib.strings.StringDecoder

class NewsAdContainerFragment : BindingFragment<BaseContainerBinding, NewsViewModel>() {
    /**
     * Fragment that removeAdFragment detaches and then nulls; while it is null, removeAdFragment
     * does nothing.
     */
    @JvmField var adFragment: Fragment? = null

    @JvmField var position: Int = 0
    @JvmField var extraText: String = ""

    override val layoutId: Int
        get() {
            return R.layout.news_fragment_container
        }

    override fun initData() {
        // Missing arguments or a missing key give 0, and a missing string gives an empty text.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 164), 0) ?: 0
        extraText = arguments?.getString(o0oooo.oOOoOo00(byteArrayOf(), 238), "") ?: ""
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        ConfigRegistry.getInstance().liveData.observe(
            viewLifecycleOwner,
            Observer { fragment: Fragment? -> // 检查当前 Fragment 是否仍然附加
                if (!isAdded // 当前 Fragment 未附加，直接返回
                    || isRemoving // 当前 Fragment 正在移除，直接返回
                    || view == null
                ) { // View 不存在，直接返回
                    return@Observer
                }

                // The root view's id serves as the container, so each emission replaces the
                // previous child; commit schedules the change instead of running it at once.
                getChildFragmentManager()
                    .beginTransaction()
                    .replace(view!!.id, fragment!!)
                    .commit()
            })
    }

    override fun initView() {
        binding.adContainer.setVisibility(View.VISIBLE)
    }

    override fun createViewModel(): NewsViewModel {
        // Scoped to the activity, so fragments of one activity share a NewsViewModel.
        return ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeAdFragment()
    }

    // 移除广告 Fragment
    fun removeAdFragment() {
        if (adFragment != null) {
            FragmentNavigator.removeFragment(
                getChildFragmentManager(),
                adFragment!!
            )
            adFragment = null
        }
    }

    companion object {
        init {
            // Decoded values are not kept.
            StringDecoder.decode(byteArrayOf(), 48)
            o0oooo.oOOoOo00(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 114)
        }

        @JvmStatic
        fun newInstance(position: Int, extraText: String): NewsAdContainerFragment {
            val fragment = NewsAdContainerFragment()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), 164), position)
            bundle.putString(o0oooo.oOOoOo00(byteArrayOf(), 238), extraText)
            fragment.arguments = bundle
            return fragment
        }
    }
}
