package app.ad.ui.core.view.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout lsc__layout_bat_cha_kl_container, as the module's mapper (com.tz.gg.zz.nfs) makes it: no view of it is bound in the build. */
class BatChaKlContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0)
