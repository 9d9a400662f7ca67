package app.ad.cpu.listener

import app.ui.transition.ShareItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The articles that [WriteToCacheAction] wrote for [key], read back from their cache file. */
fun News360Repository.readFromCache(key: String): List<ShareItem>? =
    Gson().fromJson(getCacheFile(key).readText(), object : TypeToken<List<ShareItem>>() {}.type)
