/*
 * Maps a float level to a tier index and a random count, and lists six fixed ranges from high to
 * low.
 */
package app.reward.impl

import kotlin.random.Random

class RewardRuleProvider : RewardRule {

    override fun tierIndex(level: Float): Int {
        return when {
            // Bounds overlap, and the first matching branch wins. So 40 gives 0, 50 gives 1, and
            // negatives reach else and give 5.
            level >= 0 && level <= 40 -> 0
            level >= 40 && level <= 50 -> 1
            level >= 50 && level <= 60 -> 2
            level >= 60 && level <= 70 -> 3
            level >= 70 && level <= 80 -> 4
            level >= 80 -> 5
            else -> 5
        }
    }

    override fun rollCount(level: Float): Int {
        return when {
            // Ranges are inclusive; for example, level 45 rolls from 3 to 7.
            level >= 0 && level <= 40 -> (7..15).random(Random.Default)
            level >= 40 && level <= 50 -> (3..7).random(Random.Default)
            level >= 50 && level <= 60 -> (2..5).random(Random.Default)
            level >= 60 && level <= 70 -> (2..3).random(Random.Default)
            level >= 70 && level <= 80 -> 2
            // Above 90, or negative, the count is 1.
            level >= 80 && level <= 90 -> (1..2).random(Random.Default)
            else -> 1
        }
    }

    override fun rangeList(): List<IntRange> = listOf(
        400..600 ,300..400,200..300,100..200,30..50,10..25
    )
}
