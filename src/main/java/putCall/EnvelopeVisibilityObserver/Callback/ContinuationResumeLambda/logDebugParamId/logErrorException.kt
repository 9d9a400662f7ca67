package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_item_app_manager_page_install_time, the app manager's install-time tab (InstallTimeFragment inflates it itself), as the clean module's mapper names it: its root. */
class logErrorException(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
