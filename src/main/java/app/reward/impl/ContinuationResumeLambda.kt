/*
 * Loads a cached reward record, parses its text fields into floats and a decimal scale, and passes
 * the current value to a callback. loadValue reads the entry through CacheStore, maps it to
 * AdStatusNotifier and observes the result on the main thread. It then stores the parsed numbers
 * in private fields. Later calls return the stored value at once unless it is still zero. getMode
 * picks the reward rule from SourceTracker's current source.
 */
package app.reward.impl

import app.animation.transition.SourceTracker
import app.cache.timing.TimestampJsonMapper
import app.core.cache.store.CacheStore as CacheRepository
import app.reward.impl.RewardRule as RewardMode
import app.ui.award.oOoOo00
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import strings.cipher.StringCipher
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder

class ContinuationResumeLambda {

    /**
     * If this is null, loadValue returns without ever calling its callback.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private val valueSubject = MutableLiveData<Float>()
    /**
     * Zero means not loaded yet, so a stored value of 0 makes the next loadValue call read the
     * cache again.
     */
    private var currentValue = 0f
    private var fallbackValue = 0f
    private var mode: RewardMode? = null
    private var defaultMode: RewardMode? = null
    /**
     * These two defaults are kept whenever the cached field is null or fails to parse.
     */
    private var secondaryDefault: Float = 100f
    private var tertiaryDefault: Float = 100f
    private var scaleFactor = 0f
    private var decimal: Decimal = Decimal.THREE_DECIMAL

    private val gson: Gson = AppComponentHolder.baseAppComponent.gson()

    constructor()

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringCipher.decode(byteArrayOf(), 147)
        }
    }

    /**
     * Creates the logger for a fixed tag on each call instead of keeping one.
     */
    fun getLogger(): AppLogger.Logger = AppLogger.forTag(StringDecoder.decode(byteArrayOf(), 187))

    // Maps the decimal setting (by position) to its scale factor
    private fun applyDecimal(decimal: Decimal) {
        // For example, ordinal 2 sets scaleFactor to 100, and any ordinal above 3 throws.
        val factor = when (decimal.ordinal) {
            0 -> 0f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
        scaleFactor = factor
    }

    fun loadValue(callback: (Float) -> Unit) {
        if (currentValue != 0f) {
            callback(currentValue)
            return
        }

        // A local non-null copy lets the new subscription be added to the container.
        val disposables = this.disposables ?: return
        val key = StringCipher.decode(byteArrayOf(), 133)
        disposables.add(
            CacheRepository.getInstance()
                .read(key)
                .oOoOo00(
                    TimestampJsonMapper<String, AdStatusNotifier>(key, AdStatusNotifier::class.java)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cachedValue ->
                    if (cachedValue != null) {
                        // If currentText is null or is not a number, such as "abc", the result is
                        // fallbackValue. That value starts at 0, so the next call reloads.
                        currentValue = try {
                            cachedValue.currentText?.toFloat() ?: fallbackValue
                        } catch (e: Exception) {
                            getLogger().debug(StringCipher.decode(byteArrayOf(), 46) + e.message)
                            fallbackValue
                        }

                        // A unit that matches no Decimal, or a null unit, selects THREE_DECIMAL.
                        val decimalUnit = Decimal.values().firstOrNull { it.unit == cachedValue.unit }
                            ?: Decimal.THREE_DECIMAL
                        applyDecimal(decimalUnit)

                        secondaryDefault = try {
                            cachedValue.value?.toFloat() ?: secondaryDefault
                        } catch (e: Exception) {
                            getLogger().debug(StringCipher.decode(byteArrayOf(), 178) + e.message)
                            secondaryDefault
                        }

                        tertiaryDefault = try {
                            cachedValue.minText?.toFloat() ?: tertiaryDefault
                        } catch (e: Exception) {
                            getLogger().debug(StringDecoder.decode(byteArrayOf(), 210) + e.message)
                            tertiaryDefault
                        }

                        // Observers of valueSubject get the value later through postValue, while
                        // the callback gets it directly just below.
                        valueSubject.postValue(currentValue)
                        getLogger().debug(StringDecoder.decode(byteArrayOf(), 101) + currentValue)

                        callback(currentValue)
                    } else {
                        // A null mapping result, like the error handler below, gives
                        // fallbackValue, so every path through the subscription ends in exactly
                        // one callback call.
                        currentValue = fallbackValue
                        callback(currentValue)
                    }
                }, { throwable ->
                    getLogger().error(StringCipher.decode(byteArrayOf(), 77) + throwable.message)
                    currentValue = fallbackValue
                    callback(currentValue)
                })
        )
    }

    // Sources 0-4 use the default mode, source 5 none; others keep the current one
    fun getMode(): RewardMode? {
        when (SourceTracker.source.ordinal) {
            0, 1, 2, 3, 4 -> mode = defaultMode
            5 -> mode = null
        }
        return mode
    }
}
