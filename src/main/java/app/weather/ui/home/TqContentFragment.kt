/*
 * Hosts a stack of weather child fragments inside the binding's holder view. The base fragment
 * gets its layout and view model from the overrides here. initView makes the root view transparent
 * and adds six children in a fixed sequence. initData and onDestroyView add nothing beyond the
 * base class.
 */
package app.weather.ui.home

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.bzm.defaultweathercommon.ui.DefaultTqRealItemFragment
import com.dn.cxs.dragonking.weather.ui.home.view.fragment.Weather24HourFragment
import com.dn.cxs.dragonking.weather.ui.home.view.fragment.WeatherAdFragment
import com.dn.cxs.dragonking.weather.ui.home.view.fragment.WeatherFuture15V2DayFragment
import com.dn.cxs.dragonking.weather.ui.home.view.fragment.WeatherLifeFragment
import app.weather.ui.R
import app.weather.ui.databinding.TqContentBinding
import app.feature.home.main.ui.viewmodel.tab.TqContentViewModel
import app.ui.base3.BaseFragment as BaseBindingFragment
import app.ui.base3.EventViewModel

class TqContentFragment : BaseBindingFragment<TqContentBinding, EventViewModel>()  {
    override fun getLayoutId(): Int =
        R.layout.fragment_tq_content


    override fun getViewModel(): EventViewModel {
        // The view model is scoped to the activity, so any fragment in the same activity that asks
        // for TqContentViewModel gets this same instance. NewInstanceFactory creates it through
        // its no-argument constructor.
        return  ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(TqContentViewModel::class.java)
    }
    override fun initView() {
        view?.setBackgroundColor(Color.TRANSPARENT)
        // Children are added through childFragmentManager so they belong to this fragment. They
        // are added in this order: real-time item, 24-hour, ad, 15-day, ad, life.
        mBinding.holder.addFragment(childFragmentManager, DefaultTqRealItemFragment())
        mBinding.holder.addFragment(childFragmentManager, Weather24HourFragment())
        mBinding.holder.addFragment(childFragmentManager, WeatherAdFragment())
        mBinding.holder.addFragment(childFragmentManager, WeatherFuture15V2DayFragment())
        // This is a second, separate WeatherAdFragment instance, because one fragment object
        // cannot be added twice.
        mBinding.holder.addFragment(childFragmentManager, WeatherAdFragment())
        mBinding.holder.addFragment(childFragmentManager, WeatherLifeFragment())

    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
