/*
 * Renders embedded ads into a host ViewGroup that EmbedAdDisplayAdapter supplies. render first
 * checks that the view's context resolves to a host activity. It then pads inner-embed containers
 * on both sides, builds a placement name and asks AdLoader for a sized ad hosted in the view. Each
 * load result goes to a ClosingConsumer, which closes the given Closeable on click or close and
 * reports show-success and error results as events.
 */
package app.embed.web

import android.view.ViewGroup
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import app.config.model.ConfigKeys
import app.debug.cache.EventDispatcher
import app.common.android.ui.host.lookup.findHostActivity
import ad.load.impl.AdLoader
import app.ui.host.HostFactory
import app.ad.view.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.slot.AdConfig
import androidx.core.util.Consumer
import app.lib.common.base.util.screen.ScreenInfo
import codec.text.StringCodec

internal class EmbedAdRenderer : EmbedAdDisplayAdapter.Renderer {
  /**
   * Keeps the Closeable passed to render for the whole ad lifetime; a null closeable turns click
   * and close into no-ops through the safe call.
   */
  class ClosingConsumer(private val closeable: Closeable?) : Consumer<AdResult<AdConfig>> {
    override fun accept(result: AdResult<AdConfig>) {
      when(result.status) {
        // Click and close both end the embed by closing the resource, and every such result calls
        // close again.
        AdStatus.CLICK, AdStatus.CLOSE -> {
          this.closeable?.close()
        }
        AdStatus.SHOW_SUCCESS -> {
          ConfigKeys.keyAHandle.e(StringCodec.decode(byteArrayOf(), 130))
          // XOR-chained in-place decoding of the event name
          val bytes = byteArrayOf()
          var i = 16
          while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
          }
          bytes[0] = (bytes[0].toInt() xor 138).toByte()
          EventDispatcher.instance.onEvent(String(bytes, Charsets.UTF_8))
        }
        AdStatus.ERROR -> {
          // XOR-chained in-place decoding of the event name
          val bytes = byteArrayOf()
          var i = 17
          while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
          }
          bytes[0] = (bytes[0].toInt() xor 90).toByte()
          EventDispatcher.instance.onEvent(String(bytes, Charsets.UTF_8))
        }
        else -> {

        }
      }
    }
  }

  override fun render(view: ViewGroup, closeable: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
    val context = view.context
    // With no host activity the context's class name is logged and no ad is loaded, so the view
    // stays empty.
    findHostActivity(context) ?: run {
      ConfigKeys.keyAHandle.e("${StringCodec.decode(byteArrayOf(), 8)}${view.context?.javaClass?.name}")
      return
    }

    // Only inner embeds get side padding; bottom boxes keep their existing padding.
    if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
      view.setPadding(ScreenInfo.sidePadding(), 0, ScreenInfo.sidePadding(), 0)
    }
    // XOR-chained in-place decoding of the placement string
    val bytes = byteArrayOf()
    var i = 8
    while (i >= 1) {
      bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
      i--
    }
    bytes[0] = (bytes[0].toInt() xor 226).toByte()
    val placement = String(bytes, Charsets.UTF_8)
    // A new consumer is made per render, so each load closes only its own closeable.
    AdLoader.instance.loadSized(placement, HostFactory.create(view), onResult = ClosingConsumer(closeable))
  }
}
