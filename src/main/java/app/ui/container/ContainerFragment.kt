/*
 * A singleton that forwards ContainerView calls to the value held by its Box base and logs each
 * call through DefaultTitleProvider. If no value is set, createFragment logs an error and returns
 * null, and checkReady logs an error and reports false.
 */
package app.ui.container

import androidx.fragment.app.Fragment
import lib.strings.StringDecoder
import app.net.api.Box
import androidx.core.util.Consumer
import strings.lookup.EncodedStringLookup

/**
 * The private constructor leaves the lazy holder below as the only way to get an instance.
 */
class ContainerFragment private constructor() : Box<ContainerView>(), ContainerView {
    companion object {
        private val singletonHolder = lazy { ContainerFragment() }  // Delegate instance holder
        fun getInstance(): ContainerFragment = singletonHolder.value  // Initialize singleton
        fun instance(): ContainerFragment = getInstance()
        private val TAG = StringDecoder.decode(byteArrayOf(), 199)
    }

    override fun createFragment(position: Int, fragTag: String): Fragment? {
        DefaultTitleProvider.info(EncodedStringLookup.decode(byteArrayOf(), 53),
            StringDecoder.decode(byteArrayOf(), 153) + position);
        if (value != null) return value!!.createFragment(position, fragTag)
        else {
            DefaultTitleProvider.error(EncodedStringLookup.decode(byteArrayOf(), 152), EncodedStringLookup.decode(byteArrayOf(), 164));
            return null
        }
    }

    override fun checkReady(readyNotifier: Consumer<Boolean>) {
        DefaultTitleProvider.info(EncodedStringLookup.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 132))
        if (value != null) value!!.checkReady(readyNotifier)
        else {
            DefaultTitleProvider.error(StringDecoder.decode(byteArrayOf(), 19), EncodedStringLookup.decode(byteArrayOf(), 151))
            // Answering false here means a caller waiting on readyNotifier still gets a result
            // when nothing is attached.
            readyNotifier.accept(false)
        }
    }
}
