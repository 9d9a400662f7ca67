/*
 * Implementers supply only create; createView casts its result to View, so it throws
 * ClassCastException when create returns anything else.
 */
package api.model

import android.view.View

/** Makes a view for an item: [create] with the context, the slot it goes in, and the item. */
interface ViewFactory {

    fun create(context: Any?, set: Any?, item: Any?): Any

    /** [create] for callers that need the view. */
    fun createView(context: Any?, set: Any?, item: Any?): View = create(context, set, item) as View
}
