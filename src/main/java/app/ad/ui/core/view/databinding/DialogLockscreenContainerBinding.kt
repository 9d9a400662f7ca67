package app.ad.ui.core.view.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout lsc__layout_dialog_lockscreen_container, as the module's mapper (com.tz.gg.zz.nfs) makes it: no view of it is bound in the build. */
class DialogLockscreenContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0)
