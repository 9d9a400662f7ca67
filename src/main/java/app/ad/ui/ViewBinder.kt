/*
 * Contract for objects that fill a given View. Subclasses put the work in bind.
 */
package app.ad.ui

import android.view.View

abstract class ViewBinder
{
    abstract fun bind(view: View)
}
