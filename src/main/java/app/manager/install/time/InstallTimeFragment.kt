package app.manager.install.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.tracking.EventTracker
import app.cleanup.main.manager.R
import app.point.ui.adapter.AppAdapter
import app.download.model.DownloadItem
import app.main.download.manager.selection.viewmodel.AppManagerViewModel
import app.util.text.codec.bytes.ByteStringDecoder
import support.lifecycle.LiveDataObserver
import androidx.lifecycle.ViewModelProvider
import strings.lookup.EncodedStringLookup
import compat.broadcast.base.BaseReceiver

/**
 * Fragment that lists a set of DownloadItem entries. It takes its data and sort requests from the
 * activity-scoped AppManagerViewModel, and removes entries when a matching broadcast arrives.
 */
class InstallTimeFragment : Fragment() {
    /**
     * Its iteration order is the display order. The sort methods reorder it in place with clear
     * and addAll, so they rely on the set keeping insertion order.
     */
    private var apps: MutableSet<DownloadItem> = mutableSetOf()
    private var recyclerView: RecyclerView? = null

    /**
     * Created and registered in onStart and unregistered in onDestroy. The isInitialized check in
     * onStart stops a second start from registering a second receiver.
     */
    private lateinit var packageReceiver: PackageChangeReceiver
    private lateinit var viewModel: AppManagerViewModel
    private lateinit var adapter: AppAdapter

    /** Hands the page the apps while it is resumed. */
    private val resumeObserver = SelectionFragment(this)

    /**
     * Inner class, so it can reach the fragment's apps, adapter and viewModel. For an intent with
     * the matching action, it removes each item whose prefixed taskId equals the intent's data
     * string. It then resets this adapter and notifies the adapter kept in slot 3 of the view
     * model.
     */
    private inner class PackageChangeReceiver : BaseReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            when (intent?.action) {
                EncodedStringLookup.decode(byteArrayOf(), 3) -> {
                    val dataString = intent.dataString
                    apps.removeIf { EncodedStringLookup.decode(byteArrayOf(), 225) + it.taskId == dataString }
                    adapter.setItems(apps)
                    viewModel.adapters[3]?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so other fragments in the same activity share appList,
        // sortCommands, adapters and resumeEvents.
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)

        // Each emission points apps at the same set object the view model holds, so later in-place
        // sorts and removals change that shared set too. It then builds a new adapter, attaches it
        // to the RecyclerView and publishes it in slot 3, which the receiver also refreshes.
        viewModel.appList.observe(viewLifecycleOwner, object : LiveDataObserver {
            override fun onChanged(data: Any?) {
                val apps = data as Set<DownloadItem>
                this@InstallTimeFragment.apps = viewModel.appList.value!!
                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppAdapter(this@InstallTimeFragment.apps, requireActivity(),true)
                viewModel.adapters[3] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter
                adapter.setListener(object : AppAdapter.ItemSelectionListener {
                    override fun onItemSelect(position: Int, selectedCount: Int) {

                    }
                })
            }
        })

        // Keys 5 and 6 each trigger one sort when true. If both are true, both sorts run with key
        // 5 first, so the key 6 sort is applied last.
        viewModel.sortCommands.observe(viewLifecycleOwner, object : LiveDataObserver {
            override fun onChanged(data: Any?) {
                val commands = data as Map<Int, Boolean>
                if (viewModel.sortCommands.value?.get(5) == true) {
                    applySortOrder(ByteStringDecoder.decode(byteArrayOf(), 172))
                }
                if (viewModel.sortCommands.value?.get(6) == true) {
                    applySortOrder(EncodedStringLookup.decode(byteArrayOf(), 191))
                }
            }
        })
    }

    /**
     * Looks up two views in the activity. With !!, either view missing throws
     * NullPointerException, so the activity's layout must already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val searchEditText = activity?.findViewById<EditText>(R.id.search)!!
        val unInstallBtn = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The activity is the lifecycle owner here, so onPause removes this same observer instance
        // explicitly. Events reach it only between resume and pause.
        viewModel.resumeEvents.observe(requireActivity(), resumeObserver)
    }

    override fun onPause() {
        viewModel.resumeEvents.removeObserver(resumeObserver)
        super.onPause()
    }

    override fun onDestroy() {
        // Matches the single registration made in onStart.
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (::packageReceiver.isInitialized) return

        packageReceiver = PackageChangeReceiver()
        val applicationIntentFilter = IntentFilter().apply {
            addAction(EncodedStringLookup.decode(byteArrayOf(), 50))
            addAction(EncodedStringLookup.decode(byteArrayOf(), 144))
            addDataScheme(ByteStringDecoder.decode(byteArrayOf(), 125))
        }

        requireContext().registerReceiver(packageReceiver, applicationIntentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hands the given set to the adapter and logs an event. The adapter exists only after the
     * first appList emission. The fragment's own apps field is left unchanged.
     */
    fun submitApps(apps: MutableSet<DownloadItem>) {
        EventTracker.logSingle(ByteStringDecoder.decode(byteArrayOf(), 37))

        adapter.setItems(apps)
        adapter.setListener(object : AppAdapter.ItemSelectionListener {
            override fun onItemSelect(position: Int, selectedCount: Int) {

            }
        })
    }

    /**
     * Chooses one of two comparators by matching sortBy against decoded keys. An empty set or an
     * unmatched key leaves everything unchanged. The sorted result is written back into the same
     * set, so the view model's shared set is reordered, and then the adapter is reset.
     */
    private fun applySortOrder(sortBy: String) {
        if (apps.isEmpty()) return
        when (sortBy) {
            EncodedStringLookup.decode(byteArrayOf(), 158) -> {
                var sortedList: MutableList<DownloadItem> = ArrayList()
                sortedList = apps.sortedWith(appendStrLongStr()) as MutableList<DownloadItem>
                apps.clear()
                apps.addAll(sortedList)
                adapter.setItems(apps)
            }
            EncodedStringLookup.decode(byteArrayOf(), 210) -> {
                var sortedList: MutableList<DownloadItem> = ArrayList()
                sortedList = apps.sortedWith(SortKeyComparator<DownloadItem>()) as MutableList<DownloadItem>
                apps.clear()
                apps.addAll(sortedList)
                adapter.setItems(apps)
            }
        }
    }

    /**
     * Works like applySortOrder but on a set the caller passes in, with two other comparators. It
     * never touches the adapter, so the caller must refresh the display after the set is
     * reordered.
     */
    fun sortApps(apps: MutableSet<DownloadItem>, sortBy: String) {
        if (apps.isEmpty()) return
        when (sortBy) {
            EncodedStringLookup.decode(byteArrayOf(), 137) -> {
                var sortedList: MutableList<DownloadItem> = ArrayList()
                sortedList = apps.sortedWith(AppFieldComparator<DownloadItem>()) as MutableList<DownloadItem>
                apps.clear()
                apps.addAll(sortedList)
            }
            EncodedStringLookup.decode(byteArrayOf(), 159) -> {
                var sortedList: MutableList<DownloadItem> = ArrayList()
                sortedList = apps.sortedWith(LinearBindingBase()) as MutableList<DownloadItem>
                apps.clear()
                apps.addAll(sortedList)
            }
        }
    }
}
