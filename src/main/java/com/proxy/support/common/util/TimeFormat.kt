package com.proxy.support.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** This time as "yyyy-MM-dd HH:mm:ss" (the log lines' form). */
fun Calendar.formatTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time)
