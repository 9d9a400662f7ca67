package app.cleanup.gallery.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout cleanupx_activity_gallery (the swipe page, which sets its views up itself): its root. */
class GalleryActivityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
