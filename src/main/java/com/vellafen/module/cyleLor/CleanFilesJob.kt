/*
 * A step that deletes the files behind the given entries on the IO dispatcher, waits two seconds,
 * and then reports success so the sequence can go on.
 */
package com.vellafen.module.cyleLor

import api.model.FeedEntry
import app.storage.FileHelper
import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CleanFilesJob(
    private val fragment: VideoCleanFragment,
    private val items: ArrayList<FeedEntry>
) : StepRunner.Step() {
    /**
     * The step suspends here until the coroutine launched in the fragment's viewScope resumes it.
     * That coroutine only ever resumes with true.
     */
    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
        val stepContinuation = StepRunner.StepContinuation(continuation)
        // 在IO线程删除文件，等待2s后进入下一步
        fragment.viewScope.launch(Dispatchers.IO) {
            items.forEach {
                // Each entry's category value is what gets passed to FileHelper.delete.
                FileHelper.delete(it.category)
            }
            delay(2000)
            stepContinuation.resume(true)
        }
    }
}
