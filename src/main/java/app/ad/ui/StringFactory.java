/*
 * Turns a String provider into a FeedService provider: each get reads the string again and wraps
 * it in a new PageRepository.
 */
package app.ad.ui;

import javax.inject.Provider;

public final class StringFactory implements Provider<FeedRepository.FeedService> {
    public final Provider<String> provider;

    public StringFactory(Provider<String> provider) {
        this.provider = provider;
    }

    @Override
    public FeedRepository.FeedService get() {
        String value = provider.get();
        return new PageRepository(value);
    }
}
