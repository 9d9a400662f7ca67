/*
 * On subscription, deletes any file at filePath, writes the bitmap there as PNG and emits filePath
 * through onNext, all on the subscribing thread.
 */
package app.wechat.login

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

/**
 * 位图保存器
 * 将Bitmap保存为PNG文件
 *
 * @property filePath 保存路径
 * @property bitmap 要保存的位图
 */
class BitmapSaver(
    val filePath: String,
    val bitmap: Bitmap
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        // 删除已存在的文件
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }

        // 保存为PNG格式，质量90%
        val out = FileOutputStream(file)
        // PNG is lossless, so Android ignores the 90 quality value; after a successful write the
        // bitmap is recycled and can no longer be drawn.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
            out.flush()
            out.close()
            bitmap.recycle()  // 回收位图内存
        }

        emitter.onNext(filePath)
    }
}
