/*
 * Shows a routed web page made of two fragments, a toolbar and web content, each placed in its own
 * container. On creation it reads RouteParams from ArouterNavigator's shared store and finishes at
 * once if they are absent. Otherwise it stores them again under a second key, builds both
 * fragments by ARouter path and commits them. A WebPageController view model holds the pending
 * file-chooser callback and request code, and onActivityResult answers that callback.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.text.ByteCipher
import lib.strings.StringDecoder
import app.web.base.BasePageActivity
import app.core.base.ui.page.common.BaseFragment as BasePageFragment
import app.web.client.ArouterNavigator
import app.web.client.WebPageController
import app.web.client.ArouterNavigator.RouteParams
import com.aimandroidfnl.dmkctsbanana.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registers this activity with ARouter so it can be opened by this path.
 */
@Route(path = "/pipe/page/web")
class WebPageActivity : BasePageActivity() {
    val toolbarContainerId = R.id.toolbarContainer
    val webContainerId = R.id.webContainer

    init {
        ByteCipher.decode(byteArrayOf(), 16)
    }

    /**
     * Created on first access through a no-argument factory and kept in this activity's view model
     * store, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(WebPageController::class.java)
    }

    override fun setupContentView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    /**
     * Each call replaces whatever the container already holds, so only the last fragment committed
     * to a given id remains.
     */
    fun showFragment(fragment: BasePageFragment, containerId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val controller = viewModel
        // Hands the file chooser result to the pending web upload callback
        if (resultCode == Activity.RESULT_OK) {
            // Results for any other request code leave the pending callback untouched.
            if (requestCode == controller.fileChooserRequestCode) {
                val callback = controller.filePathCallback
                if (callback != null) {
                    val data = if (intent != null && resultCode == Activity.RESULT_OK) intent.data else null
                    // The callback gets a one-element array with the chosen Uri, or null when no
                    // intent or data came back.
                    callback.onReceiveValue(if (data != null) arrayOf(data) else null)
                }
                // Clearing after delivery stops a later result from answering the same callback
                // twice.
                controller.filePathCallback = null
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel is reported as null whatever the request code, so the web page learns that
            // nothing was chosen.
            controller.filePathCallback?.onReceiveValue(null)
            controller.filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing value, or one that is not RouteParams, ends the activity before any fragment
        // is shown.
        val params = ArouterNavigator.instance
            .get(StringDecoder.decode(byteArrayOf(), 82)) as? RouteParams
            ?: run { finish(); return }

        // Stored before either fragment is built.
        ArouterNavigator.instance
            .put(ByteCipher.decode(byteArrayOf(), 59), params)
        val toolbarFragment = ARouter.getInstance()
            .build(ByteCipher.decode(byteArrayOf(), 44)).navigation() as BasePageFragment

        val webFragment = ARouter.getInstance()
            .build(ByteCipher.decode(byteArrayOf(), 103)).navigation() as BasePageFragment

        showFragment(toolbarFragment, toolbarContainerId)
        showFragment(webFragment, webContainerId)
    }
}
