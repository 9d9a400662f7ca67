package oooo0ooO.o0oooo.o0oooo.oooOO0Oo

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's Schedulers under its shrunk name: [oOOo0O0_3] is io(). */
object o0oooo {
    @JvmField
    val oOOo0O0_3: Scheduler = Schedulers.io()
}
