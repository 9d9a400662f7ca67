/*
 * Hands out one shared instance. The award amount comes from RewardCalculator's nextReward alone,
 * whatever provider, doubled and mask are passed.
 */
package app.module.game.common.reward.impl

import app.common.reward.RewardCalculator

/** The games' award amounts (the reward rule's, through RewardCalculator). */
class RewardProvider private constructor() {

    companion object {
        /**
         * Made on the first getInstance call.
         */
        private val shared by lazy { RewardProvider() }

        @JvmStatic
        fun getInstance(): RewardProvider = shared

        /** The next award; called in its compiled default-argument form (mask 1: [doubled] left at false). */
        @JvmStatic
        fun amount(provider: RewardProvider, doubled: Boolean, mask: Int): Float =
            RewardCalculator.getInstance().nextReward()
    }
}
