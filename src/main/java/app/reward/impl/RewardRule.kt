/*
 * Maps a float level to a tier index and a roll count, beside the list of tier ranges.
 */
package app.reward.impl

/** How the reward of a level is worked out: its tier, how many rolls it gets and the tiers' ranges. */
interface RewardRule {
    fun tierIndex(level: Float): Int
    fun rollCount(level: Float): Int
    fun rangeList(): List<IntRange>
}
