package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_tx_reconmend, the WeChat/QQ page's recommendations, as the clean module's mapper names it: its root. */
class CleanupTxReconmendBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
