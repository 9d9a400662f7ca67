/*
 * A step that sets the loading text on the main thread, holds for one second, and then resumes
 * with true so the next step can run.
 */
package com.vellafen.module.cyleLor

import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import app.util.text.codec.TextCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DelayedFinishJob(private val fragment: VideoCleanFragment) : StepRunner.Step() {
    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        // 在主线程刷新loading文案，等待1s后进入下一步
        fragment.viewScope.launch {
            // Showing the loading text touches views, so it is done on Main before the one-second
            // delay begins.
            withContext(Dispatchers.Main) {
                fragment.showLoading(TextCodec.decode(byteArrayOf(), 68))
            }
            delay(1000)
            // The delay only paces the sequence, and the result is always true.
            stepContinuation.resume(true)
        }
    }
}
