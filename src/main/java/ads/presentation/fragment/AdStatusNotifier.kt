package ads.presentation.fragment

import ads.presentation.core.data.remote.items.AdItem
import androidx.lifecycle.MutableLiveData

/** Tells the ad pages which queued item ([WorkQueue.process]) is to be shown next. */
object AdStatusNotifier {

    @JvmStatic
    val continuation = Channel()

    class Channel {
        private val items = MutableLiveData<AdItem>()

        fun notifyStatus(item: AdItem) = items.postValue(item)
    }
}
