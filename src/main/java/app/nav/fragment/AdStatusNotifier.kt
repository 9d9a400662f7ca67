/*
 * An Rx mapper that casts its input to FragmentProvider and returns its non-null fragment.
 */
package app.nav.fragment

import app.core.page.state.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object AdStatusNotifier : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val page = t as FragmentProvider
        return page.fragment!!
    }
}
