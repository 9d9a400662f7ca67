/*
 * Abstract binding for the main screen layout. It passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the root ConstraintLayout as a public field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomTab, ConstraintLayout rootLayout, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
