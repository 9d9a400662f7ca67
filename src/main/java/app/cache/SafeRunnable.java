/*
 * Wraps an Action so that calling run never throws: any Throwable from the wrapped action is
 * caught and dropped.
 */
package app.cache;

import io.reactivex.rxjava3.functions.Action;

public final class SafeRunnable implements Action {
    public final Action runnable;

    @Override
    public final void run() {
        Action runnable = this.runnable;
        try {
            runnable.run();
        } catch (Throwable th) {
            // Failures of the wrapped action are ignored.
        }
    }

    public SafeRunnable(Action runnable) {
        this.runnable = runnable;
    }
}
