/*
 * Holds shared process flags in one lazily created instance: getInstance builds it on the first
 * call and returns that same object on later calls while the static field stays set. Five flags
 * are atomic booleans and dirty is volatile, so each write is seen by other threads.
 * lastSeenMillis is a plain long. isSyncing and isReady are convenience reads of two of the atomic
 * flags.
 */
package app.cancel.registry;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppState {
    public static AppState instance;
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
    public long lastSeenMillis = 0;
    public final AtomicBoolean syncing = new AtomicBoolean(false);
    public volatile boolean dirty = false;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean active = new AtomicBoolean(false);

    public boolean isSyncing() {
        return syncing.get();
    }

    public boolean isReady() {
        return ready.get();
    }
}
