package com.tz.gg.zz.nfs

import android.content.Context
import app.ad.ui.PlaceholderBase
import app.ad.ui.SecureStorage

class DefaultDiskKvFactory(context: Context) : PlaceholderBase() {
    private val context: Context = context
    private val fileKv: Lazy<FileDiskKv> = lazy {
        FileDiskKv(context)
    }
    private val providerLazy: Lazy<SecureStorage> = lazy {
        SecureStorage()
    }

    /** The store that the news feed keeps its cached lists in. */
    fun provide(): SecureStorage = providerLazy.value
}
