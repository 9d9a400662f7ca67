/*
 * Stands in for dagger.internal.DoubleCheck under the shrunk name of the in-app dagger copy that the
 * first commit lacks (app/ad/ui's feed-list graphs wrap their providers in it): a provider that makes its
 * value once, handing on to dagger's DoubleCheck.
 */
package oO00oOO0.o0oooo;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class o0oooo<T> implements Provider<T> {
    /** DoubleCheck's "not made yet" marker; the graphs read it to load the class. */
    public static final Object oOOo0O0 = new Object();

    private final Provider<T> provider;

    public o0oooo(Provider<T> provider) {
        this.provider = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
