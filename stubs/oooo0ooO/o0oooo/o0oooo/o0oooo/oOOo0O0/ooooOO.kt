package oooo0ooO.o0oooo.o0oooo.o0oooo.oOOo0O0

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's AndroidSchedulers under its shrunk name: [o0oooo] is mainThread(). */
object ooooOO {
    @JvmStatic
    fun o0oooo(): Scheduler = AndroidSchedulers.mainThread()
}
