/*
 * One process-wide instance works with the "reward" MMKV file. The multiplier and the kept award
 * live on disk, while the wallet amount is only a field that refresh fills. With nothing stored,
 * multiplier() returns 1.
 */
package com.mc.cpyr.lib_common.reward.amount

import app.reward.impl.DialogComponentProvider
import com.tencent.mmkv.MMKV

/**
 * The reward dialogs' amounts: the multiple a video gives, the award given (kept on the device) and
 * the wallet's money as last read, formatted as the dialogs show money.
 */
class RewardFormatter private constructor() {

    /**
     * Looked up by id on every access rather than held.
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID(STORE_ID)

    /**
     * Reads 0 until refresh runs; it is not stored, so a new process starts at 0 again.
     */
    private var walletAmount = 0f

    /** The multiple of an award that watching a video gives (1 until one is kept). */
    fun multiplier(): Int = store.decodeInt(KEY_MULTIPLIER, 1)

    fun format(value: Float): String = DialogComponentProvider.instance.formatNumber(value)

    /** Reads the wallet's money again. */
    fun refresh() {
        walletAmount = DialogComponentProvider.instance.getGold()
    }

    /** The wallet's money as read by [refresh]. */
    fun currentAmount(): Float = walletAmount

    /** Keeps the award being given. */
    fun setAmount(amount: Float) {
        store.encode(KEY_AMOUNT, amount)
    }

    companion object {
        private const val STORE_ID = "reward"
        private const val KEY_MULTIPLIER = "multiplier"
        private const val KEY_AMOUNT = "amount"

        /**
         * Kotlin's lazy is synchronized by default, so current() and getInstance() return the same
         * single instance.
         */
        private val shared by lazy { RewardFormatter() }

        @JvmStatic
        fun current(): RewardFormatter = shared

        @JvmStatic
        fun getInstance(): RewardFormatter = shared
    }
}
