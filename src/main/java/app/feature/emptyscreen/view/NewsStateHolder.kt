package app.feature.emptyscreen.view

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData as LiveDataBase

object NewsStateHolder {
    var newsState = LiveDataBase<NewsState>()

    fun updateNewsState(state: NewsState){
        if(newsState.value==null||newsState.value==NewsState.EMPTY){
            newsState.value = state
        }
    }
}
