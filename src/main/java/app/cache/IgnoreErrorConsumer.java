package app.cache;

import io.reactivex.rxjava3.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The error is dropped; only the receiver instance is read.
        Throwable error = (Throwable) obj;
        SessionReceiver receiver = SessionReceiver.instance;
    }
}
