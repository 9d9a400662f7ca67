package com.tz.gg.zz.lock.empty

/** The state of the news on the lock screens: none yet, loading, or loaded (ordinal 2, when the page goes on). */
enum class NewsState { EMPTY, LOADING, LOADED }
