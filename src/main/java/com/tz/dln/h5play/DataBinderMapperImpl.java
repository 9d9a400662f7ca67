/*
 * Picks the data-binding class for one layout. A static SparseIntArray turns that layout's
 * resource id into internal index 1. The single-view getDataBinder looks up that index, reads the
 * root view's tag, and builds a binding only when the tag equals one expected string; any other
 * tag throws. getLayoutId goes the other way, from a layout name through H5LayoutNameMap to the
 * resource id, and collectDependencies returns seven further mappers.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import strings.lookup.EncodedStringLookup;

import app.feature.h5.play.databinding.ContinuationResumeLambda;
import app.feature.h5.play.EnvelopeVisibilityObserver;
import lib.strings.StringDecoder;
import app.text.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The index must be nonzero, because SparseIntArray.get returns 0 for a missing key and the
   * lookups below treat 0 as "layout not handled here".
   */
  private static final int LAYOUT_H5_DRAW_EP = 1;

  // Layout resource id -> internal binding index
  public static final SparseIntArray h5LayoutTypes = new SparseIntArray(1);

  static {
    h5LayoutTypes.put(EnvelopeVisibilityObserver.layout_h5_draw_ep, LAYOUT_H5_DRAW_EP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. For a mapped layout, a null tag throws, and every
    // other path returns null.
    if(views != null && views.length != 0) {
      int localizedLayoutId = h5LayoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{},171));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in h5LayoutTypes yields 0 here, so the method skips to the
    // final return null.
    int localizedLayoutId = h5LayoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(EncodedStringLookup.decode(new byte[]{},103));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_H5_DRAW_EP: {
          // Calling equals on the decoded constant rather than on tag means a tag of any
          // non-matching type just fails the test and reaches the exception.
          if(EncodedStringLookup.decode(new byte[]{},152).equals(tag)) {
            return new ContinuationResumeLambda(component, view);
          }
          throw new IllegalArgumentException(StringHelper.buildTagMessage(new byte[]{},202,new StringBuilder(),tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added, and new instances are created on each call.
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = H5LayoutNameMap.h5LayoutNameIds.get(tag);
    // An unknown name yields 0, the same "not found" value returned for a null name.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout name -> layout resource id
  public static class H5LayoutNameMap {
    public static final HashMap<String, Integer> h5LayoutNameIds = new HashMap<String, Integer>(1);

    static {
      h5LayoutNameIds.put(EncodedStringLookup.decode(new byte[]{},124), EnvelopeVisibilityObserver.layout_h5_draw_ep);
    }
  }
}
