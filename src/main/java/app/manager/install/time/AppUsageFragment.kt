/*
 * Shows download items in a RecyclerView fed by an activity-scoped AppManagerViewModel. onCreate
 * must run first: it fetches the view model and stores the activity's size text, uninstall button
 * and search field in companion fields. When appsLiveData emits, a new AppAdapter is built over
 * the view model's set and stored at index 1 of the view model's adapters. Flags in mapLiveData
 * trigger sortApps, which refills the shared set in sorted order. The search observer is attached
 * only between onResume and onPause.
 */
package app.manager.install.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.text.codec.bytes.ByteStringDecoder
import app.manager.install.cleanup.R
import app.main.download.manager.selection.viewmodel.AppManagerViewModel
import app.download.model.DownloadItem
import app.point.ui.adapter.AppAdapter
import app.download.tracking.EventTracker
import strings.lookup.EncodedStringLookup

class AppUsageFragment : Fragment() {

    /**
     * Replaced by the view model's own set on each apps update; sortApps clears and refills this
     * object instead of reassigning it.
     */
    var apps: MutableSet<DownloadItem> = mutableSetOf()

    var recyclerView: RecyclerView? = null

    lateinit var adapter: AppAdapter

    lateinit var viewModel: AppManagerViewModel

    /** Filters the list by the search text while the page is resumed. */
    private val searchFilterListener = SearchFilterListener<String>(this)

    companion object {
        // Held in the companion, so they are shared by every instance and outlive any single page
        // until onDestroy nulls them.
        var txtsize: TextView? = null
        var uninstallbtn: LinearLayout? = null
        var searchEditText: EditText? = null

        @JvmStatic
        fun updateApps(appUsageFragment: AppUsageFragment, sortedApps: Set<DownloadItem?>?) {
            EventTracker.logSingle(ByteStringDecoder.decode(byteArrayOf(), 37))
            appUsageFragment.adapter.setItems(sortedApps as MutableSet<DownloadItem>)
            appUsageFragment.adapter.setListener(NoOpPageSelectedListener())
        }

        // The page's view model and list for its search listener
        fun getViewModel(host: AppUsageFragment): AppManagerViewModel = host.viewModel
        // Only forwards its arguments to updateApps.
        fun logErrorException(host: AppUsageFragment, apps: Set<DownloadItem?>?) = updateApps(host, apps)

        @JvmStatic
        fun sortApps(appUsageFragment: AppUsageFragment, option: String) {
            // An empty set is left as is, and an option matching neither branch changes nothing.
            if (appUsageFragment.apps.isNotEmpty()) {
                when (option) {
                    ByteStringDecoder.decode(byteArrayOf(), 67) -> {
                        // The sorted copy is built first because clearing the set before sorting
                        // would leave nothing to sort.
                        val sortedApps = mutableListOf<DownloadItem>()
                        sortedApps.addAll(
                            appUsageFragment.apps.sortedWith(
                                NameAscendingComparator()

                            )
                        )
                        // Clearing and re-adding keeps the same set object, so anything holding a
                        // reference to it sees the new contents.
                        appUsageFragment.apps.clear()
                        appUsageFragment.apps.addAll(sortedApps.toList())
                        // Every row is refreshed because any item may have moved.
                        appUsageFragment.adapter.notifyDataSetChanged()
                    }
                    // Same steps as the branch above, with PutProviderOid as the comparator.
                    ByteStringDecoder.decode(byteArrayOf(), 122) -> {
                        val sortedApps = mutableListOf<DownloadItem>()
                        sortedApps.addAll(
                            appUsageFragment.apps.sortedWith(
                                PutProviderOid()

                            )
                        )
                        appUsageFragment.apps.clear()
                        appUsageFragment.apps.addAll(sortedApps.toList())
                        appUsageFragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.appsLiveData.observe(viewLifecycleOwner,
            object : Observer<Set<DownloadItem>> {

                // Runs on every emission and reads the LiveData's current value rather than the
                // value argument, building a fresh adapter each time.
                override fun onChanged(value: Set<DownloadItem>) {
                    // Share the view model's set so sorting reorders it in place
                    this@AppUsageFragment.apps = viewModel.appsLiveData.value!!
                    // Looked up here because the fragment's view exists by onActivityCreated but
                    // not yet in onCreate.
                    recyclerView = view?.findViewById(R.id.rv_appList)
                    adapter = AppAdapter(
                        this@AppUsageFragment.apps, requireActivity(), false
                    )
                    // Register this page's adapter under index 1
                    viewModel.adapters[1] = adapter
                    recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView?.adapter = adapter
                    adapter.notifyDataSetChanged()

                    // The listener is set after the adapter is attached; a later updateApps call
                    // swaps it for a NoOpPageSelectedListener.
                    adapter.setListener(
                        appendAndLogInfoTwo()
                    )
                }
            })

        viewModel.mapLiveData.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {

            override fun onChanged(value: Map<Int, Boolean>) {
                // Keys 1 and 2 are checked separately; when both are true both sorts run and the
                // second one's order is what remains.
                if (viewModel.mapLiveData.value?.get(1) == true) {
                    sortApps(
                        this@AppUsageFragment, ByteStringDecoder.decode(byteArrayOf(), 31)
                    )
                }

                if (viewModel.mapLiveData.value?.get(2) == true) {
                    sortApps(
                        this@AppUsageFragment, EncodedStringLookup.lookup(byteArrayOf(), 124)

                    )
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment has no view of its own yet, so these ids must already be in the activity's
        // layout.
        txtsize = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        uninstallbtn = activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        searchEditText = activity?.findViewById<EditText>(R.id.search)!!
        // Activity scope lets every page share the same LiveData and adapters map.
        viewModel = ViewModelProvider(requireActivity()).get(
            AppManagerViewModel::class.java
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_use_frequency, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The activity is the owner, so the observer would stay attached across pauses without the
        // removal in onPause.
        viewModel.searchFilterLiveData.observe(
            requireActivity(), searchFilterListener
        )
    }

    override fun onPause() {
        viewModel.searchFilterLiveData.removeObserver(searchFilterListener)
        super.onPause()
    }

    override fun onDestroy() {
        // The page's views of its activity go with the page
        txtsize = null
        uninstallbtn = null
        searchEditText = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
