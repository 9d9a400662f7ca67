package peldenia.data.api

import app.parcel.model.TextPair
import lib.callback.Callback

/**
 * @Desc: 监测
 */
interface SecurityCheck {
    suspend fun verify(extraMsg: String, callBack: Callback.BooleanResumeConsumer<TextPair>): Boolean
}
