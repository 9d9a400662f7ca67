/*
 * Holds two Lazy pickers; each builder runs once, on first value access.
 */
package ooooOO0.o000oo0o.o0oooo.o0OO0ooO.awards

/**
 * 两个按权重抽取的奖励池，首次访问时才创建
 */
class AwardPools {
    val redPacketPool = lazy(DefaultAwardSupplier)
    val gameAwardPool = lazy(GameAwardSupplier)
}
