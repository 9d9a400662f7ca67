/*
 * Resolves data-binding objects for three lottery layouts on behalf of the data-binding framework.
 * Two static tables do the translation: one turns a layout resource id into a small local index,
 * and the other turns a tag string into a layout resource id. getDataBinder uses the first table,
 * checks the root view's tag against an expected decoded string, and builds the matching binding
 * class. getLayoutId reads the second table, and collectDependencies hands the framework other
 * modules' mappers so their layouts are resolved too. Both tables are filled in static
 * initializers when the class loads, before any method can run.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import codec.text.TextDecoder;

import putCall.modules.games.lottery.LotteryLayouts;
import putCall.modules.games.lottery.databinding.LotteryLayoutLotteryFootBinding;
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding;
import putCall.modules.games.lottery.databinding.GameLotteryLayoutLotteryBinding;
import app.util.text.codec.bytes.ByteStringDecoder;
import app.text.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of these three.
   */
  private static final int LAYOUT_GAMELOTTERYFRAGMENTDIAL = 1;

  private static final int LAYOUT_GAMELOTTERYLAYOUTLOTTERY = 2;

  private static final int LAYOUT_LOTTERYLAYOUTLOTTERYFOOT = 3;

  // Maps layout resource ids to the local binding indexes above
  public static final SparseIntArray layoutIndexes = new SparseIntArray(3);

  static {
    layoutIndexes.put(LotteryLayouts.game_lottery_fragment_dial, LAYOUT_GAMELOTTERYFRAGMENTDIAL);
    layoutIndexes.put(LotteryLayouts.game_lottery_layout_lottery, LAYOUT_GAMELOTTERYLAYOUTLOTTERY);
    layoutIndexes.put(LotteryLayouts.lottery_layout_lottery_foot, LAYOUT_LOTTERYLAYOUTLOTTERYFOOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module misses the table and yields 0, which skips straight to the
    // final null so the framework can try other mappers.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so this fails with an exception
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 195));
      }
      // For example, the id of game_lottery_layout_lottery maps to 2 and selects the second case;
      // a view whose tag differs from the string expected there throws IllegalArgumentException
      // with that tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMELOTTERYFRAGMENTDIAL: {
          if(ByteStringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new GameLotteryFragmentDialBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.buildMessage(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_GAMELOTTERYLAYOUTLOTTERY: {
          if(ByteStringDecoder.decode(new byte[]{}, 231).equals(tag)) {
            return new GameLotteryLayoutLotteryBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.formatMessage(new byte[]{}, 250, new StringBuilder(), tag));
        }
        case  LAYOUT_LOTTERYLAYOUTLOTTERYFOOT: {
          if(TextDecoder.decode(new byte[]{}, 12).equals(tag)) {
            return new LotteryLayoutLotteryFootBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.buildMessage(new byte[]{}, 22, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path after this check returns null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 88));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = LotteryLayoutIds.layoutIdsByName.get(tag);
    // A tag not in the map, null included, returns 0, the value the framework reads as no matching
    // layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are returned, matching the initial capacity; the framework queries them as
    // well, so a layout this class returns null for may still be bound by one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from tag string to layout resource id, read only by getLayoutId; its three keys
   * are decoded once when the class loads.
   */
  public static class LotteryLayoutIds {

    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(3);

    static  {
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 75),
          LotteryLayouts.game_lottery_fragment_dial);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 134),
          LotteryLayouts.game_lottery_layout_lottery);
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 26),
          LotteryLayouts.lottery_layout_lottery_foot);
    }
  }
}
