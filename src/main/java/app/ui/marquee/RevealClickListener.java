/*
 * Click handler that puts an ExpandablePanel into its expanded state by setting its flag and
 * changing which of its views are shown.
 */
package app.ui.marquee;

import android.view.View;

public class RevealClickListener implements View.OnClickListener {
    public final ExpandablePanel panel;

    public RevealClickListener(ExpandablePanel expandablePanel) {
        this.panel = expandablePanel;
    }

    @Override
    public void onClick(View view) {
        ExpandablePanel expandablePanel = this.panel;
        expandablePanel.expanded = true;
        expandablePanel.expandedView.setVisibility(View.VISIBLE);
        this.panel.revealedView.setVisibility(View.VISIBLE);
        // GONE, unlike INVISIBLE, also removes the hidden view from layout, so it takes no space.
        this.panel.hiddenView.setVisibility(View.GONE);
        // The marquee is turned on in the same click.
        this.panel.marqueeView.setMarqueeVisible(true);
    }
}
