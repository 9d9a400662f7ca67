package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_fragment_app_manager_main, the app manager page (AppManagerActivity sets it itself), as the clean module's mapper names it: its root. */
class ContinuationResumeLambda(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
