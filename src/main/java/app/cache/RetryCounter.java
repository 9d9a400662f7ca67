/*
 * A retryWhen handler: every error emits the running retry count, which resubscribes the source,
 * until the count passes maxRetries.
 */
package app.cache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** Retries a failed source up to a count of times, then passes the error on. */
public final class RetryCounter<T> implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final long maxRetries;
    private long retries;

    public RetryCounter(long maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // With maxRetries 2, the first two errors emit 1 and 2; the third makes retries 3, so that
        // error goes downstream.
        return errors.flatMap(error -> ++retries <= maxRetries ? Observable.just(retries) : Observable.error(error));
    }
}
