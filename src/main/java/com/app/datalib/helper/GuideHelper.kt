/*
 * Launches a coroutine in the given scope that checks the view every 50 ms until it has a width or
 * height above zero, then runs the callback. If three seconds pass first, the callback is skipped.
 */
package com.app.datalib.helper

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.lookup.EncodedStringLookup

object GuideHelper {

    private val TAG = EncodedStringLookup.decode(byteArrayOf(), 223)

    fun showGuide(scope: CoroutineScope, view: View, onShow: () -> Unit) {
        scope.launch {
            var isGuide = false
            // 最多轮询 3 秒（3000ms），防止无限死循环
            val startTime = System.currentTimeMillis()
            val timeoutThreshold = 3000L

            while (isGuide.not()) {
                // 超时判断：超过 3 秒直接打断循环，结束等待
                if (System.currentTimeMillis() - startTime >= timeoutThreshold) {
                    break
                }
                // Either size counts, so a view 0 wide and 40 high already passes.
                isGuide = view.width > 0 || view.height > 0
                if (isGuide.not()) {
                    // 视图绘制未完成，短暂让出线程重试
                    delay(50)
                }
            }
            // 视图已准备好才执行回调，超时则不执行
            if (isGuide) {
                onShow.invoke()
            }
        }
    }
}
