/*
 * Records a Boolean result and then runs the stored action in every case. The value is first
 * pushed into SafeLockController.state, and any exception there is logged so it cannot stop the
 * steps that follow. A false result also logs an error and dispatches an event with the host's
 * parameters for code 3. A debug line is logged and the action runs whatever the result.
 */
package app.cache;

import app.debug.cache.EventDispatcher;
import app.core.log.AppLogger;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.Charsets;

public final class ResultRunConsumer implements Consumer {
    public final SessionReceiver host;
    public final Action runnable;

    @Override
    public final void accept(Object obj) throws Throwable {
        SessionReceiver host = this.host;
        Action runnable = this.runnable;
        Boolean result = (Boolean) obj;
        SafeLockController safeLockController = SafeLockController.INSTANCE;
        boolean value = result;
        // The try keeps a failing state update from skipping the logging and the action below.
        // Only Exception is caught, so an Error still propagates.
        try {
            SafeLockController.state.update(value);
        } catch (Exception e) {
            AppLogger.logErrorException(e, "");
        }
        if (!result) {
            LockScreenManager lockScreenManager = LockScreenManager.INSTANCE;
            AppLogger.ILogger logger = Loggers.get();
            // Decode the log message in place.
            byte[] message = {};
            for (int index = 13; index >= 1; index--) {
                message[index] = (byte) (message[index] ^ message[index - 1]);
            }
            message[0] = (byte) ((byte) 134 ^ message[0]);
            logger.error(new String(message, Charsets.UTF_8));
            // Decode the event name in place.
            byte[] event = {};
            for (int index = 17; index >= 1; index--) {
                event[index] = (byte) (event[index] ^ event[index - 1]);
            }
            event[0] = (byte) ((byte) 172 ^ event[0]);
            EventDispatcher.dispatch(new String(event, Charsets.UTF_8), host.eventParams(3));
        }
        AppLogger.ILogger logger2 = Loggers.get();
        // Decode the log message in place.
        byte[] message2 = {};
        for (int index = 20; index >= 1; index--) {
            message2[index] = (byte) (message2[index] ^ message2[index - 1]);
        }
        message2[0] ^= (byte) 211;
        logger2.debug(new String(message2, Charsets.UTF_8));
        // Any Throwable from the action propagates to the caller, since accept declares throws
        // Throwable.
        runnable.run();
    }

    public ResultRunConsumer(SessionReceiver host, Action runnable) {
        this.host = host;
        this.runnable = runnable;
    }
}
