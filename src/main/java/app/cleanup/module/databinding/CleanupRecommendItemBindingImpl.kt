package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_recommend_item, a result-page recommendation, as the clean module's mapper names it: its root. */
class CleanupRecommendItemBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
