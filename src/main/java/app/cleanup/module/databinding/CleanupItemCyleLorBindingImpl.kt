package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_item_media_clean, a deep-clean media row, as the clean module's mapper names it: its root. */
class CleanupItemCyleLorBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
