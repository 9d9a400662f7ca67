/*
 * Registers the lock-screen module under a router path and gives the host access to its settings
 * and on/off switch. init installs the feed factory and the container's fragment factory once a
 * usable context arrives. setEnabled writes a boolean to the shared Switches store, but isEnabled
 * reads LockManager.enabled, so what is read back comes from LockManager, not directly from that
 * write.
 */
package app.cache

import android.content.Context
import app.activity.AdFragmentFactory
import app.ui.container.ContainerFragment
import app.feed.config.FeedRegistry
import app.watch.Watcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL
import common.storage.Switches

@Route(path = "/kls/kl")
class LockScreenModule : KL {

    override fun init(context: Context?) {
        // If either the context or its application context is null, init returns without
        // installing either factory.
        if (context != null) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                // 注入 FEED 工厂
                FeedRegistry.cache = OptionsFactory()
                // the lock screen's news container makes its pages here
                ContainerFragment.getInstance().value = AdFragmentFactory()
            }
        }
    }

    /**
     * Returns the watcher held by LockManager, shared rather than created per call.
     */
    override fun getSettings(): Watcher {
        return LockManager.watcher
    }

    override fun setEnabled(enabled: Boolean) {
        val switches = Switches.shared
        // decodes the switch key in place
        val bs = byteArrayOf()
        var i1 = 11
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (60 xor bs[0].toInt()).toByte()
        switches.putBoolean(String(bs, Charsets.UTF_8), enabled)
    }

    override fun isEnabled(): Boolean {
        return LockManager.enabled
    }
}
