package putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_fragment_point_tool, the check-up points' tool page, as the clean module's mapper names it: its root. */
class logDebugParamId(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
