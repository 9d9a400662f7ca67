/*
 * Abstract base for the progress panel binding. Its constructor takes five views and passes the
 * binding component, root and field count to ViewDataBinding. Of those five views, only the
 * progress bar is kept, as the public progressBar field.
 */
package app.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView btnTemp,
                                  ImageView logo,
                                  TextView text,
                                  ProgressBar progressBar,
                                  TextView textMd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
