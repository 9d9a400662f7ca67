package app.cleanup.module.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanup_sort_pop_window, the sort popup (SortPopWindow inflates it itself), as the clean module's mapper names it: its root. */
class CleanupSortPopWindowBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
