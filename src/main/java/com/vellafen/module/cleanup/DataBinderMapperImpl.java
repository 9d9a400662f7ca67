/*
 * Turns seven cleanup layouts into their data-binding objects and turns layout tags back into
 * layout resource ids. getLayoutId reads the tag-to-id map in TagIdLookup. getDataBinder maps the
 * resource id to a local number from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the string expected for that layout, and then builds the matching binding.
 * collectDependencies hands the framework the mappers of other modules, so layouts this class does
 * not map can be resolved by them instead.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.EnvelopeVisibilityObserver;
import app.main.feature.cleanup.databinding.CleanupPointBinding;
import putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId.logDebug;
import putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId.logErrorException;
import putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId.logDebugParamId;
import putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId.ContinuationResumeLambda;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a result of 0 means the layout is not handled here.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  // Maps layout resource ids to the local layout numbers above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Keys are layout resource ids and values are the local numbers above; the seven entries match
    // the initial capacity of seven.
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(EnvelopeVisibilityObserver.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  /**
   * Resolves one root view, for example cleanup_item_point, to local number 7 and then to a
   * CleanupPointBinding. An unmapped layout returns null, a null tag throws RuntimeException, and
   * a tag that differs from the expected string throws IllegalArgumentException with the tag in
   * its message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id missing from the table yields 0 here, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so each case below compares a non-null value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 239));
      }
      // Each case calls equals on the expected string with the tag as argument, so only an exact
      // match builds a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 159).equals(tag)) {
            // Constructor-built bindings receive the DataBindingComponent; the static bind calls
            // in cases 2 and 7 are given only the view.
            return new ContinuationResumeLambda(component, view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeMismatch(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 132).equals(tag)) {
            // The static bind call is not passed the component argument.
            return app.main.module.cleanup.databinding.CleanupFragmentPointBinding.bind(view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeMismatch(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 45).equals(tag)) {
            return new logDebugParamId(component, view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeTagMismatch(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 191).equals(tag)) {
            return new logDebug(component, view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeMismatch(new byte[]{}, 56, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 89).equals(tag)) {
            return new logErrorException(component, view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeTagMismatch(new byte[]{}, 141, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          // This case gets its expected string from a different decoder than the other cases, but
          // it compares the result in the same way.
          if (putCall.logDebug.putCall.ResourceStringDecoder.StringDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new putCall.EnvelopeVisibilityObserver.Callback.ContinuationResumeLambda.logDebugParamId.Callback(component, view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeMismatch(new byte[]{}, 51, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if (getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 133).equals(tag)) {
            return CleanupPointBinding.bind(view);
          }
          throw new IllegalArgumentException(putCall.logDebug.logDebugParamId.ByteCipher.StringHelper.describeMismatch(new byte[]{}, 162, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id is not in the table, because every local number from 1 to 7
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null. For a mapped layout, a null tag on the
   * first view throws. Otherwise it returns null for every layout, since none of the seven has a
   * case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(putCall.logDebug.putCall.ResourceStringDecoder.StringDecoder.decode(new byte[]{}, 77));
      }
    }
    return null;
  }

  /**
   * Builds a new list of 28 mapper instances on each call; the capacity of 28 equals the number of
   * add calls, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.peldenia.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Chained lookup: getLayoutId maps a tag to a resource id, and getDataBinder then maps that id
   * to a local number. A null or unknown tag returns 0, the same value an unmapped id gives in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check in the return line avoids unboxing a null Integer when the tag is absent.
    Integer tmpVal = TagIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class TagIdLookup {
    /**
     * Keys are the decoded tag strings and values are layout resource ids. If two decoded keys
     * were equal, the later put would replace the earlier one, leaving fewer than seven entries.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

    static {
      // The table is filled once, when TagIdLookup is first initialized, which happens on the
      // first getLayoutId call that reaches the map.
      tagToLayoutId.put(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 214), EnvelopeVisibilityObserver.cleanup_fragment_app_manager_main);
      tagToLayoutId.put(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 225), EnvelopeVisibilityObserver.cleanup_fragment_point);
      tagToLayoutId.put(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 199), EnvelopeVisibilityObserver.cleanup_fragment_point_tool);
      tagToLayoutId.put(putCall.logDebug.putCall.ResourceStringDecoder.StringDecoder.decode(new byte[]{}, 27), EnvelopeVisibilityObserver.cleanup_item_app_manager_page_app_size);
      tagToLayoutId.put(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 50), EnvelopeVisibilityObserver.cleanup_item_app_manager_page_install_time);
      tagToLayoutId.put(putCall.logDebug.putCall.ResourceStringDecoder.StringDecoder.decode(new byte[]{}, 185), EnvelopeVisibilityObserver.cleanup_item_app_manager_page_use_frequency);
      tagToLayoutId.put(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(new byte[]{}, 29), EnvelopeVisibilityObserver.cleanup_item_point);
    }
  }
}
