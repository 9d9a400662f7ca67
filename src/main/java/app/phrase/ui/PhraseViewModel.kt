package app.phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.base.common.di.component.provider.AppComponents
import app.ui.base.BaseViewModel
import app.timing.model.NamedOption
import app.timing.model.ScheduleEntry
import app.timing.model.StatePair
import app.timing.model.TaggedEntry
import phrase.repository.AwardFragment
import phrase.repository.AwardFragment.AwardCallback
import phrase.repository.ViewModelHolder
import strings.cipher.StringCipher
import app.util.text.format.StringAppender
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import codec.text.TextDecoder

class PhraseViewModel : BaseViewModel(), AwardCallback {

    @Volatile
    private var finishing = false
    private var isAwarded = false

    private val stateLazy = lazy { ViewModelHolder() }

    val phraseData =  MutableLiveData<ScheduleEntry>()
    val awardData =  MutableLiveData<StatePair>()
    val errorData =  MutableLiveData<TaggedEntry>()
    val phraseMode =  MutableLiveData<Int>()
    val finishCount =  MutableLiveData<Int>(PhraseViewModel.initialFlag)

    private val awardFragmentLazy = lazy {
        AwardFragment().apply {
            callback = this@PhraseViewModel
        }
    }

    init {
        store {
            val phrase = PhraseLoadLambda(this).invoke()
            phraseData.value = phrase.state
        }

        store {
            val result = LoadDataCoroutine(this).invoke()
            result.onSuccess {
                phraseData.value = it
                errorData.value = null
            }.onFailure {
                errorData.value = TaggedEntry(it.message)
            }
        }
    }

    override fun finish(amount: Float) {
        Log.i(
            TextDecoder.decode(byteArrayOf(), 175),
            StringCipher.decode(byteArrayOf(), 150) + finishing + TextDecoder.decode(byteArrayOf(), 218) + amount
        )
        store {
            if (amount > 0) {
                phraseMode.value = if (finishing) 1 else 2
                delay(600L / 2)
            }
            if (finishing) {
                store {
                    val result = LoadDataCoroutine(this).invoke()
                    result.onSuccess {
                        phraseData.value = it
                        errorData.value = null
                    }.onFailure {
                        errorData.value = TaggedEntry(it.message)
                    }
                }
                finishCount.value = (finishCount.value ?: 0) + 1
            }
        }
    }

    override fun onRewardResult(f: Float, i: Int, type: GameAwardType) {
        val tag = TextDecoder.decode(byteArrayOf(), 28)
        val builder = StringBuilder()
        builder.append(StringCipher.decode(byteArrayOf(), 61))
        builder.append(f)
        StringAppender.appendDecoded(byteArrayOf(), 254, builder, i)
        Log.i(tag, builder.append(StringCipher.decode(byteArrayOf(), 198)).append(type).toString())
    }

    fun showToast(message: String) {
        Toast.makeText(AppComponents.baseAppComponent.application(), message, Toast.LENGTH_SHORT).show()
    }

    fun findMatchingState(): NamedOption? {
        val data = phraseData.value
        if (data == null) {
            Log.i(StringCipher.decode(byteArrayOf(), 166), TextDecoder.decode(byteArrayOf(), 211))
            return null
        }
        return data.options.firstOrNull { it.label == data.title }
    }

    fun getState(): ViewModelHolder {
        return stateLazy.value
    }

    companion object {
        const val initialFlag = 0

        init {
            TextDecoder.decode(byteArrayOf(), 249)
        }
    }
}
