/*
 * Starts or clears one download, depending on the id it is called with. An empty id enqueues a
 * system DownloadManager download into the public Downloads folder, stores the returned id under
 * the task name in DownloadUtils.taskIds, logs it and shows a toast. An id that parses to a
 * positive number is mapped back to its key through DownloadHost.findKey, and that record is
 * removed. Any other id is only logged as an error.
 */
package app.download.service

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.base.common.net.download.util.DownloadUtils
import strings.cipher.StringCipher
import guard.strings.StringVault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be called like a lambda, as DownloaderService does with
 * DownloadTask(url, key)(it).
 */
class DownloadTask(private val url: String, private val taskName: String) : Function1<String, Unit> {

    override operator fun invoke(id: String){
        if (id.isEmpty()){
            // 尚无任务记录，启动下载
            // 取链接中的文件名
            val fileName = DownloadHost.fileName(url)
            // 文件夹
            val desFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            if (!desFile.exists())
                desFile.mkdirs()
            // 启动下载
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)//设置可用的网络类型
                .setTitle(StringCipher.decode(byteArrayOf(), 38) + taskName + "]")//设置通知栏标题
                .setDescription(StringVault.reveal(byteArrayOf(), 57))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName) // 设置保存的文件名

            // 记录下载任务
            val ids: Long = DownloadHost.downloadManager.enqueue(downloadRequest)
            // This replaces any id already stored under taskName, and keeps it as a decimal
            // string, the same form the else branch parses back with toLongOrNull.
            DownloadUtils.taskIds.value[taskName] = ids.toString()

            // 记录日志
            DownloadHost.logger.info(StringCipher.decode(byteArrayOf(), 200) + taskName
                    + StringCipher.decode(byteArrayOf(), 117) + url
                    + StringCipher.decode(byteArrayOf(), 207) + ids)

            // The toast has to be shown from the main thread, because invoke runs on whatever
            // thread delivers the id; this GlobalScope coroutine is not tied to any lifecycle.
            GlobalScope.launch(Dispatchers.Main){
                Toast.makeText(DownloadHost.context, StringCipher.decode(byteArrayOf(), 7), Toast.LENGTH_SHORT).show()
            }

        }else{
            // 删除本次下载的任务数据
            val ids: Long? = id.toLongOrNull()
            // For example, "42" passes and is removed, "abc" gives null, and "0" or "-3" fail the
            // positive check, so those last three only reach the error log.
            if (ids != null && ids > 0){

                // The key comes from the numeric id, not from taskName.
                val taskKey = DownloadHost.findKey(ids)
                DownloadHost.logger.debug(StringVault.reveal(byteArrayOf(), 214) + taskKey
                        + StringCipher.decode(byteArrayOf(), 27) + taskName
                        + StringCipher.decode(byteArrayOf(), 30) + url
                        + StringCipher.decode(byteArrayOf(), 178) + id)

                DownloadHost.remove(taskKey)

            }else{
                DownloadHost.logger.error(StringCipher.decode(byteArrayOf(), 222) + taskName
                        + StringVault.reveal(byteArrayOf(), 202) + url
                        + StringVault.reveal(byteArrayOf(), 34) + id)
            }
        }

    }

}
