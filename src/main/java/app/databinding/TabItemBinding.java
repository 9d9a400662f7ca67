/*
 * Abstract binding for one tab item layout. It passes the binding component, root and
 * observed-field count to ViewDataBinding and exposes the icon, label, badge text and badge view
 * as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {

    public final TextView badgeText;

    public final View badgeView;

    public final ImageView icon;

    public final TextView label;

    public TabItemBinding(Object bindingComponent, View root, int localFieldCount, TextView badgeText, View badgeView, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
        this.badgeView = badgeView;
        this.icon = icon;
        this.label = label;
    }
}
