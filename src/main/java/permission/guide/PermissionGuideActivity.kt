/*
 * Shows the permission guide layout, and a tap on its empty view closes the screen.
 */
package permission.guide

import android.os.Bundle
import android.view.View
import app.permission.request.setDebouncedClickAction
import com.aimandroidfnl.dmkctsbanana.R.layout as Layouts
import com.aimandroidfnl.dmkctsbanana.R.id as ViewIds
import app.ui.base2.BaseActivity

class PermissionGuideActivity : BaseActivity() {
    lateinit var emptyView: View

    override fun getLayoutId(): Int {
        return Layouts.data_activity_permission_guide
    }

    override fun initWithBundle(bundle: Bundle?) {
    }

    override fun initViews() {
        emptyView = findViewById(ViewIds.permission_guide_empty_view)
        // The debounced action handles rapid repeated taps on the empty view, and finish() closes
        // the guide.
        emptyView.setDebouncedClickAction {
            finish()
        }
    }

}
