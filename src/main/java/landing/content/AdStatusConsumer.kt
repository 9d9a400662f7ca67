/*
 * Casts each accepted value to AdStatus and then discards it. A null or non-AdStatus argument
 * makes the cast throw.
 */
package landing.content

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : Consumer<Any> {
    override fun accept(t: Any?) {
        //仅做类型转换，不做其他处理
        val status = t as AdStatus
    }
}
