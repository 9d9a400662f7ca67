/*
 * Chooses Android data binding objects for this module's two layouts and maps binding tags back to
 * layout resource ids. getDataBinder turns a layout resource id into a local index (1 or 2)
 * through layoutIndexById. It then checks the root view's tag against an expected string and
 * constructs the matching binding class. getLayoutId answers the reverse question from the nested
 * tag table. collectDependencies lists other modules' mappers so the data binding library can
 * consult them for layouts not handled here.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.text.StringHelper;
import app.ui.module.kits.databinding.LayoutTabHomeBindingImpl;
import app.databinding.TabItemBindingImpl;
import lib.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local index used when creating bindings.
    public static final SparseIntArray layoutIndexById = new SparseIntArray(2);
    static {
        layoutIndexById.put(com.aimandroidfnl.dmkctsbanana.R.layout.kits__layout_tab_home, 1);
        layoutIndexById.put(com.aimandroidfnl.dmkctsbanana.R.layout.kits_item_tab, 2);
    }


    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag that is absent from the table, without
        // touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpIndex = kits_TagLookup.layoutIdByTag.get(tag);
        // Unboxing only a non-null Integer avoids a NullPointerException for tags missing from the
        // table.
        return tmpIndex != null ? tmpIndex : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below, and a fresh list is built on
        // each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // SparseIntArray.get returns 0 for absent keys, so layout ids from other modules skip the
        // check and return null.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. A registered layout whose first view has no
            // tag throws, and every other path returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 8));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The same lookup as the array overload, giving 0 for layout ids not registered in this
        // mapper.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 53));
            }
            // For example, a layoutId of R.layout.kits_item_tab yields index 2, so case 2 compares
            // the tag with its expected string and builds TabItemBindingImpl.
            switch(localizedLayoutId)  {
                case  1: {
                    if(StringDecoder.decode(new byte[]{}, 205).equals(tag)) {
                        return new LayoutTabHomeBindingImpl(component, view);
                    }
                    // A non-null tag that differs from the expected string is rejected, and the
                    // actual tag is passed into the message.
                    throw new IllegalArgumentException(StringHelper.buildMessage(new byte[]{}, 128, new StringBuilder(), tag));
                }
                case  2: {
                    if(ByteStringDecoder.decode(new byte[]{}, 26).equals(tag)) {
                        return new TabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildTaggedMessage(new byte[]{}, 139, new StringBuilder(), tag));
                }
            }
        }
        // Null means this mapper produced no binding for the given layout id.
        return null;
    }

    /**
     * As a nested class, its table is initialized on the first access from getLayoutId rather than
     * when the outer mapper loads.
     */
    public static class kits_TagLookup {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(2);

        static {
            layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 51), com.aimandroidfnl.dmkctsbanana.R.layout.kits__layout_tab_home);
            layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 216), com.aimandroidfnl.dmkctsbanana.R.layout.kits_item_tab);
        }
    }
}
