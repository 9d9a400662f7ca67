package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_tabs, the document tabs (TxTab inflates them itself), as the clean module's mapper names it: its root. */
class CleanupTabsBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
