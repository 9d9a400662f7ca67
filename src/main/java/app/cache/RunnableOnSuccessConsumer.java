/*
 * Runs an action only when the emitted Boolean is true. On false it logs an error and dispatches
 * an event with the host's parameters for code 4. ConfigFetchRunnable uses it as the success
 * consumer of its status check.
 */
package app.cache;

import app.debug.cache.EventDispatcher;
import app.core.log.AppLogger;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.Charsets;

public final class RunnableOnSuccessConsumer implements Consumer {
    public final SessionReceiver host;
    public final Action runnable;

    @Override
    public final void accept(Object obj) {
        SessionReceiver host = this.host;
        Action runnable = this.runnable;
        Boolean result = (Boolean) obj;
        // A false result skips the action entirely, and nothing here retries it.
        if (!result) {
            AppLogger.ILogger logger = Loggers.get();
            // Decode the log message in place.
            byte[] message = {};
            for (int index = 10; index >= 1; index--) {
                message[index] = (byte) (message[index] ^ message[index - 1]);
            }
            message[0] = (byte) ((byte) 68 ^ message[0]);
            logger.error(new String(message, Charsets.UTF_8));
            // Decode the event name in place.
            byte[] event = {};
            for (int index = 17; index >= 1; index--) {
                event[index] = (byte) (event[index] ^ event[index - 1]);
            }
            event[0] = (byte) ((byte) 172 ^ event[0]);
            EventDispatcher.dispatch(new String(event, Charsets.UTF_8), host.eventParams(4));
        } else {
            // Failures of the action are printed and swallowed, so they never reach the
            // subscriber's error consumer.
            try {
                runnable.run();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public RunnableOnSuccessConsumer(SessionReceiver host, Action runnable) {
        this.host = host;
        this.runnable = runnable;
    }
}
