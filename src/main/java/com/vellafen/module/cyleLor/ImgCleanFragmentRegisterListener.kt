/*
 * Handles a click by logging an event tagged with the fragment's mode and showing a loading view
 * that outside touches can't dismiss. It then queues three steps on a StepRunner and starts it on
 * the fragment's scope. The steps copy each selected entry's category into the image gallery, show
 * a second loading message, and hide the loading view. Each step suspends in suspendCoroutine
 * until its wrapped continuation is resumed with true.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.context.AppContext
import app.clean.document.ui.ImgCleanFragment
import app.hotspot.selection.SelectionStore
import app.download.tracking.EventTracker
import app.media.mediastore.ImageMediaStore
import common.ui.frame.page.fragment.runner.AdLoadContinuation as StepRunner
import app.clean.document.ui.mode
import codec.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ImgCleanFragmentRegisterListener(private val imgCleanFragment: ImgCleanFragment) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        val list = SelectionStore.instance.selected
        // An empty selection returns before any event, loading view or step is started.
        if (list.isEmpty()) {
            return
        }
        val entryMode = ImgCleanFragment.modelOf(imgCleanFragment).mode
        EventTracker.instance.logEvent(
            StringDecoder.decode(byteArrayOf(), 133),
            when (entryMode) {
                2 -> StringDecoder.decode(byteArrayOf(), 1)
                4 -> StringDecoder.decode(byteArrayOf(), 53)
                else -> TextDecoder.decode(byteArrayOf(), 155)
            }
        )
        imgCleanFragment.showLoading(StringDecoder.decode(byteArrayOf(), 214))
        // Keeps the user from dismissing the loading view while the steps run.
        imgCleanFragment.setCanceledOnTouchOutside(false)
        val scope = imgCleanFragment.scope
        val runner = StepRunner(null)
        runner.add(object : StepRunner.Step() {
            override suspend fun run() = suspendCoroutine<Boolean> { continuation ->
                val next = StepRunner.StepContinuation(continuation)
                this@ImgCleanFragmentRegisterListener.imgCleanFragment.viewScope.launch(Dispatchers.IO) {
                    for (selectedEnt in list) {
                        // A null category throws here inside the IO coroutine, and the step's
                        // resume below is then never reached.
                        ImageMediaStore().addImageToGallery(AppContext.getApplicationContext(), selectedEnt.category!!)
                    }
                    // The 2000 ms pause keeps the first loading message on screen before the step
                    // resumes.
                    delay(2000)
                    next.resume(true)
                }
            }
        })
        runner.add(object : StepRunner.Step() {
            override suspend fun run() = suspendCoroutine<Boolean> { continuation ->
                val next = StepRunner.StepContinuation(continuation)
                this@ImgCleanFragmentRegisterListener.imgCleanFragment.viewScope.launch {
                    // showLoading changes views, so this call switches to the Main dispatcher.
                    withContext(Dispatchers.Main) {
                        this@ImgCleanFragmentRegisterListener.imgCleanFragment.showLoading(StringDecoder.decode(byteArrayOf(), 191))
                    }
                    delay(1000)
                    next.resume(true)
                }
            }
        })
        runner.add(object : StepRunner.Step() {
            override suspend fun run() = suspendCoroutine<Boolean> { continuation ->
                val next = StepRunner.StepContinuation(continuation)
                // This step launches no coroutine: it hides the loading view and resumes at once.
                this@ImgCleanFragmentRegisterListener.imgCleanFragment.hideLoading()
                next.resume(true)
            }
        })
        // onClick returns right after this launch, and the steps run later on the fragment's
        // scope.
        scope.launch {
            runner.run()
        }
    }
}
