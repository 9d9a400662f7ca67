/*
 * Maps two container-page layouts to their binding classes. getDataBinder turns a layout id into a
 * small internal index through a sparse array, checks the root's tag and builds the matching
 * binding. getLayoutId maps that tag string back to the layout id. Ids and tags this mapper does
 * not know give null or 0.
 */
package app.lifecycle2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.lifecycle2.databinding.ActivityContainerTitleBinding;
import app.lifecycle2.databinding.OpenIncludeTitleBarBinding;

import com.aimandroidfnl.dmkctsbanana.R;

/** The binding layouts of the container pages (app.container), as the data-binding compiler maps them. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_OPENACTIVITYCONTAINERTITLE = 1;

    private static final int LAYOUT_OPENINCLUDETITLEBAR = 2;

    /**
     * Unknown layout ids read back as the array's default of 0, which is why both indices start at
     * 1 and the check below is greater than 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_container_title, LAYOUT_OPENACTIVITYCONTAINERTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_include_title_bar, LAYOUT_OPENINCLUDETITLEBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so this throws rather
            // than return a wrong binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_OPENACTIVITYCONTAINERTITLE:
                    // Only the _0 variant of each layout is known; any other tag on a listed
                    // layout throws IllegalArgumentException.
                    if ("layout/open_activity_container_title_0".equals(tag)) {
                        return new ActivityContainerTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for open_activity_container_title is invalid. Received: " + tag);
                case LAYOUT_OPENINCLUDETITLEBAR:
                    if ("layout/open_include_title_bar_0".equals(tag)) {
                        return new OpenIncludeTitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for open_include_title_bar is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In this multi-root form, null or empty input returns null. For a listed layout, it
        // throws when the first view has no tag and otherwise still returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested holder, this map is built only when getLayoutId first reads it, not when the
     * mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/open_activity_container_title_0", R.layout.open_activity_container_title);
            sKeys.put("layout/open_include_title_bar_0", R.layout.open_include_title_bar);
        }
    }
}
