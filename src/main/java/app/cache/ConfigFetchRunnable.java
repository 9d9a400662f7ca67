/*
 * Decides whether a status check must pass before an action runs. It reads a cache TTL from the
 * current config. A positive TTL subscribes to StatusChecker with retries governed by
 * RetryCounter, while a missing or non-positive TTL logs a message and emits true at once. In both
 * paths RunnableOnSuccessConsumer receives the Boolean and runs the action only on true.
 */
package app.cache;

import app.core.base.common.config.AppConfig;
import app.core.base.common.config.model.CacheSettings;
import app.core.base.common.config.provider.ConfigHolder;
import app.core.base.common.remote.StatusChecker;
import app.core.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.text.Charsets;

public final class ConfigFetchRunnable implements Action {
    public final SessionReceiver host;
    public final Action callback;

    @Override
    public final void run() {
        SessionReceiver host = this.host;
        Action callback = this.callback;
        LockScreenManager lockScreenManager = LockScreenManager.INSTANCE;
        AppConfig appConfig = ConfigHolder.current();
        CacheSettings cacheSettings;
        long ttl;
        if (appConfig != null && (cacheSettings = appConfig.cacheSettings()) != null) {
            ttl = cacheSettings.ttl();
        } else {
            // Missing config or missing cache settings fall back to -1, which takes the no-check
            // branch below, as does a TTL of exactly zero.
            ttl = -1L;
        }
        Observable task;
        if (ttl > 0L) {
            // An error that outlasts the retries becomes true, so a failing check still lets the
            // action run. take(1) keeps only the first result.
            task = StatusChecker.observe().retryWhen(new RetryCounter<>(ttl)).onErrorReturnItem(Boolean.TRUE).take(1);
        } else {
            AppLogger.ILogger logger = Loggers.INSTANCE.logger();
            // Decode the log message in place.
            byte[] message = {};
            for (int index = 22; index >= 1; index--) {
                message[index] = (byte) (message[index] ^ message[index - 1]);
            }
            message[0] = (byte) ((byte) 220 ^ message[0]);
            logger.info(new String(message, Charsets.UTF_8));
            task = Observable.just(Boolean.TRUE);
        }
        task.subscribe(new RunnableOnSuccessConsumer(host, callback), IgnoreErrorConsumer.INSTANCE,
                Functions.EMPTY_ACTION);
    }

    public ConfigFetchRunnable(SessionReceiver host, Action callback) {
        this.host = host;
        this.callback = callback;
    }
}
