/*
 * Stand-in for androidx.media2.player.MediaPlayer of AndroidX media2 (not served): keeps its media item and
 * its state (prepared, playing, paused, closed); decodes and plays nothing. Only the members that the
 * project calls.
 */
package androidx.media2.player;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media2.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;

public class MediaPlayer {

    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PAUSED = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_ERROR = 3;

    private MediaItem mediaItem;
    private int playerState = PLAYER_STATE_IDLE;
    private boolean closed;

    public MediaPlayer(Context context) {
    }

    public ListenableFuture<Integer> setMediaItem(MediaItem item) {
        mediaItem = item;
        return done(playerState);
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    /** Prepares the item: done at once, the player paused at its start. */
    public ListenableFuture<Integer> prepare() {
        if (mediaItem != null && !closed) {
            playerState = PLAYER_STATE_PAUSED;
        }
        return done(playerState);
    }

    public ListenableFuture<Integer> play() {
        if (playerState != PLAYER_STATE_IDLE && !closed) {
            playerState = PLAYER_STATE_PLAYING;
        }
        return done(playerState);
    }

    public ListenableFuture<Integer> pause() {
        if (playerState == PLAYER_STATE_PLAYING) {
            playerState = PLAYER_STATE_PAUSED;
        }
        return done(playerState);
    }

    public int getPlayerState() {
        return playerState;
    }

    public void close() {
        closed = true;
        playerState = PLAYER_STATE_IDLE;
    }

    /**
     * Each future here is complete before it is returned and holds the new player state. The
     * media2 MediaPlayer returns futures of SessionPlayer.PlayerResult that complete only after
     * the player has acted.
     */
    private static ListenableFuture<Integer> done(final int state) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(state);
            return "MediaPlayer";
        });
    }
}
