/*
 * Builds the home screen: a transparent toolbar, an action area that logs an event and opens a
 * page, and grids of menu entries with a single-row count footer below. The view models are
 * fetched through requireActivity(), so they are shared with other fragments of the same activity.
 * initView only sets up the views and layout managers. initObserver shows the header child
 * fragment and then fills both lists each time the home view model emits a result.
 */
package com.vellafen.vest.green31wifi.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.context.AppContext
import app.scenes.base.ui.mvvm.BaseFragment
import app.ui.base3.EventViewModel as BaseViewModel
import app.wifi.scan.WifiScanViewModel
import app.wifi.scan.WifiViewModelFactory
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import app.scenes.delay.ui.HomeFooterAdapter
import app.scenes.tools.ToolsViewModel
import app.scenes.tools.ToolsViewModelFactory
import app.core.util.action.ClickHelper
import app.core.util.action.PageLauncher
import app.storage.FragmentNavigator as FragmentHelper
import app.core.wifi.home.R
import app.core.wifi.home.databinding.HomeBinding
import app.home.click.HomeItemClickListener
import app.home.click.HomeItemTapListener
import app.home.click.ListViewModelFactory
import app.core.wifi.main.home.AdStatusNotifier as ScenesInitializer
import app.home.click.WifiHeaderFragment
import app.scene.menu.holder.MenuHomeAdapter
import app.scene.menu.holder.MenuHomePlusAdapter
import app.adapter.ItemAdapter
import app.analytics.event.core.EventTracker

/**
 * Registers the fragment under this path, so the routing library can create it by path rather than
 * by class.
 */
@Route(path = "/d_wi/fragment/home")
class HomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 211)
        }
    }

    override fun getLayoutId() = R.layout.wifi_fragment_home

    /**
     * Scoping to the activity means requireActivity() throws if the fragment is not attached, so
     * this must be called only after attachment.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(), WifiViewModelFactory()
        ).get(WifiScanViewModel::class.java)
    }

    /**
     * Created on first access, and shared with any other fragment of the activity that asks with
     * the same class.
     */
    val homeViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ListViewModelFactory()
        ).get(ScenesInitializer::class.java)
    }
    /**
     * Lazy, so the ToolsViewModel is created only when this property is first read.
     */
    val wifiViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ToolsViewModelFactory()
        ).get(ToolsViewModel::class.java)
    }


    /**
     * The tap listener receives both the fragment and this adapter, so a tap can act on the
     * fragment and on the adapter's own items.
     */
    private val headerAdapter by lazy {
        ItemAdapter().apply {
            register(SceneParcelable::class,
                MenuHomeAdapter(HomeItemTapListener(this@HomeFragment, this@apply)))
        }
    }

    /**
     * Feeds menuRecycler, and its items are also read by that grid's span lookup.
     */
    private val listAdapter by lazy {
        ItemAdapter().apply {
            register(UpdateInfo::class,
                MenuHomePlusAdapter(HomeItemClickListener(
                    this@HomeFragment, this@apply
                ))
            )
        }
    }

    /**
     * Always holds exactly one item per emission: the count from the latest result.
     */
    private val countAdapter by lazy {
        ItemAdapter().apply {
            // boxed Integer class, matching the boxed items of the list
            register(Int::class.javaObjectType.kotlin, HomeFooterAdapter())
        }
    }

    override fun initView() {

        (mBinding as HomeBinding).includeToolbar.toolbarContainer.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        (mBinding as HomeBinding).includeToolbar.toolbar.apply toolbar@{
            val drawable = null
            drawable.apply {
                navigationIcon = this
            }
            setTitleTextColor(Color.parseColor(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 43)))
            val id = R.string.app_name
            val charSequence = AppContext.getResources().getText(id)
            title = charSequence
        }

        (mBinding as HomeBinding).actionLayout.apply {
            // The event is logged before the page opens, so a failing launch still records the
            // tap.
            ClickHelper.setOnSingleClick(this) {

                EventTracker.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 220))

                PageLauncher.open(requireActivity(), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 123))
            }
        }


        (mBinding as HomeBinding).toolsRecycler.apply {
            // Only the layout manager is set here. No adapter is attached in this class.
            setLayoutManager(GridLayoutManager(this@HomeFragment.context, 3))
        }



        (mBinding as HomeBinding).menuRecycler.apply {
            // UpdateInfo entries take 1 of 3 columns and anything else takes a full row. For
            // example, four UpdateInfo items lay out as three in the first row and one in the
            // second.
            layoutManager = GridLayoutManager(this@HomeFragment.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The lookup indexes listAdapter.items by position, so the items must
                        // match what the adapter reports.
                        return when (listAdapter.items[position]) {
                            is UpdateInfo -> 1
                            else -> 3
                        }
                    }
                }
            }
        }

        (mBinding as HomeBinding).countRecycler.apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
        }
    }

    override fun initData() {

    }

    override fun initObserver() {
        super.initObserver()

        (mBinding as HomeBinding).headerContainer.apply {
            // A new header fragment is placed into the container by its view id each time the
            // observers are set up.
            FragmentHelper.showFragment(
                childFragmentManager, WifiHeaderFragment(), id, ""
            ) {}
        }

        // Tied to the view's lifecycle, so updates stop when the view is destroyed. LiveData
        // redelivers the latest value to a new view, which refills the lists.
        homeViewModel.resultLiveData.observe(viewLifecycleOwner) { spec ->

            (mBinding as HomeBinding).apply {
                // The adapter is attached only on the first emission. Later emissions just replace
                // its items.
                if (menuRecycler.adapter == null) {
                    menuRecycler.adapter = listAdapter
                }
                // Null menus give an empty list, and INVISIBLE hides the title and grid while
                // keeping their layout space.
                mutableListOf<Any>().apply {
                    spec.menus?.let {
                        addAll(it)
                    }
                }.run {
                    if (count { true } == 0) {
                        menuTitle.visibility = View.INVISIBLE
                        menuRecycler.visibility = View.INVISIBLE
                    } else {
                        menuTitle.visibility = View.VISIBLE
                        menuRecycler.visibility = View.VISIBLE
                    }
                    // Items are replaced wholesale, and the full notifyDataSetChanged below
                    // redraws every row.
                    listAdapter.items = this
                }
                listAdapter.notifyDataSetChanged()

                if (countRecycler.adapter == null) {
                    countRecycler.adapter = countAdapter
                }
                mutableListOf<Any>().apply {
                    // spec.count is boxed into a list of Any, matching the boxed Integer
                    // registration in countAdapter.
                    add(spec.count)
                }.run {
                    countAdapter.items = this
                }
                countAdapter.notifyDataSetChanged()
            }
        }
    }

}
