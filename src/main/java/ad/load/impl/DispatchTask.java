package ad.load.impl;

import androidx.core.util.Consumer;
import app.ad.view.model.AdResult;
import app.ad.slot.AdConfig;
import app.util.text.codec.bytes.ByteStringDecoder;

public final class DispatchTask implements Consumer<AdResult<AdConfig>> {
  public static final DispatchTask INSTANCE = new DispatchTask();

  @Override
  public final void accept(AdResult<AdConfig> result) {
    AdLoader.Companion companion = AdLoader.Companion;
    // Logs the result through the shared logger, leaving the throwable argument at its default.
    DefaultLabel.INSTANCE.info(ByteStringDecoder.decode(
        new byte[] { }, 48
    ), ByteStringDecoder.decode(
        new byte[] { }, 41
    ) + result, null);
  }
}
