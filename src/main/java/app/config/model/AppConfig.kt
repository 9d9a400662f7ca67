/*
 * Holds the remote app configuration that Gson fills in. It carries sections tagged with SlotName
 * or SerializedName, string parameters, win messages and ad code settings, and adds a check for
 * whether any core section arrived.
 */
package app.config.model

import app.ad.model.AdCodeIds
import app.ad.model.AdConfig
import app.ad.model.ChannelConfig
import app.ad.model.ChapterConfig
import app.config.model.ad.ExtraConfig
import app.ad.model.ItemGroup
import app.ad.model.SlotName
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AppConfig {

    @SlotName(value = "a")
    val pageConfig: ChannelConfig? = null

    @SlotName(value = "b")
    val extraConfig: ExtraConfig? = null

    @SlotName(value = "c")
    val chapterConfig: ChapterConfig? = null

    @SlotName(value = "d")
    val record: ItemGroup? = null

    @SerializedName("params")
    val params: Map<String, String>? = null

    @SerializedName("winMsg")
    val winMsgs: List<WinMsg>? = null

    @SerializedName("msgCfg")
    val msgConfig: AdConfig? = null

    @SerializedName("novCfg")
    private val novelConfig: AdCodeIds? = null

    /**
     * Only four fields count here, so a config that carries just record, winMsgs, msgConfig or
     * novelConfig still returns false.
     */
    fun hasAnyConfig(): Boolean {
        return extraConfig != null || chapterConfig != null || params != null || pageConfig != null
    }

    /** One entry of the configured flow that a fragment factory turns into a page; [title] names its scene. */
    class NewsItem(val title: String = "")

}
