/*
 * Three layout ids copied from the wheel module's R into constants, so a renamed layout fails
 * compilation here; the class cannot be instantiated.
 */
package putCall.modules.games.lottery;

import com.mc.cpyr.module_lottery.R;

/** The wheel module's layout ids as its binder mapper names them. */
public final class LotteryLayouts {
    public static final int game_lottery_fragment_dial = R.layout.game_lottery_fragment_dial;
    public static final int game_lottery_layout_lottery = R.layout.game_lottery_layout_lottery;
    public static final int lottery_layout_lottery_foot = R.layout.lottery_layout_lottery_foot;

    private LotteryLayouts() {
    }
}
