package com.tz.gg.zz.lock.empty

/** The state of the news on the lock screens: none yet, loading, or loaded (ordinal 2, when the page goes on), or failed (the feed list's presenter). */
enum class NewsState { EMPTY, LOADING, LOADED, ERROR }
