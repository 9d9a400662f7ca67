/*
 * Re-exposes the idiom page's layout id under a constant of its own, in a class that cannot be
 * instantiated.
 */
package putCall.modules.games.phrase;

import com.aimandroidfnl.dmkctsbanana.R;

/** The idiom game module's layout ids as its binder mapper names them. */
public final class LayoutResources {
    public static final int game_phrase_fragment_phrase = R.layout.game_phrase_fragment_phrase;

    private LayoutResources() {
    }
}
