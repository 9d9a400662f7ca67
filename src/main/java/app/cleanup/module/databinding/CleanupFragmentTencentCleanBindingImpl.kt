package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_fragment_tencent_clean, the WeChat/QQ clean page, as the clean module's mapper names it: its root. */
class CleanupFragmentTencentCleanBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
