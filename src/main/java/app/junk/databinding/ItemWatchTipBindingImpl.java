/*
 * A concrete binding that looks up the container, icon and tip views by id and hands them to the
 * parent binding.
 */
package app.junk.databinding;

import android.view.View;

import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout cleanupx_tools_item_menu: a toolbox item's icon and name on its coloured tile. */
public class ItemWatchTipBindingImpl extends ItemWatchTipBinding {

    /**
     * The fourth view argument is always null.
     */
    public ItemWatchTipBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
            root.findViewById(R.id.tools_item_container),
            root.findViewById(R.id.tools_item_icon),
            root.findViewById(R.id.tools_item_tip),
            null);
    }
}
