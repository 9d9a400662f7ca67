/*
 * Holds one app-wide LiveData of NewsState that accepts a new state only while it is unset or
 * EMPTY.
 */
package app.feature.emptyscreen.view

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData

object NewsStateHolder {
    var newsState = MutableLiveData<NewsState>()

    fun updateNewsState(state: NewsState){
        // After EMPTY then LOADED-like non-empty state, later updates are ignored; assigning value
        // directly requires the main thread.
        if(newsState.value==null||newsState.value==NewsState.EMPTY){
            newsState.value = state
        }
    }
}
