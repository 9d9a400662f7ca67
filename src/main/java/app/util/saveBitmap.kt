/*
 * Saves a bitmap at full JPEG quality. Nothing is written until the Observable is subscribed, and
 * write errors reach onError.
 */
package app.util

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Observable
import java.io.FileOutputStream

/** Writes [bitmap] as a JPEG to [path] and answers the path. */
fun saveBitmap(bitmap: Bitmap, path: String): Observable<String> = Observable.fromCallable {
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    path
}
