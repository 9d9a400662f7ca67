/*
 * Loads at most ten hotwords on the IO dispatcher and publishes them to hotwordsSource. Null or
 * empty data gives an empty success, and an exception gives an error.
 */
package app.search.keys.ui

import app.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

suspend fun SearchViewModel.loadSearchKeys() {
    val list = try {
        withContext(Dispatchers.IO) {
            val data = fetchHotwords()
            if(data.isNullOrEmpty()) emptyList()
            else data.take(10) // 最多10条
        }
    } catch (e: Exception) {
        // null marks a failure, unlike an empty list, which still counts as success.
        null
    }
    if (list != null) {
        hotwordsSource.value = Resource.Success(list.toMutableList())
    } else {
        // 已有成功数据时不覆盖为错误
        val current = hotwordsSource.value
        // A failed refresh after an earlier success keeps the old list, so ten loaded hotwords
        // stay visible when a later fetch throws.
        if (current == null || !current.isSuccessNoNull) {
            hotwordsSource.value =
                Resource.Error(StringDecoder.decode(byteArrayOf(), 134), ArrayList())
        }
    }
}
