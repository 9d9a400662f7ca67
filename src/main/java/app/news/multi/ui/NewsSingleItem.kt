/*
 * Holds a news list state plus type, category and a page callback for one news item view. When the
 * view model is cleared with type 0, it passes null to NewsCacheManager.load.
 */
package app.news.multi.ui

import api.base.ApiViewModel
import api.model.TaggedValue
import app.news.cache.NewsCacheManager
import app.ui.transition.LifecycleCallbacks
import app.ui.transition.StringPair
import androidx.lifecycle.MutableLiveData
import news.cache.StringTable

class NewsSingleItem(private val repository: StringTable) : ApiViewModel() {

    companion object {
        private val TAG = ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 73)
    }

    val newsState = MutableLiveData<TaggedValue<List<StringPair>>>()

    /**
     * Defaults to -1, so onCleared does nothing until a caller sets type to 0.
     */
    var type = -1

    var category = ""
    var newsPage: LifecycleCallbacks? = null

    override fun onCleared() {
        // Type 0 releases the cache manager's pending callback
        if (type == 0) {
            NewsCacheManager.getInstance().load(null)
        }
    }
}
