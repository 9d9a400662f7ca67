/*
 * Hosts an app-manager screen made of a toolbar with search, a two-tab TabLayout tied to a
 * ViewPager that holds AppSizeFragment and InstallTimeFragment, and an uninstall button. onCreate
 * must run before anything else, because it binds the lateinit views, gets AppManagerViewModel and
 * builds the tabs that later calls rely on. Listener and observer classes receive this activity
 * and reach its private members through the companion helpers, so showPopup and updateTabView run
 * in answer to their events. showPopup builds a sort-option PopupWindow whose radio state is read
 * from the view model's appClickedOrSelected map. A touch outside a focused EditText hides the
 * soft keyboard.
 */
package th.z.q

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.context.AppContext
import app.cleaner.feature.cleanup.R
import app.main.download.manager.selection.viewmodel.AppManagerViewModel
import app.download.log.DebugLogger
import app.point.ui.adapter.PointPagerAdapter
import app.cleaner.feature.cleanup.ui.manager.AppListStateObserver
import app.manager.install.time.AppSizeFragment
import app.cleaner.feature.cleanup.ui.manager.ButtonTextObserver
import app.manager.install.time.InstallTimeFragment
import app.manager.install.time.MapValueObserver
import app.cleaner.feature.cleanup.ui.manager.NavigationBackListener
import app.manager.install.time.PopupDismissListener
import app.manager.install.time.PopupItemSelectListener
import app.cleaner.feature.cleanup.ui.manager.SearchCloseClickListener
import app.cleaner.feature.cleanup.ui.manager.SearchFocusListener
import app.cleaner.feature.cleanup.ui.manager.SearchTextWatcher
import app.manager.install.time.TabSelectionListener
import app.cleaner.feature.cleanup.ui.manager.UninstallClickListener
import app.util.text.codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider
import lib.strings.StringDecoder
import androidx.appcompat.app.AppCompatActivity

