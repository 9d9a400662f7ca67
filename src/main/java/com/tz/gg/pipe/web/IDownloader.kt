/*
 * A routed provider contract for starting a download from a URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {
    data class DownloadKey(val code: Int, val name: String)
    fun download(url: String)
}
