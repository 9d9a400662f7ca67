package app.common.reward

/** Amounts of the scratch card's awards: [nextReward] draws one from 10 to 100. */
class RewardCalculator private constructor() {

    fun nextReward(): Float = (10..100).random().toFloat()

    companion object {
        private val holder by lazy { RewardCalculator() }

        @JvmStatic
        fun getInstance(): RewardCalculator = holder
    }
}
