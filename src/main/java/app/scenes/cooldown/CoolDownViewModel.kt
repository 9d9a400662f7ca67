/*
 * Builds a group of three named suspend steps, each waiting 700 ms and then lowering the shared
 * progress value. Progress starts at a random integer from 24 to 48 when the view model is
 * created.
 */
package app.scenes.cooldown

import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.text.StringHelper
import app.ui.base3.EventViewModel
import app.coroutines.CoroutineRunner
import androidx.lifecycle.MutableLiveData
import codec.text.StringCodec

class CoolDownViewModel : EventViewModel() {

    fun startCountDownTimer(): ItemGroup {
        // Read once, so each step scales this snapshot rather than the previous step's result;
        // with p = 40 the steps set 38, 36 and 34.
        val p = progress.value ?: 0
        val taskData = mutableListOf<NamedSuspendBlock>()
        System.currentTimeMillis()
        val s = StringCodec.decode(byteArrayOf(), 192)
        taskData += NamedSuspendBlock(s) {
            CoroutineRunner.delay(700L)
            progress.value = (p * 0.95f).toInt()
            true
        }
        val e = StringCodec.decode(byteArrayOf(), 42)
        taskData += NamedSuspendBlock(e) {
            CoroutineRunner.delay(700L)
            progress.value = (p * 0.90f).toInt()
            true
        }
        val me = StringHelper.decode(byteArrayOf(), 45)
        taskData += NamedSuspendBlock(me) {
            CoroutineRunner.delay(700L)
            progress.value = (p * 0.85f).toInt()
            true
        }
        return ItemGroup(StringCodec.decode(byteArrayOf(), 230), "", taskData)
    }


    @JvmField
    val progress = MutableLiveData<Int>()

    /**
     * Kotlin runs initializers in textual order, so progress already exists here.
     */
    init {
        progress.value = (24..48).random()
    }
}
