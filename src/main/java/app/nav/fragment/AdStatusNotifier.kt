package app.nav.fragment

import app.core.page.state.FragmentProvider
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.oo00Oo0

object AdStatusNotifier : oo00Oo0<Any, Any> {
    override fun apply(t: Any): Any {
        val page = t as FragmentProvider
        return page.getFragment()
    }
}
