/*
 * Tracks disposal in an AtomicBoolean, so dispose can be repeated from any thread and isDisposed
 * sees the change at once.
 */
package app.rx

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/** A disposable that remembers whether it was disposed. */
abstract class BaseDisposable : Disposable {

    private val disposed = AtomicBoolean()

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        disposed.set(true)
    }
}
