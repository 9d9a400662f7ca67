/*
 * Declares one suspending check that takes a message and a text-pair consumer and returns a
 * Boolean.
 */
package peldenia.data.api

import app.ui.transition.StringPair as TextPair
import androidx.core.util.Consumer

/**
 * @Desc: 监测
 */
interface SecurityCheck {
    suspend fun verify(extraMsg: String, callBack: Consumer<TextPair>): Boolean
}
