/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the base class of the DataBinderMapperImpl classes that each module's data-binding compiler writes.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Makes the binding of a layout that its module owns. */
public abstract class DataBinderMapper {

    /** The binding of {@code layoutId} for its inflated root, or null if the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding of {@code layoutId} (a merge layout) for its roots, or null if the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id of a root's tag, or 0 if the tag names no layout of this module. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
