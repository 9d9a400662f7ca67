package com.vellafen.module.cyleLor

import com.common.core.app.base.helper.StepRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HideLoadingJob(private val fragment: VideoCleanFragment) : StepRunner.Step() {
    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        fragment.hideLoading()
        stepContinuation.resume(true)
    }
}
