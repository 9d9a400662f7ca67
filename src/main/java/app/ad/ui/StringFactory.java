package app.ad.ui;

import javax.inject.Provider;

public final class StringFactory implements Provider {
    public final Provider<String> provider;

    public StringFactory(Provider<String> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        String value = provider.get();
        return new AppConfig(value);
    }
}
