/*
 * Turns ConfigHolder's presence check into an Observable.
 */
package app.core.base.common.remote

import app.core.base.common.config.provider.ConfigHolder
import io.reactivex.rxjava3.core.Observable

/** Checks the remote config's status: emits true when a config is held, fails otherwise. */
object StatusChecker {
    @JvmStatic
    fun observe(): Observable<Boolean> = Observable.fromCallable {
        checkNotNull(ConfigHolder.current()) { "no config" }
        true
    }
}
