/*
 * One lazily made instance, created once even across threads, whose goldAmount reads
 * GoldRepository fresh on every call.
 */
package app.game.scratch.common.user.account

import app.game.core.common.data.gold.GoldRepository

/** The player's account as the games see it: the gold won ([GoldRepository]). */
class UserAccount private constructor() {

    fun goldAmount(): Float = GoldRepository.getInstance().currentGold()

    companion object {
        private val holder by lazy { UserAccount() }

        @JvmStatic
        fun instance(): UserAccount = holder
    }
}
