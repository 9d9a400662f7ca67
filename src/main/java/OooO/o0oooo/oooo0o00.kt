package OooO.o0oooo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx.coroutines' Dispatchers under the made-up name that some callers import, with the members they
 * name: [oOOo0O0] is Dispatchers.IO, [o0oooo_4] Dispatchers.Main.
 */
object oooo0o00 {

    @JvmStatic
    val oOOo0O0: CoroutineDispatcher
        get() = Dispatchers.IO

    @JvmStatic
    val o0oooo_4: CoroutineDispatcher
        get() = Dispatchers.Main
}
