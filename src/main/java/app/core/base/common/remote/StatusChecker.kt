package app.core.base.common.remote

import app.core.base.common.config.provider.ConfigHolder
import io.reactivex.rxjava3.core.Observable
import oooo0ooO.o0oooo.o0oooo.ooooOO.o00O0Oo_2

/** Checks the remote config's status: emits true when a config is held, fails otherwise. */
object StatusChecker {
    @JvmStatic
    fun observe(): o00O0Oo_2<Boolean> = o00O0Oo_2(Observable.fromCallable {
        checkNotNull(ConfigHolder.current()) { "no config" }
        true
    })
}
