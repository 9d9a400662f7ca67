/*
 * onCreateView always delegates to createView, whose non-null return type means every subclass
 * must supply the dialog's view.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Base of the app's dialog pages: the subclass builds the dialog's view in [createView]. */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container, savedInstanceState)
}
