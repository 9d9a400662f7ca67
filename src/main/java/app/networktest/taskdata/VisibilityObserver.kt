/*
 * Observes a Boolean and updates the tip view reached through holder.logInfo().watchTip.
 */
package app.networktest.taskdata

import app.text.StringHelper
import support.lifecycle.LiveDataObserver

class VisibilityObserver<T>(val holder: ContinuationResumeLambda) : LiveDataObserver {
    override fun onChanged(obj: Any?) {
        // The cast throws on null or non-Boolean values.
        val isGameTask = obj as Boolean

        if (StringHelper.checkValue(byteArrayOf(), 40, isGameTask)) {
            val textView = holder.logInfo().watchTip.tipText
            StringHelper.applyValue(byteArrayOf(), 75, textView, 0)
        } else if (holder.logInfo().watchTip.tipText.visibility == 0) {
            holder.logInfo().watchTip.root.setVisibility(4)
        }
    }
}
