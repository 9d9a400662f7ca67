/*
 * Builds the phone-acceleration scene: a landing card whose headline shows how full external
 * storage is, plus a group of three timed steps that start cleaning jobs and refresh the card's
 * subtitle. The storage percentage is read once when the object is created and reused for the card
 * text. The steps share one running total that the job callbacks add to, and refreshTask writes it
 * into the subtitle of the SceneItem returned by getSceneInfo.
 */
package app.scene.wifi

import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.junk.executor.JunkExecutor as JunkCleaner
import app.dispatch.TaskDispatcher
import app.apk.scan2.ApkFileScanner
import app.apk.scan2.InstalledAppLoader
import app.storage.ScopeLauncher
import app.lib.scenes.R
import app.cache.scene.network.NetworkManager
import app.scenes.landing.BaseSceneLanding
import app.parcel.model.ConnectionConfig
import app.parcel.model.Coordinate
import app.parcel.model.ItemGroup
import app.parcel.model.NamedSuspendBlock
import app.parcel.model.SceneItem
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.scenes.ScenesManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * 手机加速场景。
 */
class SpeedTaskScenes : BaseSceneLanding() {
    /**
     * Computed once at construction, so the card keeps showing the usage from that moment even if
     * storage changes later.
     */
    private val storagePercent: String = getStoragePercent()

    /**
     * Appends to whatever list the base class returns; since it is a list, an id already present
     * there ends up twice.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val ids = super.getExcludedSceneIds()
        ids.addAll(
            listOf(
                1,
                8,
                10,
                16
            )
        )
        return ids
    }

    override fun newSceneInfo(): SceneItem {
        // The percent is the suffix of srcString, so indexOf below finds it unless the leading
        // text already contains the same characters, in which case the first match is styled.
        val srcString = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 229) + storagePercent
        val spanStr = storagePercent.toString()
        val foregroundColor =
            Color.parseColor(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 50))
        //SpannableString 可操作颜色、字体等
        val dstString =
            SpannableString(srcString)

        // Color.parseColor throws on text it cannot parse; a result of 0 means fully transparent
        // black, and the text is then left unstyled.
        if (foregroundColor != 0) {
            val start = srcString.indexOf(spanStr)
            if (start >= 0) {
                val end = spanStr.length + start
                // Example: with a 10-character prefix and "63.25%", start is 10 and end 16; the
                // span is 30 dip, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                dstString.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                dstString.setSpan(ForegroundColorSpan(foregroundColor), start, spanStr.length + start, 33)
                dstString.setSpan(StyleSpan(Typeface.BOLD), start, spanStr.length + start, 33)
            }
        }
        return SceneItem(
            1,
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 95),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 73),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 42),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 118),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 146),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 13),
            "",
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 196),
            dstString = dstString
        )
    }

    override fun createSceneInfo(): ConnectionConfig {
        return ConnectionConfig(
            "",
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 128),
            null,
            Coordinate(0, 60),
            Coordinate(60, 117)
        )
    }

    /**
     * totalCost is a local captured by every step's lambda and each callback, so all of them read
     * and add to the same variable.
     */
    override fun getFragmentHost(): ItemGroup {
        val connectInfo: ConnectInfo? = NetworkManager.instance.connectInfoLiveData.value
        // 累计各清理任务返回的数值，用于刷新副标题
        var totalCost = 0L
        val tasks = mutableListOf<NamedSuspendBlock>()
        tasks.add(
            NamedSuspendBlock(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 212)) {
                // The cleaning job runs in its own launched coroutine; the step does not wait for
                // it and reports success after the fixed one-second delay.
                ScopeLauncher.launch {
                    val builder = JunkCleaner.Builder()
                    builder.setCode(1)
                    builder.setEntries(mutableListOf(InstalledAppLoader()))
                    builder.listener = null
                    TaskDispatcher.instance.enqueue(JunkCleaner(builder)) { result ->
                        totalCost += result.endMillis
                    }
                    // Passes totalCost as read right after enqueue returns, so any amount a
                    // callback adds later only appears on a later refresh.
                    refreshTask(totalCost)
                }
                delay(1000)
                return@NamedSuspendBlock true
            }
        )
        tasks.add(
            NamedSuspendBlock(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 239)) {
                // This step starts no job; it only re-renders the subtitle from the current total.
                refreshTask(totalCost)
                delay(1000)
                return@NamedSuspendBlock true
            }
        )

        tasks.add(
            NamedSuspendBlock(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 10)) {
                // Same pattern as the first step, but with code 8 and an ApkFileScanner entry
                // instead of InstalledAppLoader.
                ScopeLauncher.launch {
                    val builder = JunkCleaner.Builder()
                    builder.setCode(8)
                    builder.setEntries(mutableListOf(ApkFileScanner()))
                    builder.listener = null
                    TaskDispatcher.instance.enqueue(JunkCleaner(builder)) { result ->
                        totalCost += result.endMillis

                    }
                    refreshTask(totalCost)
                }
                delay(1000)
                return@NamedSuspendBlock true
            }
        )

        return ItemGroup(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 4),
            "",
            tasks
        )
    }

    private fun refreshTask(totalCost: Long) {
        // When isIgnoreSpeedUp is true, fixed text replaces the figure; otherwise the total is
        // formatted with a random value from 400 to 700 inclusive, drawn anew on each call.
        getSceneInfo().subtitle = if (ScenesManager.instance.isIgnoreSpeedUp()) {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 101)
        } else {
            formatSizeText(totalCost, (400L..700L).random(Random))
        }
    }

    override fun getIconResId(): Int {
        return R.drawable.ic__mobilacceleration_function
    }

    /**
     * Used share is 1 minus available/total blocks. Example: 1000 blocks with 400 available gives
     * 0.6, so "60.0%"; 63.257 is cut down to "63.25%". If the total is 0, the division gives NaN
     * and the BigDecimal constructor throws.
     */
    private fun getStoragePercent(): String {
        val path = Environment.getExternalStorageDirectory()
            .path
        val statFs = StatFs(path)
        val total = statFs.blockCount.toLong()
        val available = statFs.availableBlocks.toLong()
        val blockSize = statFs.blockSize.toDouble()
        val sizeTotal = total * blockSize
        val left = available * blockSize
        val percent = 1 - left / sizeTotal;
        val percent1 = BigDecimal(percent * 100).setScale(2, RoundingMode.DOWN).toDouble();
        return percent1.toString() + "%"
    }
}
