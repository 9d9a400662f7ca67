/*
 * Builds the parameters for an online config request (a debug or release build value, client
 * version and channel, and a user-activity value) and then runs ConfigRequestLambda with them on
 * the IO dispatcher.
 */
package app.config.model

import codec.text.TextDecoder
import com.app.core.feature.AppInfo
import app.launcher.base.DebugSettings as BuildEnv
import com.app.core.feature.user.UserStatus
import lib.strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 组装在线配置参数，然后切到 IO 调度器继续处理
 */
class OnlineConfigReportLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val buildValue = if (BuildEnv.isDebug())
            TextDecoder.decode(byteArrayOf(), 128)
        else
            TextDecoder.decode(byteArrayOf(), 61)
        val params = ParamUtils.newPairList()

        // 从后往前逐字节异或，还原参数键
        val keyBytes = byteArrayOf()
        // Walks from index 6 down to 1, XORing each byte with the one before it; going backward
        // means each step reads a byte not yet changed, so [a, b] becomes [a, b xor a] before byte
        // 0 gets its own XOR.
        var index = 6
        while (index >= 1) {
            val previous = index - 1
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[previous].toInt()).toByte()
            index = previous
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 12).toByte()
        val key = String(keyBytes, Charsets.UTF_8)
        params.add(Pair(key, buildValue))

        val clientInfo = AppInfo.clientInfo
        params.add(Pair(TextDecoder.decode(byteArrayOf(), 85), clientInfo.version))
        params.add(Pair(TextDecoder.decode(byteArrayOf(), 59), clientInfo.channel))

        val userKey = TextDecoder.decode(byteArrayOf(), 72)
        val userValue = if (UserStatus.isActive())
            StringDecoder.decode(byteArrayOf(), 131)
        else
            StringDecoder.decode(byteArrayOf(), 96)
        params.add(Pair(userKey, userValue))

        // The map travels in an ObjectRef, the holder type ConfigResultHandler also takes, so
        // later steps share one reference.
        val paramsRef = Ref.ObjectRef<Any?>()
        paramsRef.element = ParamUtils.toParamMap(params)
        // withContext suspends this coroutine until ConfigRequestLambda finishes on the IO
        // dispatcher.
        withContext(Dispatchers.IO, ConfigRequestLambda(paramsRef))
    }
}
