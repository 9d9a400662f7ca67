/*
 * Abstract base for the ad picture binding; it passes the binding component, root view and local
 * field count up to ViewDataBinding.
 */
package app.ad.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAdBinding extends ViewDataBinding {
    public BaseAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView adPic) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
