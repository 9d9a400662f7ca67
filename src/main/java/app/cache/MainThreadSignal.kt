/*
 * Emits exactly one value, SettingsStore's current enabled flag, to each subscriber and never
 * calls onComplete or onError.
 */
package app.cache

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.settings.store.SettingsStore

object MainThreadSignal : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {

        // Skips the emission when the subscriber has already disposed.
        if (!emitter.isDisposed) {
            emitter.onNext(SettingsStore.getInstance().isEnabled())
        }

    }

}
