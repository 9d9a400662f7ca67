/*
 * Action that moves one popped queue value into the page loader's pageNumber.
 */
package app.ad.ui

import io.reactivex.rxjava3.functions.Action

class StackDrainTask(val owner: PageLoader) : Action {
    override fun run() {
        val buffer = owner

        val value = validateAndCleanup(buffer)
        // 只有当 value 存在时才更新
        value?.let {
            buffer.pageNumber.value = it
        }
    }

    /**
     * 从栈中弹出一个值；栈为空、弹出失败或值为负时返回 null
     */
    private fun validateAndCleanup(buffer: PageLoader): Int? {
        val items = buffer.queue.items
        // -1 stands for no value; popping 3 sets pageNumber to 3, while popping -2 removes it yet
        // leaves pageNumber unchanged.
        var value = -1
        if (!items.isEmpty()) {
            try {
                value = (items.pop() as Number).toInt()
            } catch (e: Exception) {
            }
        }
        return value.takeIf { it >= 0 }
    }
}
