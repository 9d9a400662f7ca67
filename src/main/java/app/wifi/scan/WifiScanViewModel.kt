/*
 * Backs the Wi-Fi pages of one activity with a shared list and a set of actions. Scan results
 * reach wifiList through postItems or updateList. The action sheet's choices go through
 * connect(activity, item, info), which picks a dialog, a disconnect, the details page, a
 * background report or a scene. Scenes and the permission request both start from a
 * FragmentActivity that the caller passes in, so the model holds no page of its own.
 */
package app.wifi.scan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.cache.scene.network.NetworkManager
import app.cache.scene.network.ScanResultInfo
import app.container2.PageContainerActivity
import app.core.log.AppLogger
import app.device.launchScoped
import app.model.state.StatusInfo
import app.network.scan.reportFishing
import app.parcel.model.UpdateInfo
import app.ui.base3.EventViewModel
import app.ui.password.dialog.WifiPasswordDialog
import app.wifi.data.WifiRepository
import com.foundation.base.app.ui.scene.SceneFormatter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.module.wifi.ui.detail.WifiDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

/**
 * The Wi-Fi view model that the pages of one activity share (the nearby list, its action sheet, the
 * connecting dialog, the home page): the sorted scan list and the actions on a network or a home item.
 */
class WifiScanViewModel(val repository: WifiRepository) : EventViewModel() {

    /** The scanned networks, marked connected / saved and sorted by [updateConnections]. */
    val wifiList = MutableLiveData<List<ScanResultInfo>?>()

    fun postItems(list: List<ScanResultInfo>?) {
        // postValue may be called from any thread. If several posts land before the main thread
        // runs, observers see only the last list.
        wifiList.postValue(list)
    }

    /** Marks and sorts the latest scan against the current connection. */
    fun updateList(): Job = launchScoped {
        val manager = NetworkManager.getInstance()
        // Takes one snapshot of both NetworkManager values, either of which may be null, rather
        // than observing them.
        updateConnections(this@WifiScanViewModel, manager.wifiInfoListLiveData.value, manager.connectInfoLiveData.value)
    }

    /** Runs the action sheet's entry [item] on the network [info]; true when the sheet can close. */
    fun connect(activity: FragmentActivity, item: StatusInfo, info: ScanResultInfo): Boolean {
        // The type picks the action: 1008 opens WifiPasswordDialog, 1007 disconnects, 1005 opens
        // the details page, and 1006 runs reportFishing on the IO dispatcher without being
        // awaited. Any other type is passed on as a scene id. The result is always true.
        when (item.getType()) {
            1008 -> WifiPasswordDialog.newInstance(info).show(activity.supportFragmentManager, WifiPasswordDialog::class.java.name)
            1007 -> disconnect()
            1005 -> showDetail(activity, info)
            1006 -> launchScoped { withContext(Dispatchers.IO) { reportFishing() } }
            else -> startScene(activity, item, info)
        }
        return true
    }

    /** Connects to [info] with its saved configuration, or as an open network. */
    fun connect(info: ScanResultInfo): Boolean = repository.dataSource.connect(info, null)

    fun disconnect(): Job = launchScoped { disconnectAndLog(this@WifiScanViewModel) }

    fun removeConnect(info: ScanResultInfo): Job = launchScoped { removeConnectAndLog(this@WifiScanViewModel, info) }

    /** Opens the details page of [info] in the page container. */
    fun showDetail(activity: FragmentActivity, info: ScanResultInfo) {
        val fragment = WifiDetailFragment()
        fragment.arguments = Bundle().apply { putParcelable(StringDecoder.decode(byteArrayOf(), 150), info) }
        // The fragment travels not in the Intent but in SceneFormatter's default map under
        // BaseActivity.KEY_FRAGMENT, and it is put there before the container activity is started.
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, fragment)
        activity.startActivity(Intent(activity, PageContainerActivity::class.java))
    }

    /** A home item: runs its scene. */
    fun handleItemAction(activity: FragmentActivity, item: UpdateInfo) {
        startScene(activity, item, null)
    }

    /** Asks for the location permission that the scan needs, with the guide laid over the system dialog. */
    fun requestPermission(activity: FragmentActivity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_LOCATION
        )
        // requestPermissions returns at once, so the guide starts while the system dialog is still
        // up. The answer comes back to the activity with requestCode 0x57, that is 87.
        launchScoped { showPermissionGuide() }
    }

    /**
     * Runs the scene whose id is [item]'s type (speed test, security check, signal boost...) in the scene
     * runner; the scenes check the current network.
     */
    fun startScene(activity: FragmentActivity, item: UpdateInfo, info: ScanResultInfo?) {
        AppLogger.getLogger(TAG).info("scene " + item.getType() + " for " + (info?.ssid ?: "the current network"))
        // info only feeds the log line; for example, a null info logs "for the current network".
        // The scene itself is chosen by item.getType() alone.
        ScenesManager.getInstance().startScene(activity, item.getType())
    }

    companion object {
        private const val TAG = "WifiScanViewModel"
        const val REQUEST_LOCATION = 0x57
    }
}

/** The same view model under the name the scan helpers use. */
typealias WifiViewModel = WifiScanViewModel
