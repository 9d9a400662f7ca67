/*
 * Picks the data-binding class for four console layouts. consoleLayoutTypes turns each layout
 * resource id into an internal index from 1 to 4. The single-view getDataBinder switches on that
 * index and builds that layout's binding only when the root view's tag equals the string expected
 * for it. A null or mismatched tag throws, and an unmapped id returns null. getLayoutId maps
 * layout names through ConsoleLayoutNameMap to the same resource ids, and collectDependencies
 * returns six other mappers.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import strings.lookup.EncodedStringLookup;
import app.feature.proxy.console.databinding.ConsoleItemBinding;
import app.feature.proxy.console.databinding.logDebug;
import app.feature.proxy.console.databinding.logDebugParamId;
import app.feature.proxy.console.databinding.ContinuationResumeLambda;
import lib.strings.StringDecoder;
import app.text.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 4 stay nonzero, so the 0 that SparseIntArray.get returns for an unknown layout
   * never collides with a real index.
   */
  private static final int LAYOUT_CONSOLE = 1;

  private static final int LAYOUT_ITEMCONSOLE = 2;

  private static final int LAYOUT_LAYOUTCONSOLE = 3;

  private static final int LAYOUT_LAYOUTCONSOLELIST = 4;

  // Layout resource id -> internal binding index
  public static final SparseIntArray consoleLayoutTypes = new SparseIntArray(4);

  static {
    // Every index put here needs a matching case in the switch below. An index without one would
    // fall out of the switch and return null for a mapped layout.
    consoleLayoutTypes.put(com.aimandroidfnl.dmkctsbanana.R.layout.nqdt_layout_console, LAYOUT_CONSOLE);
    consoleLayoutTypes.put(com.aimandroidfnl.dmkctsbanana.R.layout.ppp_item_console, LAYOUT_ITEMCONSOLE);
    consoleLayoutTypes.put(com.aimandroidfnl.dmkctsbanana.R.layout.ppp_layout_console, LAYOUT_LAYOUTCONSOLE);
    consoleLayoutTypes.put(com.aimandroidfnl.dmkctsbanana.R.layout.ppp_layout_console_list, LAYOUT_LAYOUTCONSOLELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0]'s tag is inspected. Apart from the null-tag exception for a mapped layout,
    // this method returns null in every case.
    if(views != null && views.length != 0) {
      int localizedLayoutId = consoleLayoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(EncodedStringLookup.decode(new byte[]{},31));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: layoutId ppp_item_console gives 2 here, which selects the LAYOUT_ITEMCONSOLE
    // case and ConsoleItemBinding if the tag matches.
    int localizedLayoutId = consoleLayoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},145));
      }
      // Each case accepts exactly one tag string and builds its own binding class with the
      // component and view. Because every stored index is 1 to 4, a mapped layout with the wrong
      // tag always ends in IllegalArgumentException rather than null.
      switch(localizedLayoutId) {
        case  LAYOUT_CONSOLE: {
          if(StringDecoder.decode(new byte[]{},209).equals(tag)) {
            return new ContinuationResumeLambda(component, view);
          }
          throw new IllegalArgumentException(StringHelper.buildTagMessage(new byte[]{},147,new StringBuilder(),tag));
        }
        case  LAYOUT_ITEMCONSOLE: {
          if(StringDecoder.decode(new byte[]{},145).equals(tag)) {
            return new ConsoleItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.buildTagMessage(new byte[]{},70,new StringBuilder(),tag));
        }
        case  LAYOUT_LAYOUTCONSOLE: {
          if(StringDecoder.decode(new byte[]{},28).equals(tag)) {
            return new logDebugParamId(component, view);
          }
          // The last two cases build their message through composeTagMessage rather than
          // buildTagMessage, and the tag is still passed in to be part of the message.
          throw new IllegalArgumentException(StringHelper.composeTagMessage(new byte[]{},192,new StringBuilder(),tag));
        }
        case  LAYOUT_LAYOUTCONSOLELIST: {
          if(EncodedStringLookup.decode(new byte[]{},92).equals(tag)) {
            return new logDebug(component, view);
          }
          throw new IllegalArgumentException(StringHelper.composeTagMessage(new byte[]{},48,new StringBuilder(),tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This list holds six mappers and leaves out this class, which the h5play mapper itself lists
    // as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A name missing from the map and a null name both give 0.
    Integer tmpVal = ConsoleLayoutNameMap.consoleLayoutNameIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout name -> layout resource id
  public static class ConsoleLayoutNameMap {
    public static final HashMap<String, Integer> consoleLayoutNameIds = new HashMap<String, Integer>(4);

    static {
      // These four names key the same four resource ids used in consoleLayoutTypes, so an id found
      // by getLayoutId always reaches a case of the switch.
      consoleLayoutNameIds.put(StringDecoder.decode(new byte[]{},60), com.aimandroidfnl.dmkctsbanana.R.layout.nqdt_layout_console);
      consoleLayoutNameIds.put(StringDecoder.decode(new byte[]{},89), com.aimandroidfnl.dmkctsbanana.R.layout.ppp_item_console);
      consoleLayoutNameIds.put(EncodedStringLookup.decode(new byte[]{},206), com.aimandroidfnl.dmkctsbanana.R.layout.ppp_layout_console);
      consoleLayoutNameIds.put(EncodedStringLookup.decode(new byte[]{},13), com.aimandroidfnl.dmkctsbanana.R.layout.ppp_layout_console_list);
    }
  }
}
