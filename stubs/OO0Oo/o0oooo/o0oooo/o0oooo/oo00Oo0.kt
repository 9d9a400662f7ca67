package OO0Oo.o0oooo.o0oooo.o0oooo

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.core.Scheduler

/** Retrofit's RxJava 3 call adapter factory under its shrunk name: [o0oooo] is createWithScheduler. */
object oo00Oo0 {
    @JvmStatic
    fun o0oooo(scheduler: Scheduler): RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
