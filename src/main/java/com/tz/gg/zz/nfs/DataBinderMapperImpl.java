/*
 * Resolves data-binding layouts for this module: a layout resource id plus an inflated root view
 * becomes a binding object, and a tag text becomes a layout resource id. The static table
 * layoutIds maps each of 23 layout resource ids to a local index from 1 to 23. getDataBinder
 * switches on that index, checking the root view's tag against an expected text before building
 * the matching binding class. LayoutIdLookup holds the reverse map used by getLayoutId, and
 * collectDependencies hands the data binding runtime other modules' mappers, which it can consult
 * for layouts this one answers with null.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import lib.strings.StringDecoder;
import app.ad.ui.core.view.databinding.AdCardsBinding;
import app.ads.feed.ui.template.databinding.AdTemplateImageTextBinding;
import app.ads.feed.ui.template.databinding.AdTemplateMediaBinding;
import app.ad.ui.core.view.databinding.AdTmplMediaVBinding;
import app.ad.ui.core.view.databinding.BatChaKlContainerBinding;
import app.ad.ui.core.view.databinding.CardScreenBinding;
import app.ad.ui.core.view.databinding.ContentAdViewBinding;
import app.ad.ui.core.view.databinding.DialogLockscreenContainerBinding;
import app.ad.ui.core.view.databinding.EmptyScreenBinding;
import common.feature.popup.plaque.res.databinding.NfFragmentGamePushBinding;
import app.ad.ui.core.view.databinding.IncNewsFeedListBinding;
import app.ad.ui.core.view.databinding.ScenesBatteryPreBinding;
import app.ad.ui.core.view.databinding.ScenesBinding;
import app.ad.ui.core.view.databinding.ScenesClipPreBinding;
import app.ad.ui.core.view.databinding.ScenesPreAppInstallBinding;
import app.ad.ui.core.view.databinding.ScenesPreApkBinding;
import app.ad.ui.core.view.databinding.ScenesPreBinding;
import app.ad.ui.core.view.databinding.ScenesResultBinding;
import app.ad.ui.core.view.databinding.ScenesTaskBinding;
import app.ad.ui.core.view.databinding.TabNewsFeedListBinding;
import app.ad.ui.core.view.databinding.UnlockAdVideoBinding;
import app.ad.ui.core.view.databinding.UnlockRedPackPlusBinding;
import app.ad.ui.core.view.databinding.UnlockTemp1Binding;
import app.util.message.build.MessageBuilder;
import app.support.text.codec.core.ResourceStringDecoder;

/**
 * Plugged into the androidx data binding runtime as a DataBinderMapper. All its lookup state is
 * static and filled once during class initialization, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local case numbers used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not
   * one of this module's and every real entry is 1 or more. The initial capacity of 23 equals the
   * number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Example: R.layout.cs__layout_ad_cards maps to 1, and case 1 in getDataBinder builds an
    // AdCardsBinding. These numbers must stay in step with the case labels, or a layout would get
    // the wrong binding class or a wrong-tag error.
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cs__layout_ad_cards, 1);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.cs__layout_card_screen, 2);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.ec__layout_empty_screen, 3);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.es_content_ad_view, 4);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.lsc__layout_bat_cha_kl_container, 5);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.lsc__layout_dialog_lockscreen_container, 6);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_image_text, 7);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_media_p, 8);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_media_v, 9);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf__inc_news_feed_list, 10);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf__layout_tab_news_feed_list, 11);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_game_push, 12);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes, 13);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_batrry_pre, 14);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_clip_pre, 15);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre, 16);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre_apk, 17);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre_app_install, 18);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_result, 19);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_task, 20);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_ad_video, 21);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_red_pack_plus, 22);
    layoutIds.put(com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_temp1, 23);
  }

  /**
   * Reverse lookup from a tag text to a layout resource id. Null and unknown tags both yield 0,
   * which is never a valid Android resource id and so reads as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes LayoutIdLookup, so its 23 decode calls run on first use
    // rather than when this class loads.
    Integer tmpIndex = LayoutIdLookup.idsByName.get(tag);
    // A missing key makes HashMap.get return null. That null is turned into 0 instead of being
    // unboxed, which would throw NullPointerException.
    return tmpIndex == null ? 0 : tmpIndex;
  }

  /**
   * Returns the mappers of the modules this one depends on, twelve in all. The data binding
   * runtime merges them with this mapper so that bindings for those modules' layouts can also be
   * resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the exact number of add calls that follow, so the list never has
    // to grow.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(12);
    // Each call builds a new list with new mapper instances; nothing is cached between calls.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());    mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());    mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());    mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());    mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());    mappers.add(new com.vellafen.api.DataBinderMapperImpl());    mappers.add(new com.vellafen.cleancore.DataBinderMapperImpl());    mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());    mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());    mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());    mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());    mappers.add(new com.vig.ads.embed.DataBinderMapperImpl());    return mappers;
  }

  /**
   * Variant for bindings that span several root views. It examines only the first view's tag, and
   * only when the array is non-empty and the id is one of this module's layouts. Every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A known layout's root view must carry a tag
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException(ResourceStringDecoder.decode(new byte[]{}, 213));
    }
    // Null tells the caller that this mapper produced no binding for the given views.
    return null;
  }

  /**
   * Main entry for single-root layouts. The resource id is first narrowed to a local index through
   * layoutIds, then the root view's tag is compared with the text expected for that layout, and
   * the binding is built only on a match. A known layout with a wrong tag throws
   * IllegalArgumentException instead of returning null, so a mismatched inflated view is never
   * bound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For ids not in the table this is 0, which skips the whole block and falls through to the
    // final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected text, so
      // it fails with RuntimeException before any case is tried.
      if(tag == null) {
          throw new RuntimeException(ResourceStringDecoder.decode(new byte[]{}, 154));
      }
      // Each case handles exactly one layout. It calls equals on the expected text with the tag as
      // argument, returns the binding on a match and throws otherwise, so no case falls through
      // into the next.
      switch(localizedLayoutId) {
        // Example: for the ad cards layout the index is 1. If the root's tag equals the expected
        // text, an AdCardsBinding is built around view with bindingComponent; otherwise the
        // exception below reports the tag actually found.
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 138).equals(tag)) {
            return new AdCardsBinding(bindingComponent, view);
          }
          // MessageBuilder assembles the message from a fresh StringBuilder and the actual tag, so
          // the failure shows which tag was on the view.
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 75, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 54).equals(tag)) {
            return new CardScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 165, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            return new EmptyScreenBinding(bindingComponent, view);
          }
          // From here on some cases build their message with concatWithTag instead of
          // formatWithTag. Both receive a fresh StringBuilder and the offending tag.
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 252).equals(tag)) {
            return new ContentAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 119, new StringBuilder(), tag));
        }
        case  5: {
          if(ResourceStringDecoder.decode(new byte[]{}, 197).equals(tag)) {
            return new BatChaKlContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 204, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            return new DialogLockscreenContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 68, new StringBuilder(), tag));
        }
        case  7: {
          if(ResourceStringDecoder.decode(new byte[]{}, 140).equals(tag)) {
            // Unlike most cases, this binding comes from the class's static bind method, so
            // bindingComponent is not passed on. Cases 8 and 12 work the same way.
            return AdTemplateImageTextBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 240, new StringBuilder(), tag));
        }
        case  8: {
          if(ResourceStringDecoder.decode(new byte[]{}, 44).equals(tag)) {
            return AdTemplateMediaBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 95, new StringBuilder(), tag));
        }
        case  9: {
          if(ResourceStringDecoder.decode(new byte[]{}, 123).equals(tag)) {
            return new AdTmplMediaVBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 177, new StringBuilder(), tag));
        }
        case  10: {
          if(ResourceStringDecoder.decode(new byte[]{}, 184).equals(tag)) {
            return new IncNewsFeedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 140, new StringBuilder(), tag));
        }
        case  11: {
          if(StringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new TabNewsFeedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 113, new StringBuilder(), tag));
        }
        case  12: {
          if(StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            // This binding class comes from a different package than most bindings here, and it is
            // also obtained through bind(view) without bindingComponent.
            return NfFragmentGamePushBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 182, new StringBuilder(), tag));
        }
        // Cases 13 to 20 cover the scene layouts, each with its own binding class and expected
        // tag. Adding a layout needs three matching changes: an entry in layoutIds, a case here
        // and a key in LayoutIdLookup.
        case  13: {
          if(ResourceStringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            return new ScenesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 171, new StringBuilder(), tag));
        }
        case  14: {
          if(StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
            return new ScenesBatteryPreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 151, new StringBuilder(), tag));
        }
        case  15: {
          if(StringDecoder.decode(new byte[]{}, 57).equals(tag)) {
            return new ScenesClipPreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 153, new StringBuilder(), tag));
        }
        case  16: {
          if(ResourceStringDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return new ScenesPreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 34, new StringBuilder(), tag));
        }
        case  17: {
          if(StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return new ScenesPreApkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  18: {
          if(ResourceStringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new ScenesPreAppInstallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 198, new StringBuilder(), tag));
        }
        case  19: {
          if(StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new ScenesResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 244, new StringBuilder(), tag));
        }
        case  20: {
          if(StringDecoder.decode(new byte[]{}, 229).equals(tag)) {
            return new ScenesTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 202, new StringBuilder(), tag));
        }
        case  21: {
          if(ResourceStringDecoder.decode(new byte[]{}, 233).equals(tag)) {
            return new UnlockAdVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 9, new StringBuilder(), tag));
        }
        case  22: {
          if(ResourceStringDecoder.decode(new byte[]{}, 218).equals(tag)) {
            return new UnlockRedPackPlusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 17, new StringBuilder(), tag));
        }
        // Index 23 is the highest value in layoutIds. A table index with no matching case would
        // pass the tag check and reach the null return below without any error.
        case  23: {
          if(StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new UnlockTemp1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageBuilder.concatWithTag(new byte[]{}, 64, new StringBuilder(), tag));
        }
      }
    }
    // Reached for layout ids outside this module's table and for any index the switch lacks.
    // Returning null lets the runtime try the dependency mappers instead.
    return null;
  }

  /**
   * Keeps the name-to-id table in a nested class, so it is built only when first touched; in this
   * code only getLayoutId touches it.
   */
  public static class LayoutIdLookup {

    /**
     * Keys are the texts produced by the decode calls, and values are the same 23 layout resource
     * ids used in layoutIds. If two keys come out equal, HashMap.put keeps only the later id for
     * that key.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(23);

    static {
      // The keys follow the same layout order as layoutIds, which makes the two tables easy to
      // compare when a layout is added or removed.
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 250), com.aimandroidfnl.dmkctsbanana.R.layout.cs__layout_ad_cards);
      idsByName.put(StringDecoder.decode(new byte[]{}, 113), com.aimandroidfnl.dmkctsbanana.R.layout.cs__layout_card_screen);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 90), com.aimandroidfnl.dmkctsbanana.R.layout.ec__layout_empty_screen);
      idsByName.put(StringDecoder.decode(new byte[]{}, 249), com.aimandroidfnl.dmkctsbanana.R.layout.es_content_ad_view);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 244), com.aimandroidfnl.dmkctsbanana.R.layout.lsc__layout_bat_cha_kl_container);
      idsByName.put(StringDecoder.decode(new byte[]{}, 14), com.aimandroidfnl.dmkctsbanana.R.layout.lsc__layout_dialog_lockscreen_container);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 163), com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_image_text);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 120), com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_media_p);
      idsByName.put(StringDecoder.decode(new byte[]{}, 12), com.aimandroidfnl.dmkctsbanana.R.layout.nf__ad_tmpl_media_v);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 227), com.aimandroidfnl.dmkctsbanana.R.layout.nf__inc_news_feed_list);
      idsByName.put(StringDecoder.decode(new byte[]{}, 224), com.aimandroidfnl.dmkctsbanana.R.layout.nf__layout_tab_news_feed_list);
      idsByName.put(StringDecoder.decode(new byte[]{}, 87), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_game_push);
      idsByName.put(StringDecoder.decode(new byte[]{}, 134), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes);
      idsByName.put(StringDecoder.decode(new byte[]{}, 105), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_batrry_pre);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 238), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_clip_pre);
      idsByName.put(StringDecoder.decode(new byte[]{}, 225), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 93), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre_apk);
      idsByName.put(StringDecoder.decode(new byte[]{}, 242), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_pre_app_install);
      idsByName.put(StringDecoder.decode(new byte[]{}, 23), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_result);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 180), com.aimandroidfnl.dmkctsbanana.R.layout.nf_fragment_scenes_task);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 106), com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_ad_video);
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 99), com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_red_pack_plus);
      // A layout added to layoutIds must also be added here, or getLayoutId will return 0 for its
      // tag.
      idsByName.put(ResourceStringDecoder.decode(new byte[]{}, 119), com.aimandroidfnl.dmkctsbanana.R.layout.ul__layout_unlock_temp1);
    }
  }
}
