package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_dialog_normal, the confirm dialog (NormalDialogFragment inflates it itself), as the clean module's mapper names it: its root. */
class CleanupNormalTipsDialogBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
