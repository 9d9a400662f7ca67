/*
 * Lists the device's non-system apps with an app count and a total size above the list, and lets
 * the list be re-sorted by size. loadAppList scans on an RxJava io thread, refills appInfos on the
 * main thread, then publishes a filtered set through the shared view model's appInfoLiveData. The
 * observer of that LiveData in onActivityCreated builds the adapter and the labels from it. A
 * receiver registered in onStart either reloads everything or drops one entry, depending on the
 * broadcast action. Selection flags 3 and 4 in the view model trigger re-sorting, and disk-size
 * updates reach the list only between onResume and onPause.
 */
package app.manager.install.time

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import app.context.AppContext as AppGlobals
import app.cleaner.module.cleanup.R
import app.cleaner.module.cleanup.appmanager.adapter.AdapterCallCallBack
import app.point.ui.adapter.AppAdapter
import app.cleaner.module.cleanup.data.AppScanner
import app.download.model.DownloadItem
import app.main.download.manager.selection.viewmodel.AppManagerViewModel
import app.cleaner.module.common.log.ModuleLogger
import app.common.core.system.pkg.PackageUtils
import app.core.kit.ui.logging.TabLogger
import codec.text.StringCodec
import compat.broadcast.base.BaseReceiver
import androidx.lifecycle.ViewModelProvider
import java.util.LinkedHashSet

