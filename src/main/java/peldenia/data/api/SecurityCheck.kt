package peldenia.data.api

import app.ui.transition.StringPair as TextPair
import androidx.core.util.Consumer as Callback

/**
 * @Desc: 监测
 */
interface SecurityCheck {
    suspend fun verify(extraMsg: String, callBack: Callback<TextPair>): Boolean
}
