/*
 * Builds a fragment factory whose create step runs the shared WorkQueue and then fails every time,
 * and whose reset puts a launcher into single-top mode without clearing the task above it.
 */
package app.fragment.host.impl

import androidx.fragment.app.Fragment

import com.tz.gg.pipe.AdsException

import app.fragment.host.FragmentFactory
import app.fragment.host.HandlerFactory
import ads.presentation.fragment.WorkQueue
import app.launch.intent.ActivityLauncher
import app.config.model.AppConfig
import app.web.event.VoidCallback
import lib.strings.StringDecoder

class AdsFragmentFactory(flowRequest: HandlerFactory.FlowRequest) : FragmentFactory {

    /**
     * This never returns a fragment: WorkQueue.process() runs first, then an AdsException with
     * code 63 is thrown, so callers must be ready for the failure.
     */
    override fun createFragment(item: AppConfig.NewsItem, callback: VoidCallback): Fragment {
        WorkQueue.process()
        throw AdsException(63, StringDecoder.decode(byteArrayOf(), 183))
    }

    override fun reset(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.singleTop = true
    }

}
