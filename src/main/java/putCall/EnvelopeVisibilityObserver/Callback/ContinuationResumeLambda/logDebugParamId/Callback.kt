package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_item_app_manager_page_use_frequency, the app manager's usage tab (AppUsageFragment inflates it itself), as the clean module's mapper names it: its root. */
class Callback(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
