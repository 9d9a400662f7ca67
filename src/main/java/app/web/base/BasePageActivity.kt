/*
 * Subclasses override setupContentView; by default, nothing happens when initContent runs.
 */
package app.web.base

import com.foundation.base.app.ui.activity.RouteRequest

/** Routed page whose content view is set by [setupContentView]. */
abstract class BasePageActivity : RouteRequest() {

    override fun initContent() {
        setupContentView()
    }

    open fun setupContentView() {
    }
}
