package app.events.click;

import android.view.View;

import app.ad.view.model.AdViewData;

/**
 * Forwards click events to the host's click listener, if one is set.
 */
public final class ClickForwarder implements View.OnClickListener {
  public final AdViewData host;

  public ClickForwarder(AdViewData host) {
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
    AdViewData host = this.host;

    View.OnClickListener hostListener = host.getClickListener();
    if (hostListener != null) {
      hostListener.onClick(v);
    }
  }
}
