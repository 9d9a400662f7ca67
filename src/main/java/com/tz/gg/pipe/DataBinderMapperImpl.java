/*
 * Chooses data binding objects for this module's four web-related layouts and maps binding tags
 * back to their layout resource ids. A resource id is first translated through layoutIndexById
 * into a local index from 1 to 4. The root view's tag must then equal the string expected for that
 * index before the binding class is constructed. getLayoutId performs the reverse lookup through
 * the nested PipeTagLookup table. collectDependencies names three mappers from other modules for
 * the data binding library to include. Both tables are filled once in static initializers and only
 * read afterwards.
 */
package com.tz.gg.pipe;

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
import app.ui.module.pipe.PipeLayouts;
import app.ui.module.pipe.databinding.ActivityToolbarWebBindingImpl;
import app.ui.module.pipe.databinding.LayoutWebBindingImpl;
import app.ui.module.pipe.databinding.LayoutWebEmbedBindingImpl;
import app.ui.module.pipe.databinding.LayoutWebToolbarBindingImpl;
import lib.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local index used when creating bindings.
    public static final SparseIntArray layoutIndexById = new SparseIntArray(4);
    static {
        // The keys are PipeLayouts resource ids, and the values are the switch cases used in
        // getDataBinder.
        layoutIndexById.put(PipeLayouts.pi__activity_toolbar_web, 1);
        layoutIndexById.put(PipeLayouts.pi__layout_web, 2);
        layoutIndexById.put(PipeLayouts.pi__layout_web_embed, 3);
        layoutIndexById.put(PipeLayouts.pi__layout_web_toolbar, 4);
    }


    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the HashMap lookup, matching the result for an
        // unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpIndex = PipeTagLookup.layoutIdByTag.get(tag);
        // Unknown tags give a null Integer, which is mapped to 0 instead of being unboxed.
        return tmpIndex != null ? tmpIndex : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized for the three mappers it receives.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Absent keys read as 0 from SparseIntArray, so layouts not listed above skip the tag
        // check entirely.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked. A registered layout with an untagged first view throws,
            // and otherwise the method returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 116));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The result is 0 for any layout id this mapper does not register, which leads straight to
        // the final null.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must carry a root tag, because the switch below depends on
            // matching it.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 62));
            }
            // For example, PipeLayouts.pi__layout_web_embed maps to 3, so case 3 accepts only its
            // expected tag and returns LayoutWebEmbedBindingImpl.
            switch(localizedLayoutId)  {
                case  1: {
                    if(StringDecoder.decode(new byte[]{}, 153).equals(tag)) {
                        return new ActivityToolbarWebBindingImpl(component, view);
                    }
                    // Each case fails with IllegalArgumentException when the tag differs, and the
                    // offending tag is included in the message.
                    throw new IllegalArgumentException(StringHelper.buildMessage(new byte[]{}, 161, new StringBuilder(), tag));
                }
                case  2: {
                    if(StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
                        return new LayoutWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(new byte[]{}, 229, new StringBuilder(), tag));
                }
                case  3: {
                    if(ByteStringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                        return new LayoutWebEmbedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(new byte[]{}, 69, new StringBuilder(), tag));
                }
                case  4: {
                    if(ByteStringDecoder.decode(new byte[]{}, 220).equals(tag)) {
                        return new LayoutWebToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(new byte[]{}, 108, new StringBuilder(), tag));
                }
            }
        }
        // Null means no binding was produced here for the given layout id.
        return null;
    }

    /**
     * The tag-to-layout table lives in this nested class, so it is initialized on the first access
     * from getLayoutId. Its four entries mirror the four layouts in layoutIndexById.
     */
    public static class PipeTagLookup {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(4);

        static {
            layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 210), PipeLayouts.pi__activity_toolbar_web);
            layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 99), PipeLayouts.pi__layout_web);
            layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 126), PipeLayouts.pi__layout_web_embed);
            layoutIdByTag.put(ByteStringDecoder.decode(new byte[]{}, 35), PipeLayouts.pi__layout_web_toolbar);
        }
    }
}
