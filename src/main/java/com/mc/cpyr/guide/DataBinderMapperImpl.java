/*
 * Data-binding mapper for the guide module that lists four base mappers through
 * collectDependencies and answers binder and layout-id lookups from its own static tables. Both
 * getDataBinder overloads return null whenever they return, throwing only for a mapped layout
 * whose view has no tag.
 */
package com.mc.cpyr.guide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import lib.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * sparseLayoutIds.get falls back to 0, so unmapped ids skip the tag check and go straight to
     * the null return.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(
                        StringDecoder.EncodedStringLookup(new byte[]{},15)
                );
            }
        }
        return null;
    }


    /**
     * The empty-array guard must precede the access to views[0], and only that first view's tag is
     * checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return  null;
        }
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(
                        StringDecoder.EncodedStringLookup(new byte[]{},108)
                );
            }
        }
        return null;
    }


    /**
     * Returns four new mapper instances in a fixed order, in a list sized to exactly that count.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
                result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        return result;
    }


    /**
     * A null tag and a tag missing from the map both give 0; the tmpVal check keeps a missing
     * entry from being unboxed.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }



    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
    public static final SparseIntArray sparseLayoutIds = new SparseIntArray(0);

}
