/*
 * Does the same job for a single phrase layout: one static table maps its resource id to local
 * index 1, and another maps a tag string back to that resource id. getDataBinder checks the root
 * view's tag against the expected decoded string before building GamePhraseFragmentPhraseBinding.
 * getLayoutId serves the reverse table, and collectDependencies returns sixteen other mappers so
 * the framework can resolve their layouts as well.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import codec.text.TextDecoder;

import putCall.modules.games.phrase.databinding.GamePhraseFragmentPhraseBinding;
import putCall.modules.games.phrase.LayoutResources;
import app.util.text.codec.bytes.ByteStringDecoder;
import app.text.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The index starts at 1 so the 0 that SparseIntArray.get returns for a missing key marks a
   * layout from elsewhere.
   */
  private static final int LAYOUT_GAMEPHRASEFRAGMENTPHRASE = 1;

  // Maps layout resource ids to the local binding indexes above
  public static final SparseIntArray phraseLayoutIndexes = new SparseIntArray(1);

  static {
    phraseLayoutIndexes.put(LayoutResources.game_phrase_fragment_phrase, LAYOUT_GAMEPHRASEFRAGMENTPHRASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id other than game_phrase_fragment_phrase gives 0 and falls through to null.
    int localizedLayoutId = phraseLayoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A root view with no tag cannot be checked against its layout, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 50));
      }
      switch(localizedLayoutId) {
        case LAYOUT_GAMEPHRASEFRAGMENTPHRASE: {
          // Only an exact match with the decoded tag builds the binding; any other tag throws
          // IllegalArgumentException with that tag in the message.
          if(ByteStringDecoder.decode(new byte[]{}, 135).equals(tag)) {
            return new GamePhraseFragmentPhraseBinding(component, view);
          }
          throw new IllegalArgumentException(
              StringHelper.formatMessage(new byte[]{}, 7, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null, which also keeps views[0] from going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = phraseLayoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 131));
      }
    }
    // Every path that passes the tag check ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = PhraseLayoutIds.layoutIdsByName.get(tag);
    // Missing tags, including null, give 0, which the framework takes as no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, filling the initial capacity exactly.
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
   * Filled once at class load with a single decoded key; getLayoutId is its only reader in this
   * class.
   */
  public static class PhraseLayoutIds {

    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(1);

    static  {
      layoutIdsByName.put(TextDecoder.decode(new byte[]{}, 36),
          LayoutResources.game_phrase_fragment_phrase);
    }
  }
}