class AppSizeFragment : Fragment() {
    private lateinit var softNumberText: TextView
    private lateinit var occupyText: TextView
    private lateinit var searchView: EditText
    private lateinit var adapter: AppAdapter
    private lateinit var viewModel: AppManagerViewModel
    private lateinit var receiver: AppRemovedReceiver
    /**
     * Working set behind the list. After the appInfoLiveData observer runs, it is the same set
     * object the view model holds. Sorting clears and refills it in place, so the order it ends up
     * with is the insertion order of the hash set.
     */
    private var appInfos: MutableSet<DownloadItem> = mutableSetOf()
    /**
     * Inner so that it can reach the fragment's set, adapter, labels and view model directly.
     */
    inner class AppRemovedReceiver : BaseReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // This action triggers a full rescan rather than an incremental update.
            if (intent != null && intent.action == StringCodec.decode(byteArrayOf(), 241)) {
                val packageName = intent.dataString
                loadAppList()
            }
            if (intent != null && intent.action == StringCodec.decode(byteArrayOf(), 160)) {
                val oPackage = intent.dataString
                // The intent's data string is matched against a fixed prefix followed by the
                // item's taskId, so taskId carries the package identifier. The selection flag is
                // cleared before removal so no selection points at a vanished entry.
                appInfos.find { oPackage == StringCodec.decode(byteArrayOf(), 143) + it.taskId }?.apply {
                    viewModel.selectionMap[this.taskId] = false;
                    adapter.refreshSelection()
                }
                appInfos.removeIf { oPackage == StringCodec.decode(byteArrayOf(), 169) + it.taskId }
                adapter.setItems(appInfos)
                // Key 2 holds the same adapter stored by the appInfoLiveData observer, so this
                // notifies the visible list.
                viewModel.adapterMap[2]?.notifyDataSetChanged()
                // Count and total size are recomputed from the shrunken set and the adapter's
                // total.
                softNumberText.text = appInfos.size.toString()
                occupyText.text = Formatter.formatShortFileSize(AppGlobals.getContext(), adapter.totalSize.toLong())
            }
        }
    }
    /**
     * Set after the first load in onActivityCreated, so that onResume does not start a second
     * load.
     */
    private var initialized = false

    /** Hands the list the apps while the page is resumed. */
    private val diskSizeObserver = androidx.lifecycle.Observer<MutableSet<DownloadItem>> { items ->
        updateList(items)
    }

    @SuppressLint("CheckResult")
    fun loadAppList() {

        TabLogger.logInfo(StringCodec.decode(byteArrayOf(), 206), StringCodec.decode(byteArrayOf(), 164))
        // The scan runs on an io thread through subscribeOn. doOnSubscribe sits below subscribeOn,
        // so the dialog is shown on the thread that calls subscribe.
        io.reactivex.rxjava3.core.Observable.create<List<DownloadItem>> { emitter ->
            AppScanner.scan(requireContext())
            val context = requireContext()
            val appMap = AppScanner.appMap
            // If the scanner's map is still empty, the scan is retried before filtering.
            if (appMap.isEmpty()) {
                AppScanner.scan(context)
            }
            // only apps that are not flagged as system apps
            val userApps = ArrayList<DownloadItem>()
            // Keeps only map values whose isSystemApp is false.
            userApps.addAll(appMap.filterValues { !it.isSystemApp }.values)
            emitter.onNext(userApps)
            emitter.onComplete()
        }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe {
                    // The dialog is created on the first load and reused by later loads.
                    if (loadingDialog == null) {
                        loadingDialog = AppManagerLoadingDialog(requireContext())
                    }
                    loadingDialog?.apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        loadingView.clearAnimation()
                        loadingView.startAnimation(loadingAnimation)
                        show()
                    }
                }
                .doFinally {
                    // doFinally can run off the main thread, so the dismissal is posted to the UI
                    // thread. It is skipped when the fragment has no activity.
                    activity?.runOnUiThread { loadingDialog?.dismiss() }
                }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    appInfos.clear()
                    // The set is refilled in place rather than replaced, so any holder of the same
                    // object sees the new contents.
                    appInfos.addAll(list)
                }, { }, {
                    // publish every app except this one that reports a non-zero size
                    val items = LinkedHashSet<DownloadItem>()
                    for (item in appInfos) {
                        // Drops this app's own package and any app whose size is 0L. For example,
                        // an item with appSize 0 never reaches the LiveData.
                        if (item.taskId != PackageUtils.currentPackageName() && item.appSize != 0L) {
                            items.add(item)
                        }
                    }
                    // Runs on the main thread because of observeOn, which setValue requires. It
                    // fires the observer that rebuilds the adapter.
                    viewModel.appInfoLiveData.setValue(items)
                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the sibling pages share these LiveData objects and maps.
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)
        viewModel.appInfoLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Set<DownloadItem>> { downloadItems ->
            appInfos = viewModel.appInfoLiveData.value!!
            appListView = view?.findViewById(R.id.rv_appList)
            // A new adapter is built on every emission. The adapter lookup at key 2 therefore
            // always points at the latest one.
            adapter = AppAdapter(appInfos, requireActivity(), true)
            softNumberText.text = appInfos.size.toString()
            occupyText.text = Formatter.formatShortFileSize(AppGlobals.getContext(), adapter.totalSize.toLong())
            viewModel.adapterMap[2] = adapter

            appListView?.layoutManager = LinearLayoutManager(requireContext())
            appListView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setListener(object : AdapterCallCallBack {
                override fun onDataLoadFinish(type: Int, size: Int) {

                }
            })

            // With apps present, the shared selection map is emptied before loadData is called
            // with 3 and true.
            if (appInfos.isNotEmpty()) {
                val map1 = viewModel.selectionLiveData.value
                map1?.apply {
                    clear()
                }
                viewModel.loadData(3, true)
            }
        })
        // If flag 3 is true, one sort order is applied; if flag 4 is true, the other is applied.
        // When both are true, flag 4's order is applied last and wins.
        viewModel.selectionLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Map<Int, Boolean>> { hashMap ->
            val selectSize: Boolean? = viewModel.selectionLiveData.value?.get(3)
            selectSize?.let {
                if (selectSize == true) {
                    applyFilter(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 49))
                }
            }
            val aBoolean = viewModel.selectionLiveData.value?.get(4)
            aBoolean?.let {
                if (aBoolean == true) {
                    applyFilter(StringCodec.decode(byteArrayOf(), 82))
                }
            }
        })
        viewModel.finishEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Boolean> { })

        // First load. Once initialized is set, onResume no longer reloads.
        loadAppList()
        initialized = true


    }

    /**
     * These views come from the host activity's layout, not this fragment's. The activity's
     * content must already contain them when the fragment is created, or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity? = activity
        searchView = activity?.findViewById<EditText>(R.id.search)!!
        // the host activity must provide the uninstall size label
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        softNumberText = activity?.findViewById<TextView>(R.id.soft_number)!!
        occupyText = activity?.findViewById<TextView>(R.id.occupy)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!

    }

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)

    }

    private var appListView: RecyclerView? = null

    private var loadingDialog: AppManagerLoadingDialog? = null;


    /**
     * Reorders appInfos in place by appSize, descending for one key and ascending for the other.
     * Any other string does nothing, and so does an empty set. Because the set keeps insertion
     * order, refilling it from the sorted list fixes the order the adapter receives.
     */
    private fun applyFilter(filter: String) {
        if (!appInfos.isEmpty()) {
            when (filter) {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 176) -> {
                    val filteredApps = ArrayList<DownloadItem>()
                    run {
                        val filteredSet = appInfos.sortedByDescending { it.appSize } as MutableList<DownloadItem>
                        appInfos.clear()
                        appInfos.addAll(filteredSet)
                        adapter.setItems(appInfos)
                    }
                }
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 32) -> {
                    val filteredApps = ArrayList<DownloadItem>()
                    run {
                        val filteredSet = appInfos.sortedBy { it.appSize } as MutableList<DownloadItem>
                        appInfos.clear()
                        appInfos.addAll(filteredSet)
                        adapter.setItems(appInfos)
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Same ordering rule as applyFilter, but applied to the given set only. The adapter is
     * untouched, so callers must push the result themselves, for example through updateList.
     */
    private fun sortItems(items: MutableSet<DownloadItem>, order: String) {
        if (!items.isEmpty()) {
            when (order) {
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 219) -> {
                    val sortedApps = ArrayList<DownloadItem>()
                    val sortedList = items.sortedByDescending { it.appSize } as MutableList<DownloadItem>
                    items.clear()
                    items.addAll(sortedList)
                }
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 146) -> {
                    val sortedApps = ArrayList<DownloadItem>()
                    val sortedList = items.sortedBy { it.appSize } as MutableList<DownloadItem>
                    items.clear()
                    items.addAll(sortedList)
                }
            }
        }
    }

    /**
     * Expects the adapter to have been built by the appInfoLiveData observer; before that, the
     * lateinit access throws.
     */
    private fun updateList(items: MutableSet<DownloadItem>) {
        ModuleLogger.log(StringCodec.decode(byteArrayOf(), 37))
        adapter.setItems(items)
        adapter.setListener(object : AdapterCallCallBack {
            override fun onDataLoadFinish(type: Int, size: Int) {

            }
        })
    }

    override fun onDestroy() {
        // Pairs with the registration made in onStart.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Observed with the activity as owner and removed in onPause, so disk-size updates reach
        // the list only while this page is resumed.
        viewModel.queryDiskSize.observe(requireActivity(), diskSizeObserver)

        if (!initialized) {
            loadAppList()
        }
        // Once the view model's finishEvent is true, the search field is emptied on each resume.
        if (viewModel.finishEvent.value == true) {
            searchView.setText("")
        }
    }

    override fun onPause() {
        viewModel.queryDiskSize.removeObserver(diskSizeObserver)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Guards against registering the receiver again on later onStart calls of the same
        // instance.
        if (::receiver.isInitialized) return
        receiver = AppRemovedReceiver()
        val filter = IntentFilter().apply {
            addAction(StringCodec.decode(byteArrayOf(), 122))
            addAction(StringCodec.decode(byteArrayOf(), 69))
            // The broadcasts carry a data URI. A filter with actions but no data scheme would not
            // match them.
            addDataScheme(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 52))
        }
        requireContext().registerReceiver(receiver, filter)
    }

    /**
     * Exposes private members to outside code that holds a fragment instance.
     */
    companion object {
        const val UNUSED_INDEX = 0

        // The page's members for its keyword listener
        fun getViewModel(host: AppSizeFragment): AppManagerViewModel = host.viewModel
        fun updateAdapterList(host: AppSizeFragment, items: MutableSet<DownloadItem>) = host.updateList(items)
        /**
         * Only reorders the set. Pair it with updateAdapterList to refresh what the list shows.
         */
        fun applyFilterToSet(host: AppSizeFragment, items: MutableSet<DownloadItem>, order: String) = host.sortItems(items, order)
    }
}
