package oooo0ooO.o0oooo.o0oooo.ooooOO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/** The shrunk Observable as Java callers use it (Kotlin callers alias RxJava 3's Observable), handing on to RxJava 3. */
public final class o00O0Oo_2<T> extends Observable<T> {
    private final Observable<T> source;

    public o00O0Oo_2(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** just */
    public static <T> o00O0Oo_2<T> OOO00O(T item) {
        return new o00O0Oo_2<>(Observable.just(item));
    }

    /** retryWhen */
    public o00O0Oo_2<T> oOoOo00(Function<? super Observable<Throwable>, ? extends ObservableSource<?>> handler) {
        return new o00O0Oo_2<>(source.retryWhen(handler));
    }

    /** onErrorReturnItem */
    public o00O0Oo_2<T> o0Ooo0o0(T item) {
        return new o00O0Oo_2<>(source.onErrorReturnItem(item));
    }

    /** take(1): the first item only */
    public o00O0Oo_2<T> OOO00O() {
        return new o00O0Oo_2<>(source.take(1));
    }

    /** subscribe(onNext, onError, onComplete) */
    public Disposable oO00oOO0(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return source.subscribe(onNext, onError, onComplete);
    }
}
