/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the mapper that joins the mappers of all modules.
 */
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each added mapper, and the mappers it depends on, in the order they were added. Mappers added
 * by class name are loaded when a lookup first finds no answer; a name whose class is not on the
 * class path is dropped.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private static final String TAG = "MergedDataBinderMapper";

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

    /** Adds a mapper and, once each, the mappers of its dependencies. */
    protected void addMapper(DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        if (mExistingMappers.add(mapperClass)) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Adds a mapper by class name, to load at the first lookup that the loaded mappers don't answer. */
    protected void addMapper(String featureMapper) {
        mFeatureBindingMappers.add(featureMapper);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getLayoutId(tag);
        }
        return 0;
    }

    /**
     * Loads the mappers added by name; true if one was added. The named ones come first, in their order,
     * then the mappers they depend on (several mappers here serve one layout: the order picks the one).
     */
    private boolean loadFeatures() {
        boolean found = false;
        List<DataBinderMapper> loaded = new ArrayList<>();
        for (String mapper : mFeatureBindingMappers) {
            // Each name is removed before its load is tried, so a class missing from the class
            // path is tried once; the library removes a name only after its mapper loads, so it
            // retries a missing one at every miss.
            mFeatureBindingMappers.remove(mapper);
            try {
                Class<?> mapperClass = Class.forName(mapper);
                if (DataBinderMapper.class.isAssignableFrom(mapperClass)
                        && mExistingMappers.add(mapperClass.asSubclass(DataBinderMapper.class))) {
                    DataBinderMapper instance = (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
                    mMappers.add(instance);
                    loaded.add(instance);
                    found = true;
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "unable to load mapper " + mapper + ": not on the class path");
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "unable to load mapper " + mapper, e);
            }
        }
        // The library adds each loaded mapper's dependencies right after that mapper; here they
        // wait until every named one is in.
        for (DataBinderMapper mapper : loaded) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
        return found;
    }
}
