package oooo0ooO.o0oooo.o0oooo.ooooOO0.ooooOO

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's Functions under its shrunk name: [oOOo0O0] is EMPTY_ACTION. */
object o0oooo {
    @JvmField
    val oOOo0O0: Action = Functions.EMPTY_ACTION
}
