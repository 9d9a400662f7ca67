/*
 * Adapts a Consumer callback so that the tagged item list it receives resumes a waiting coroutine.
 */
package app.ad.cpu.listener

import androidx.core.util.Consumer
import api.model.TaggedValue
import app.ui.transition.ShareItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 把回调收到的结果交给挂起中的协程继续执行。
 */
class ResultCallback<T>(
    private val continuation: Continuation<TaggedValue<List<ShareItem>>>,
) : Consumer<TaggedValue<List<ShareItem>>> {
    override fun accept(each: TaggedValue<List<ShareItem>>) {
        // The value is passed on unchanged, and the suspended caller continues with it as its
        // result.
        continuation.resume(each)
    }
}