/**
 * ARouter registers the activity under this path, so it can be opened by path string.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {

    /**
     * Nullable, so most uses go through safe calls; the tab-view lookups in onCreate force it with
     * !!.
     */
    private var tabLayout: TabLayout? = null


    private lateinit var viewModel: AppManagerViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var titleLayout: LinearLayout

    var viewPager: ViewPager? = null
    lateinit var pagerAdapter: PointPagerAdapter
    lateinit var searchEditText: EditText
    private lateinit var searchButton: ImageView
    private lateinit var searchCloseButton: ImageView
    private lateinit var middleTextLayout: LinearLayout
    private lateinit var uninstallSizeText: TextView
    private lateinit var uninstallButton: LinearLayout
    /**
     * Holds the most recent popup; each showPopup call replaces it with a new PopupWindow.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Popup anchors: firstTab and sortTab are both taken from tab 0's view, and secondTab from tab
     * 1's view.
     */
    private lateinit var sortTab: TabLayout.TabView
    private lateinit var firstTab: TabLayout.TabView
    private lateinit var secondTab: TabLayout.TabView

    companion object {
        /**
         * The index dropped from each three-entry title list, which leaves two titles, one per
         * page.
         */
        const val zeroValue = 0

        // The page's members for its listeners
        fun showPopup(activity: AppManagerActivity, option: String) = activity.showPopup(option)
        /**
         * showPopup and updateTabView are private, so these wrappers are how code outside the
         * class reaches them.
         */
        fun updateTabView(activity: AppManagerActivity, drawableId: Int, tabIndex: Int) = activity.updateTabView(drawableId, tabIndex)
        /**
         * These getters need onCreate to have run first; before that the lateinit fields throw
         * UninitializedPropertyAccessException.
         */
        fun getViewModel(activity: AppManagerActivity): AppManagerViewModel = activity.viewModel
        fun getSearchEditText(activity: AppManagerActivity): EditText = activity.searchEditText
    }

    // Define the fragments
    private lateinit var fragments: ArrayList<Fragment>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)

        // 取消系统状态栏的阴影或分割线，使状态栏和ToolBar连为一体
        val window = window
        // A transparent status bar, together with the fullscreen and stable layout flags, lets the
        // content draw under the status bar so the title area reaches the top edge.
        window.setStatusBarColor(Color.TRANSPARENT)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 设置窗口全屏显示并支持显示到刘海屏，仅在 api>=28 时生效
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        titleLayout = findViewById<LinearLayout>(R.id.title_layout)
        toolbar = findViewById<Toolbar>(R.id.header_toolbar)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        tabLayout = findViewById<TabLayout>(R.id.tabs)
        searchEditText = findViewById<EditText>(R.id.search)
        searchButton = findViewById<ImageView>(R.id.search_button)
        searchCloseButton = findViewById<ImageView>(R.id.search_close_button)
        middleTextLayout = findViewById<LinearLayout>(R.id.middle_text)
        uninstallButton = findViewById<LinearLayout>(R.id.unInstall_btn)
        uninstallSizeText = findViewById<TextView>(R.id.unInstall_btn_size)
        uninstallButton = findViewById<LinearLayout>(R.id.unInstall_btn)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(AppManagerViewModel::class.java)

        // Observers are bound to this activity's lifecycle and get updates only while it is at
        // least started.
        viewModel.systemUnInstallButtonText.observe(this, ButtonTextObserver(this))
        viewModel.appClickedOrSelected.observe(this, MapValueObserver)
        viewModel.appListState.observe(this, AppListStateObserver)

        // Make the title bar background transparent
        titleLayout.setBackgroundResource(android.R.color.transparent)

        with(toolbar) {
            navigationIcon = AppContext.getResources().getDrawable(R.drawable.app_manager_back, null)
            setNavigationOnClickListener(NavigationBackListener(this@AppManagerActivity))
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color string.
            setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 248)))
            title = StringDecoder.decode(byteArrayOf(), 233)
        }

        searchEditText.setOnFocusChangeListener(SearchFocusListener(this))
        searchCloseButton.setOnClickListener(SearchCloseClickListener(this))
        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        uninstallButton.setOnClickListener(UninstallClickListener(this))

        // Three titles are added and the first is then removed, so two tabs are built, matching
        // the two fragments.
        val tabTitles = ArrayList<String>()
        tabTitles.add(ByteStringDecoder.decode(byteArrayOf(), 218))
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 38))
        tabTitles.add(StringDecoder.decode(byteArrayOf(), 89))
        tabTitles.removeAt(zeroValue)

        // Add tabTitles to the TabLayout
        for (i in tabTitles.indices) {
            tabLayout?.let { layout ->
                val tab = layout.newTab()
                tab.setText(tabTitles[i])
                // The second argument selects a tab only when it is the first one added, so tab 0
                // starts selected.
                layout.addTab(tab, layout.tabCount == 0)
            }
        }

        val popUpWindowSrc = R.drawable.app_manager_pop_up

        // Add the custom view
        for (i in tabTitles.indices) {
            // 为 TabLayout 添加一个自定义 View
            val inflater = LayoutInflater.from(this)
            // Each tab gets this inflated view instead of its default text, with the popup
            // drawable as its icon; updateTabView later swaps it for a new one.
            val customView =
                inflater.inflate(
                    R.layout.cleanup_app_manager_tab_item,
                    null
                )
            val textView = customView.findViewById<TextView>(R.id.tv)
            val imageView = customView.findViewById<ImageView>(R.id.popup_item_checkbox)

            textView.setText(tabTitles[i])
            imageView.setBackground(resources.getDrawable(popUpWindowSrc))

            // 获取指定位置的 Tab
            var tabView = tabLayout?.getTabAt(i)
            if (tabView != null) {
                // 设置自定义 View 为 Tab 的 customView
                tabView.setCustomView(customView)
            }
        }

        // Get reference to the tabs
        firstTab = tabLayout?.getTabAt(0)?.view!!
        // The !! throws NullPointerException if the layout has no tabs view or fewer than two
        // tabs; the loops above add two.
        secondTab = tabLayout?.getTabAt(1)?.view!!
        sortTab = tabLayout?.getTabAt(0)?.view!!

        fragments = ArrayList()
        fragments.add(AppSizeFragment())
        fragments.add(InstallTimeFragment())

        // The order of the list sets the pages, so page 0 is AppSizeFragment and page 1 is
        // InstallTimeFragment.
        pagerAdapter = PointPagerAdapter(supportFragmentManager, fragments)
        if (viewPager != null) {
            viewPager!!.adapter = pagerAdapter
        }

        if (viewPager != null) {
            viewPager!!.currentItem = 0
        }

        // A limit of 3 is more than the two pages, so both fragments stay attached while the user
        // swipes.
        viewPager?.offscreenPageLimit = 3

        // Keep the TabLayout in sync with the ViewPager pages
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        // 给 TabView 添加选中事件监听器
        tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
    }

    /**
     * Runs on every return to the screen, so the check repeats after the user may have changed the
     * setting elsewhere.
     */
    override fun onResume() {
        super.onResume()

        // Check if the usage stats permission is granted
        val appOps = getSystemService(StringDecoder.decode(byteArrayOf(), 248)) as AppOpsManager
        // checkOpNoThrow returns a mode rather than throwing SecurityException.
        val mode = appOps.checkOpNoThrow(
            ByteStringDecoder.decode(byteArrayOf(), 22),
            android.os.Process.myUid(), getPackageName()
        )

        // With the default mode the permission itself decides
        val granted: Boolean = if (mode == AppOpsManager.MODE_DEFAULT) {
            // When the mode is MODE_DEFAULT, the ordinary permission grant decides; any other mode
            // counts only if it is MODE_ALLOWED.
            checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(), 138)) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }

        val logTag: String = StringDecoder.decode(byteArrayOf(), 126)
        val logMessage = "${StringDecoder.decode(byteArrayOf(), 191)}$granted"

        // The result is only logged here; nothing else in this method acts on granted.
        DebugLogger.logMessage(logTag, logMessage)
    }

    /**
     * Rebuilds the custom view of one tab with a new icon. After the first entry is removed,
     * tabList has two titles, so tabIndex must be 0 or 1: for example, 1 picks the second
     * remaining title, while 2 throws IndexOutOfBoundsException.
     */
    private fun updateTabView(drawableId: Int, tabIndex: Int) {
        val tabList: MutableList<String> = ArrayList()
        tabList.add(ByteStringDecoder.decode(byteArrayOf(), 209))
        tabList.add(StringDecoder.decode(byteArrayOf(), 197))
        tabList.add(StringDecoder.decode(byteArrayOf(), 5))
        tabList.removeAt(zeroValue)

        val inflater = LayoutInflater.from(this)
        val customView =
            inflater.inflate(R.layout.cleanup_app_manager_tab_item, null)

        val textView = customView.findViewById<TextView>(R.id.tv)
        val imageView = customView.findViewById<ImageView>(R.id.popup_item_checkbox)

        imageView.setBackground(resources.getDrawable(drawableId))

        textView.setText(tabList[tabIndex])
        val tabView = tabLayout?.getTabAt(tabIndex)
        if (tabView != null) {
            // The old custom view is cleared first, and the same tab then gets the new one below.
            tabView.customView = null
        }

        val preTabView = tabLayout?.getTabAt(tabIndex)
        if (preTabView != null) {
            preTabView.customView = customView
        }
    }

    /**
     * Does nothing for a null token; HIDE_NOT_ALWAYS asks the input method to hide unless it was
     * shown explicitly.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val imm = (getSystemService(StringDecoder.decode(byteArrayOf(), 44))) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Picks one of three popup layouts by option, restores its radio state, sizes it from the
     * first tab and shows it below an anchor tab.
     */
    private fun showPopup(option: String) {
        val inflater = LayoutInflater.from(this)
        val popupView: View
        val btnOne: RadioButton
        val btnTwo: RadioButton
        when (option) {
            StringDecoder.decode(byteArrayOf(), 216) -> popupView = inflater.inflate(
                R.layout.cleanup_app_manager_popup_window_use_frequency,
                null
            )

            StringDecoder.decode(byteArrayOf(), 1) -> popupView = inflater.inflate(
                R.layout.cleanup_app_manager_popup_window_app_size,
                null
            )

            else -> popupView = inflater.inflate(
                R.layout.cleanup_app_manager_popup_window_install_time,
                null
            )
        }

        // Radio buttons of the popup
        btnOne = popupView.findViewById<RadioButton>(R.id.btnOne)
        btnTwo = popupView.findViewById<RadioButton>(R.id.btnTwo)


        // Restore the checked state from the view model
        when (option) {
            // Each option reads its own pair of keys in appClickedOrSelected: 1 and 2, 3 and 4, or
            // 5 and 6, for the two buttons. A null map or a missing key leaves that button
            // unchecked.
            ByteStringDecoder.decode(byteArrayOf(), 149) -> run {
                if (viewModel.appClickedOrSelected.value?.get(1) == true) {
                    btnOne.setChecked(true)
                }
                if (viewModel.appClickedOrSelected.value?.get(2) == true) {
                    btnTwo.setChecked(true)
                }
            }

            StringDecoder.decode(byteArrayOf(), 35) -> run {
                if (viewModel.appClickedOrSelected.value?.get(3) == true) {
                    btnOne.setChecked(true)
                }
                if (viewModel.appClickedOrSelected.value?.get(4) == true) {
                    btnTwo.setChecked(true)
                }
            }

            else -> run {
                if (viewModel.appClickedOrSelected.value?.get(5) == true) {
                    btnOne.setChecked(true)
                }
                if (viewModel.appClickedOrSelected.value?.get(6) == true) {
                    btnTwo.setChecked(true)
                }
            }
        }

        val RG: RadioGroup = popupView.findViewById<RadioGroup>(R.id.popupList)

        // The size is in pixels: a first tab 360 wide gives a 460 by 200 popup. If the tab has not
        // been laid out, getWidth returns 0 and the width is 100.
        popupWindow = PopupWindow(
            popupView,
            firstTab.getWidth() + 100,
            200
        )

        popupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_pop_window))
        // Make the PopupWindow dismiss when clicked outside
        popupWindow!!.isOutsideTouchable = true
        // Show the Popup Window

        when (option) {
            // The anchor depends on the option; an option that matches none of these three cases
            // leaves the window created but not shown, though its listeners are still attached
            // below.
            StringDecoder.decode(byteArrayOf(), 221) -> popupWindow!!.showAsDropDown(firstTab, 0, 0)
            ByteStringDecoder.decode(byteArrayOf(), 59) -> popupWindow!!.showAsDropDown(sortTab, 0, 0)
            StringDecoder.decode(byteArrayOf(), 233) -> run {
                if (popupWindow != null) {
                    popupWindow?.showAsDropDown(secondTab, 0, 0)
                }
            }
        }

        // handle radio button
        RG.setOnCheckedChangeListener(PopupItemSelectListener(this, option))

        // The dismiss listener gets the same option, so it knows which popup closed.
        popupWindow?.setOnDismissListener(PopupDismissListener(this, option))
    }

    /**
     * Checks each ACTION_DOWN before normal dispatch and hides the keyboard when the focused
     * EditText is touched outside its bounds.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus

                // Whether the touch lies outside the focused EditText
                fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
                    if (v != null && v is EditText) {
                        // Both the view location and the event coordinates are in window
                        // coordinates. For example, an EditText at left 40, top 100, with size 300
                        // by 50, covers x 40 to 340 and y 100 to 150: a touch at (200, 120) keeps
                        // the keyboard and one at (200, 160) hides it.
                        val l = intArrayOf(0, 0)
                        v.getLocationInWindow(l)
                        val left = l[0]
                        val top = l[1]
                        val bottom = top + v.getHeight()
                        val right = left + v.getWidth()
                        // The comparisons are strict, so a touch exactly on an edge counts as
                        // outside.
                        return !(event.x > left && event.x < right
                                && event.y > top && event.y < bottom)
                    }
                    // If focus is not EditText, `false` is returned here
                    return false
                }
                if (isShouldHideKeyboard(view, event)) {
                    hideKeyboard(if (view == null) null else view.windowToken)
                }
            }
        }
        // Always passed on to super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }
}
