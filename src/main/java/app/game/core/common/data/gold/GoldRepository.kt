/*
 * Keeps game gold in MMKV under one key. add reads the stored total, adds the amount, writes the
 * result back and posts it to the LiveData.
 */
package app.game.core.common.data.gold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/** The player's gold from the games, kept in MMKV; [goldLiveData] tells of each change. */
class GoldRepository private constructor() {

    /**
     * The getter fetches the default MMKV on each access instead of caching it.
     */
    private val store: MMKV get() = MMKV.defaultMMKV()
    /**
     * Empty until the first add; currentGold reads storage, not this value.
     */
    private val gold = MutableLiveData<Float>()

    fun currentGold(): Float = store.decodeFloat(KEY, 0f)

    fun goldLiveData(): LiveData<Float> = gold

    /** Adds won gold and tells the observers. */
    fun add(amount: Float) {
        // With 10 stored, add(2.5f) stores and posts 12.5. With nothing stored, the decode default
        // of 0 applies.
        val total = currentGold() + amount
        store.encode(KEY, total)
        // setValue must run on the main thread, so add must be called from there.
        gold.value = total
    }

    companion object {
        private const val KEY = "game_gold"
        private val holder by lazy { GoldRepository() }

        @JvmStatic
        fun getInstance(): GoldRepository = holder
    }
}
