package com.tz.gg.pipe

/** A failure of the ad pipeline with its [code]: a limit that holds an ad back, a page that can't be made. */
class AdsException(val code: Int, message: String) : RuntimeException(message)
