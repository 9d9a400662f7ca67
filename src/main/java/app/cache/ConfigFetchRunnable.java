package app.cache;

import app.core.base.common.config.AppConfig;
import app.core.base.common.config.model.CacheSettings;
import app.core.base.common.config.provider.ConfigHolder;
import app.core.base.common.remote.StatusChecker;
import app.core.log.AppLogger;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.text.Charsets;
import oooo0ooO.o0oooo.o0oooo.ooooOO.o00O0Oo_2;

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
            ttl = -1L;
        }
        o00O0Oo_2 task;
        if (ttl > 0L) {
            task = StatusChecker.observe().oOoOo00(new RetryCounter<>(ttl)).o0Ooo0o0(Boolean.TRUE).OOO00O();
        } else {
            AppLogger.ILogger logger = Loggers.INSTANCE.logger();
            // Decode the log message in place.
            byte[] message = {};
            for (int index = 22; index >= 1; index--) {
                message[index] = (byte) (message[index] ^ message[index - 1]);
            }
            message[0] = (byte) ((byte) 220 ^ message[0]);
            logger.info(new String(message, Charsets.UTF_8));
            task = o00O0Oo_2.OOO00O(Boolean.TRUE);
        }
        task.oO00oOO0(new RunnableOnSuccessConsumer(host, callback), IgnoreErrorConsumer.INSTANCE,
                Functions.EMPTY_ACTION);
    }

    public ConfigFetchRunnable(SessionReceiver host, Action callback) {
        this.host = host;
        this.callback = callback;
    }
}
