/*
 * Keeps the wallet's gold and an optional cap in the MMKV store named wallet and mirrors the gold
 * into a LiveData. setGold adds to the stored total and posts the new sum. refresh copies the cap
 * and gold into settings, which then stay as they are until refresh runs again. create and
 * instance return the same lazily made object.
 */
package app.reward.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/** The wallet's shared helper for the reward dialogs and widgets: the user's gold, kept on the device. */
class DialogComponentProvider private constructor() {

    /**
     * Looked up by id on every access, so MMKV must be initialised before the first read or write.
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID(STORE_ID)

    /** A money amount as the dialogs show it: two decimals. */
    fun formatNumber(value: Float): String = FloatFormatter.getInstance().format(value)

    /** The gold in the wallet. */
    fun getGold(): Float = store.decodeFloat(KEY_GOLD, 0f)

    /** Adds won gold to the wallet (the gold view counts up from the balance to balance + gold). */
    fun setGold(gold: Float) {
        // Adds rather than replaces: with 10.5 stored, setGold(2) stores 12.5 and posts 12.5.
        store.encode(KEY_GOLD, getGold() + gold)
        balance.postValue(getGold())
    }

    private val balance by lazy { MutableLiveData(getGold()) }

    /** The wallet's gold, told again on each change (the game pages' wallets observe it). */
    fun balanceLiveData(): LiveData<Float> = balance

    /** What the reward dialogs may still give: the wallet's cap ([limit]) and the gold it holds ([used]). */
    class Settings(val limit: Float, val used: Float)

    /** The dialogs' settings as last read by [refresh]. */
    var settings = Settings(Float.MAX_VALUE, 0f)
        private set

    /** Reads the cap (none until one is kept) and the wallet's gold again. */
    fun refresh() {
        settings = Settings(store.decodeFloat(KEY_LIMIT, Float.MAX_VALUE), getGold())
    }

    companion object {
        private const val STORE_ID = "wallet"
        private const val KEY_GOLD = "gold"
        private const val KEY_LIMIT = "limit"

        @JvmStatic
        fun create(): DialogComponentProvider = instance

        @JvmStatic
        val instance: DialogComponentProvider by lazy { DialogComponentProvider() }
    }
}
