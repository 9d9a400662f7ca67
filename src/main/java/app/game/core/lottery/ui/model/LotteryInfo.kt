package app.game.core.lottery.ui.model

/** The wheel's state: free spins left of [totalCount], auto-spin, and the three spin-count prizes. */
data class LotteryInfo(
    var freeCount: Int = 30,
    var totalCount: Int = 30,
    var autoLottery: Boolean = false,
    var prizeItems: List<PrizeItem> = listOf(PrizeItem(), PrizeItem(), PrizeItem())
) {
    /** A prize of the ladder: spins counted towards it, and whether it is reached. */
    data class PrizeItem(var progress: Int = 0, var completed: Boolean = false)
}
