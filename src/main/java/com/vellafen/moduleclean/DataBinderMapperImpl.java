/*
 * Maps this module's data-binding layouts to the binding objects that wrap their inflated views,
 * and exposes the module's dependency mappers. A layout resource id is first turned into a small
 * index (1 to 21) through layoutIds, and getDataBinder switches on that index to check the root
 * view's tag before building the matching binding. getLayoutId goes the other way, turning a tag
 * string into a layout resource id through LayoutIdLookup, so its result can be fed back into
 * getDataBinder. Both lookup tables are filled once in static initializers and only read
 * afterwards. collectDependencies hands the data-binding framework the mappers of other modules so
 * that their layouts resolve too.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.StringDecoder;

import app.support.text.codec.core.ResourceStringDecoder;
import app.text.StringHelper;
import app.cleanup.module.databinding.ActivityCleanUpMediaBindingImpl;
import app.cleanup.res.databinding.MenuItemViews;
import app.cleanup.module.databinding.CleanupFragmentDocumentCleanBindingImpl;
import app.cleanup.module.databinding.CleanupFragmentDocumentSortCleanBindingImpl;
import app.cleanup.module.databinding.CleanupFragmentImgCleanBindingImpl;
import app.cleanup.module.databinding.CleanupFragmentCyleLorBindingImpl;
import app.cleanup.module.databinding.CleanupFragmentTencentCleanBindingImpl;
import app.cleanup.module.databinding.CleanupFragmentVideoCleanBindingImpl;
import app.cleanup.module.databinding.CleanupItemChildDocumentBindingImpl;
import app.cleanup.res.databinding.JunkItemViews;
import app.cleanup.module.databinding.CleanupItemMediaCatogryBindingImpl;
import app.cleanup.module.databinding.CleanupItemMediaChildBindingImpl;
import app.cleanup.module.databinding.CleanupItemCyleLorBindingImpl;
import app.cleanup.module.databinding.CleanupNormalTipsDialogBindingImpl;
import app.cleanup.module.databinding.CleanupRecommendItemBindingImpl;
import app.cleanup.module.databinding.CleanupSortItemBindingImpl;
import app.cleanup.module.databinding.CleanupSortPopWindowBindingImpl;
import app.cleanup.module.databinding.CleanupTabsBindingImpl;
import app.cleanup.res.databinding.CleanupHeaderBinding;
import app.cleanup.module.databinding.CleanupContainerBinding;
import app.cleanup.module.databinding.CleanupTxReconmendBindingImpl;

/**
 * 转换布局
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are the application's R.layout ids and values are case numbers for the switch in
   * getDataBinder; SparseIntArray.get returns 0 for a missing key, which is why 0 means "not this
   * module's layout" and real entries start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Each of the 21 entries gets a distinct number from 1 to 21, and each number has exactly one
    // case in getDataBinder, so adding a layout needs a new put here, a new case there and a new
    // LayoutIdLookup entry.
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_activity_media_clean, 1);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_dialog_normal, 2);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_document_clean, 3);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_document_sort_clean, 4);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_img_clean, 5);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_media_clean, 6);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_tencent_clean, 7);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_video_clean, 8);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_child_document, 9);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_junk_classify, 10);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_catogry, 11);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_child, 12);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_clean, 13);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_menu, 14);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_recommend_item, 15);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_sort_item, 16);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_sort_pop_window, 17);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tabs, 18);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tencent_clean_header, 19);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tx_junk_container, 20);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tx_reconmend, 21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view inflated from cleanup_tabs gives 18, so control reaches case 18; a layout id
    // not put above gives 0 and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, so views of other modules' layouts
      // never reach the null-tag check below.
      Object tag = view.getTag();
      // A null tag cannot be compared against any case, so it is reported as a RuntimeException
      // instead of returning null, which would let another mapper be tried.
      if (tag == null) {
        throw new RuntimeException(
            ResourceStringDecoder.decode(new byte[]{}, 126));
      }
      switch (localizedLayoutId) {
        // Every case has the same shape: compare a decoded string with the tag, build the binding
        // on a match, otherwise throw IllegalArgumentException; calling equals on the decoded
        // string keeps the comparison free of a call on the tag itself.
        case 1: {
          if (StringDecoder.decode(new byte[]{}, 93)
              .equals(tag)) {
            return new ActivityCleanUpMediaBindingImpl(component, view);
          }
          // The message is built from a decoded string, a fresh StringBuilder and the mismatching
          // tag; the helper differs between cases (decodeAppend or decodeConcat) but every branch
          // throws rather than returns.
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 78, new StringBuilder(), tag));
        }
        case 2: {
          if (StringDecoder.decode(new byte[]{}, 20).equals(tag)) {
            return new CleanupNormalTipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 87, new StringBuilder(), tag));
        }
        case 3: {
          if (ResourceStringDecoder.decode(new byte[]{}, 121).equals(tag)) {
            return new CleanupFragmentDocumentCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 8, new StringBuilder(), tag));
        }
        case 4: {
          if (ResourceStringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new CleanupFragmentDocumentSortCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 17, new StringBuilder(), tag));
        }
        case 5: {
          if (StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new CleanupFragmentImgCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case 6: {
          if (StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new CleanupFragmentCyleLorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 205, new StringBuilder(), tag));
        }
        case 7: {
          if (StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
            return new CleanupFragmentTencentCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 182, new StringBuilder(), tag));
        }
        case 8: {
          if (ResourceStringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return new CleanupFragmentVideoCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 168, new StringBuilder(), tag));
        }
        case 9: {
          if (StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return new CleanupItemChildDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 10, new StringBuilder(), tag));
        }
        // Unlike most cases, this branch and cases 14, 19 and 20 build the binding through a
        // static bind(view), so the DataBindingComponent argument is not passed on.
        case 10: {
          if (ResourceStringDecoder.decode(new byte[]{}, 230).equals(tag)) {
            return JunkItemViews.bind(view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case 11: {
          if (ResourceStringDecoder.decode(new byte[]{}, 163).equals(tag)) {
            return new CleanupItemMediaCatogryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case 12: {
          if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            return new CleanupItemMediaChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 183, new StringBuilder(), tag));
        }
        case 13: {
          if (ResourceStringDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new CleanupItemCyleLorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 118, new StringBuilder(), tag));
        }
        case 14: {
          if (StringDecoder.decode(new byte[]{}, 242).equals(tag)) {
            return MenuItemViews.bind(view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case 15: {
          if (ResourceStringDecoder.decode(new byte[]{}, 175).equals(tag)) {
            return new CleanupRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 183, new StringBuilder(), tag));
        }
        case 16: {
          if (ResourceStringDecoder.decode(new byte[]{}, 143).equals(tag)) {
            return new CleanupSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 192, new StringBuilder(), tag));
        }
        case 17: {
          if (ResourceStringDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new CleanupSortPopWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case 18: {
          if (ResourceStringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            return new CleanupTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case 19: {
          if (StringDecoder.decode(new byte[]{}, 118).equals(tag)) {
            return CleanupHeaderBinding.bind(view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 17, new StringBuilder(), tag));
        }
        case 20: {
          if (ResourceStringDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return CleanupContainerBinding.bind(view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeAppend(new byte[]{}, 73, new StringBuilder(), tag));
        }
        case 21: {
          if (ResourceStringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new CleanupTxReconmendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.decodeConcat(new byte[]{}, 50, new StringBuilder(), tag));
        }
      }
    }
    // Since every value in layoutIds has a case that returns or throws, this line is reached only
    // when layoutIds.get returned 0.
    return null;
  }

  /**
   * Overload for layouts whose root yields several views; the framework passes them as an array
   * with the first element as the tag holder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts registered in layoutIds.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(
            StringDecoder.decode(new byte[]{}, 41));
      }
    }
    // No case in this overload builds a binding, so after the tag check it always returns null for
    // every layout, including this module's own.
    return null;
  }

  /**
   * The framework calls this to learn which other mappers to consult; each call creates new
   * instances of all 27 mappers listed, in this order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 27 equals the number of add calls below, so the list never grows
    // while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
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
   * Returns 0 both for a null tag and for an unknown one, matching the 0 that layoutIds.get uses
   * for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: a tag equal to the key stored for cleanup_sort_item returns that R.layout id, and
    // passing it to getDataBinder then gives case 16; the unboxing on the next line is guarded by
    // the null check.
    Integer tmpVal = LayoutIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the name-to-layout table used only by getLayoutId; the nested class keeps the
   * reverse lookup separate from the layoutIds table of the outer class.
   */
  public static class LayoutIdLookup {

    /**
     * Public, static and mutable, so any code can change it; its 21 entries mirror, one for one,
     * the layouts registered in layoutIds.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(21);

    static {
      // Keys come from two decoders, StringDecoder or ResourceStringDecoder, called with an index;
      // if two keys decoded to the same string, the later put would replace the earlier layout and
      // getLayoutId would only ever return the second.
      nameToId.put(StringDecoder.decode(new byte[]{}, 94),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_activity_media_clean);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 124),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_dialog_normal);
      nameToId.put(StringDecoder.decode(new byte[]{}, 59),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_document_clean);
      nameToId.put(StringDecoder.decode(new byte[]{}, 31),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_document_sort_clean);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 246),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_img_clean);
      nameToId.put(StringDecoder.decode(new byte[]{}, 41),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_media_clean);
      nameToId.put(StringDecoder.decode(new byte[]{}, 219),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_tencent_clean);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 173),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_fragment_video_clean);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 45),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_child_document);
      nameToId.put(StringDecoder.decode(new byte[]{}, 251),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_junk_classify);
      nameToId.put(StringDecoder.decode(new byte[]{}, 56),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_catogry);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 138),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_child);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 146),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_media_clean);
      nameToId.put(StringDecoder.decode(new byte[]{}, 246),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_item_menu);
      nameToId.put(StringDecoder.decode(new byte[]{}, 138),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_recommend_item);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 242),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_sort_item);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 195),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_sort_pop_window);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 86),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tabs);
      nameToId.put(StringDecoder.decode(new byte[]{}, 172),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tencent_clean_header);
      nameToId.put(ResourceStringDecoder.decode(new byte[]{}, 66),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tx_junk_container);
      nameToId.put(StringDecoder.decode(new byte[]{}, 121),
          com.aimandroidfnl.dmkctsbanana.R.layout.cleanup_tx_reconmend);
    }
  }
}
