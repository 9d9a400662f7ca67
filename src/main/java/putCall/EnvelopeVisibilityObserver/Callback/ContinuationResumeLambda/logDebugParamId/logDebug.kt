package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_item_app_manager_page_app_size, the app manager's size tab (AppSizeFragment inflates it itself), as the clean module's mapper names it: its root. */
class logDebug(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
