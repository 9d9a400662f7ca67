package com.app.feature.util

import android.content.Context
import app.device.info.SystemServiceHelper

/** The notification actions' call of [SystemServiceHelper.invokeService] on the receiving context. */
fun Context.invokeService() = SystemServiceHelper.invokeService(this)
