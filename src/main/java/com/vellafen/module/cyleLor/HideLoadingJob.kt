/*
 * A step that hides the fragment's loading indicator and then resumes with true at once, without
 * launching a coroutine.
 */
package com.vellafen.module.cyleLor

import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HideLoadingJob(private val fragment: VideoCleanFragment) : StepRunner.Step() {
    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        fragment.hideLoading()
        // The step resumes synchronously inside suspendCoroutine, so the sequence moves on right
        // away.
        stepContinuation.resume(true)
    }
}
