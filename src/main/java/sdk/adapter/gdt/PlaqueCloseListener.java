/*
 * When the plaque view fires its callback, marks the ADParam as opened successfully and then as
 * closed, in that order.
 */
package sdk.adapter.gdt;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativePlaqueView;

public class PlaqueCloseListener implements NativePlaqueView.o0oooo {

  public final ADParam adParam;

  public PlaqueCloseListener(final ADParam adParam) {

    this.adParam = adParam;
  }

  @Override
  public void o0oooo() {
    adParam.openSuccess();
    adParam.setStatusClosed();
  }
}
