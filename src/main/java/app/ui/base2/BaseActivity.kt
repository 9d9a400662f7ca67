/*
 * Routes RouteRequest's setup hooks to subclass methods. The bundle goes to initWithBundle, then
 * the layout from getLayoutId is set before initViews runs, so the views exist when initViews
 * looks them up.
 */
package app.ui.base2

import android.os.Bundle
import com.vellafen.baselib.view.loading.LoadingDialog
import com.foundation.base.app.ui.activity.RouteRequest

/**
 *@description Base Activity
 */
abstract class BaseActivity : RouteRequest() {

    /**
     * Built on first access to loadingDialog, so an activity that never shows loading never
     * creates the dialog.
     */
    private val loadingDialogLazy by lazy { LoadingDialog(this) }

    override fun initBundle(bundle: Bundle?) {
        initWithBundle(bundle)
    }

    override fun initContent() {
        setupContentView()
        initViews()
    }

    open fun setupContentView() {
        setContentView(getLayoutId())
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initWithBundle(bundle: Bundle?)

    val loadingDialog: LoadingDialog
        get() {
            return loadingDialogLazy
        }
}
