/*
 * Click-listener extensions that pass only the first click in each 500 ms window, so a quick
 * double tap fires once.
 */
package app.permission.request

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

fun View.setDebouncedClickListener(onClick: View.OnClickListener) {
    clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(
            { onClick.onClick(this) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
}

/**
 * Uses the same throttling, but takes a Kotlin lambda; stream errors go to RxJava's missing-error
 * handler.
 */
fun View.setDebouncedClickAction(onClick: (View) -> Unit) {
    clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(
            { onClick(this) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
}
