/*
 * Gets the tier index for the wallet's current gold, takes that tier's range from the rule and
 * returns one random element of it as a float. One shared instance is made on the first
 * getInstance call.
 */
package app.common.reward

import app.reward.impl.DialogComponentProvider
import app.reward.impl.RewardRuleProvider

/** The next reward: a value from the reward rule's range for the wallet's gold. */
class RewardCalculator private constructor() {

    private val rule = RewardRuleProvider()

    fun nextReward(): Float {
        val gold = DialogComponentProvider.instance.getGold()
        return rule.rangeList()[rule.tierIndex(gold)].random().toFloat()
    }

    companion object {
        private val shared by lazy { RewardCalculator() }

        @JvmStatic
        fun getInstance(): RewardCalculator = shared
    }
}
