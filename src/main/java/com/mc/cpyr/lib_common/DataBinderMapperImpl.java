/*
 * Finds the Android data-binding class for each layout of this library module and lists the
 * mappers of other packages. A layout resource id is first turned into a small case number through
 * a static table. That number picks which binding class to build for an inflated root view, once
 * the view's tag has been checked against an expected string. A second static table maps tag names
 * back to layout resource ids. Both tables are filled in static initializers and are only read by
 * the methods here; the mapper keeps no per-instance state.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.StringDecoder;

import app.text.StringHelper;
import app.util.text.codec.bytes.ByteStringDecoder;
import app.libcommon.core.ui.databinding.AdRenderBannerNativeBinding;
import app.libcommon.core.ui.databinding.AwardDialogBinding;
import app.libcommon.core.ui.databinding.AwardDoubleRedPacketBinding;
import app.libcommon.core.ui.databinding.AwardRedPacketBinding;
import app.libcommon.core.ui.databinding.CardReissueBinding;
import app.libcommon.core.ui.databinding.CashProgressBinding;
import app.libcommon.core.ui.databinding.CornucopiaRuleBinding;
import app.libcommon.core.ui.databinding.DialSucBinding;
import app.libcommon.core.ui.databinding.GameGuideBinding;
import app.libcommon.core.ui.databinding.GiftBigBinding;
import app.libcommon.core.ui.databinding.HeaderBinding;
import app.libcommon.core.ui.databinding.IntroGuideBinding;
import app.libcommon.core.ui.databinding.LoadingDialogBinding;
import app.libcommon.core.ui.databinding.LotteryRedPacketBinding;
import app.libcommon.core.ui.databinding.LotteryRedPacketSucBinding;
import app.libcommon.core.ui.databinding.MoneyTaskBinding;
import app.libcommon.core.ui.databinding.MoreGoldBinding;
import app.libcommon.core.ui.databinding.OpenRedPacketBinding;
import app.libcommon.core.ui.databinding.PageTemplateBinding;
import app.libcommon.core.ui.databinding.PhraseWrongTipsBinding;
import app.libcommon.core.ui.databinding.RedPacketBinding;
import app.libcommon.core.ui.databinding.RenderInnerNativeBinding;
import app.libcommon.core.ui.databinding.StageDialogBinding;
import app.libcommon.core.ui.databinding.ToolbarBinding;
import app.libcommon.core.ui.databinding.UnRedPacketBinding;
import app.libcommon.core.ui.databinding.UserWalletBinding;
import app.libcommon.core.ui.databinding.WithdrawCashBinding;

/**
 * Extends the data-binding library's DataBinderMapper, whose lookup methods the framework calls.
 * For a layout this module does not own, these methods return 0 or null instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Keys are layout resource ids and values are case numbers 1 to 27, which drive the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 is kept to mean not a
   * layout of this module. The numbering must start at 1 and stay in step with the switch cases.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);
  
  static {
    // Each put pairs one layout with its case number; a repeated layout id in a later put would
    // replace the earlier number. A new layout needs an entry here, a matching switch case and a
    // matching LayoutNameIndex entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_ad_render_banner_native, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award_double_red_packet, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award_red_packet, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_card_reissue, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_money_task, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_more_gold, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_red_packet, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_un_red_packet, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_withdraw_cash, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_cornucopia_rule_dialog, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_dial_suc_dialog, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_game_guide_dialog, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_gift_big_dialog, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_header, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_loading_dialog, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_lottery_red_packet, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_lottery_red_packet_suc, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_open_red_packet, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_phrase_wrong_tips_dialog, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_stage_dialolg, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_intro_guide_dialog, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_layout_cash_progress, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_render_inner_native, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_dialog_page_template, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_toolbar, 26);
    // Number 27 has no return inside its own case; that case breaks out of the switch and the
    // binding is built after it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_user_wallet, 27);
  }
  
  /**
   * Turns a tag name into a layout resource id through LayoutNameIndex; 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same result as an unknown name.
    if (tag == null)
      return 0; 
    Integer tmpVal = LayoutNameIndex.nameToId.get(tag);
    // The map holds boxed Integers and returns null for an unknown name, so null is turned into 0
    // here rather than unboxed, which would throw NullPointerException.
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 matches the fourteen mappers added below. Every call builds new instances, and
    // the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes a root made of several views. It looks at the first view only when the
    // array is non-empty and the layout is one of this module's; a missing tag there raises
    // RuntimeException with a decoded message. No binding class is built on this path.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0)
      if (views[0].getTag() == null)
        throw new RuntimeException(ByteStringDecoder.decode(new byte[] {}, 228)); 
    // Reached for a null or empty array, an unknown layout, or a tagged first view, so this
    // overload returns null whenever it does not throw.
    return null;
  }
  
  /**
   * Builds the binding for a single root view. Example: for R.layout.libcommon_dialog_award the
   * lookup gives 2. Case 2 compares the view's tag with its expected string and, if they are
   * equal, returns a new AwardDialogBinding over the same component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding viewDataBinding;
    Object tag;
    // A result of 0 means this layout id was never put in the table.
    int tmpInt = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null here, before the view is touched, leaves layouts outside this module
    // unhandled by this mapper.
    if (tmpInt <= 0)
      return null; 
    // Past this point the view must be non-null. A layout of this module with an untagged root is
    // rejected with RuntimeException before any case runs.
    Object object = view.getTag();
    if (object == null)
      throw new RuntimeException(ByteStringDecoder.decode(new byte[] {}, 187)); 
    // Each case follows one pattern. It calls equals on the expected string with the tag as
    // argument, so a tag that is not a String simply fails the check. On a mismatch it throws
    // IllegalArgumentException, whose message includes the actual tag; on a match it builds the
    // binding class for that layout.
    switch (tmpInt) {
      case 1:
        tag = object;
        // Unlike the other cases, this one stores the new binding in a local variable before
        // returning it; the result is the same.
        if (!ByteStringDecoder.decode(new byte[] {}, 12).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 54, new StringBuilder(), tag)); 
        viewDataBinding = new AdRenderBannerNativeBinding(component, view);
        return viewDataBinding;
      case 2:
        tag = object;
        // The expected string here comes from StringDecoder rather than ByteStringDecoder, and the
        // message from concatMessage. The cases mix both decoders and both message builders, and
        // each call gets its own key argument.
        if (!StringDecoder.decode(new byte[] {}, 207).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 37, new StringBuilder(), tag)); 
        return new AwardDialogBinding(component, view);
      case 3:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 175).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 245, new StringBuilder(), tag)); 
        return new AwardDoubleRedPacketBinding(component, view);
      case 4:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 223).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 225, new StringBuilder(), tag)); 
        return new AwardRedPacketBinding(component, view);
      case 5:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 79).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 2, new StringBuilder(), tag)); 
        return new CardReissueBinding(component, view);
      case 6:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 141).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 57, new StringBuilder(), tag)); 
        return new MoneyTaskBinding(component, view);
      case 7:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 92).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 49, new StringBuilder(), tag)); 
        return new MoreGoldBinding(component, view);
      case 8:
        tag = object;
        // appendMessage is used here in place of concatMessage. Each builder receives an empty
        // byte array, a key, a new StringBuilder and the rejected tag.
        if (!StringDecoder.decode(new byte[] {}, 162).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 123, new StringBuilder(), tag)); 
        return new RedPacketBinding(component, view);
      case 9:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 15).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 105, new StringBuilder(), tag)); 
        return new UnRedPacketBinding(component, view);
      case 10:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 176).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 123, new StringBuilder(), tag)); 
        return new WithdrawCashBinding(component, view);
      case 11:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 117).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 241, new StringBuilder(), tag)); 
        return new CornucopiaRuleBinding(component, view);
      case 12:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 89).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 114, new StringBuilder(), tag)); 
        return new DialSucBinding(component, view);
      case 13:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 24).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 178, new StringBuilder(), tag)); 
        return new GameGuideBinding(component, view);
      case 14:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 158).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 7, new StringBuilder(), tag)); 
        return new GiftBigBinding(component, view);
      case 15:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 112).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 216, new StringBuilder(), tag)); 
        return new HeaderBinding(component, view);
      case 16:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 93).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 245, new StringBuilder(), tag)); 
        return new LoadingDialogBinding(component, view);
      case 17:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 147).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 184, new StringBuilder(), tag)); 
        return new LotteryRedPacketBinding(component, view);
      case 18:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 218).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 155, new StringBuilder(), tag)); 
        return new LotteryRedPacketSucBinding(component, view);
      case 19:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 188).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 7, new StringBuilder(), tag)); 
        return new OpenRedPacketBinding(component, view);
      case 20:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 155).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 77, new StringBuilder(), tag)); 
        return new PhraseWrongTipsBinding(component, view);
      case 21:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 48).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 16, new StringBuilder(), tag)); 
        return new StageDialogBinding(component, view);
      case 22:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 1).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 21, new StringBuilder(), tag)); 
        return new IntroGuideBinding(component, view);
      case 23:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 79).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 70, new StringBuilder(), tag)); 
        return new CashProgressBinding(component, view);
      case 24:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 63).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 125, new StringBuilder(), tag)); 
        return new RenderInnerNativeBinding(component, view);
      case 25:
        tag = object;
        if (!ByteStringDecoder.decode(new byte[] {}, 114).equals(tag))
          throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 56, new StringBuilder(), tag)); 
        return new PageTemplateBinding(component, view);
      case 26:
        tag = object;
        if (!StringDecoder.decode(new byte[] {}, 4).equals(tag))
          throw new IllegalArgumentException(StringHelper.appendMessage(new byte[] {}, 254, new StringBuilder(), tag)); 
        return new ToolbarBinding(component, view);
      // Case 27 leaves the switch with break, so its tag check and binding construction are the
      // statements after the switch.
      case 27:
        break;
      // The table stores only 1 to 27, so this branch runs only if INTERNAL_LAYOUT_ID_LOOKUP gains
      // a number with no case here. It then returns null, as for an unknown layout.
      default:
        return null;
    } 
    // The same check as in the other cases: a wrong tag raises IllegalArgumentException, and a
    // matching one yields a UserWalletBinding.
    tag = object;
    if (!StringDecoder.decode(new byte[] {}, 143).equals(tag))
      throw new IllegalArgumentException(StringHelper.concatMessage(new byte[] {}, 202, new StringBuilder(), tag)); 
    return new UserWalletBinding(component, view);
  }
  
  // Maps layout tag names to their layout resource ids.
  public static class LayoutNameIndex {
    /**
     * Keys are decoded tag names and values are R.layout ids, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP; getLayoutId reads this map. It is a plain HashMap filled when the
     * class is initialized, and if a key repeats, only the later layout id is kept.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(27);
    
    static {
      // Entries follow the same layout order as INTERNAL_LAYOUT_ID_LOOKUP, so the n-th put here
      // and the n-th put there name the same layout. Keep both lists aligned when editing.
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 67), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_ad_render_banner_native);
      nameToId.put(StringDecoder.decode(new byte[] {}, 114), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award);
      nameToId.put(StringDecoder.decode(new byte[] {}, 195), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award_double_red_packet);
      nameToId.put(StringDecoder.decode(new byte[] {}, 64), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_award_red_packet);
      nameToId.put(StringDecoder.decode(new byte[] {}, 29), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_card_reissue);
      nameToId.put(StringDecoder.decode(new byte[] {}, 71), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_money_task);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 200), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_more_gold);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 107), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_red_packet);
      nameToId.put(StringDecoder.decode(new byte[] {}, 79), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_un_red_packet);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 95), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_dialog_withdraw_cash);
      nameToId.put(StringDecoder.decode(new byte[] {}, 228), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_cornucopia_rule_dialog);
      nameToId.put(StringDecoder.decode(new byte[] {}, 113), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_dial_suc_dialog);
      nameToId.put(StringDecoder.decode(new byte[] {}, 171), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_game_guide_dialog);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 13), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_gift_big_dialog);
      nameToId.put(StringDecoder.decode(new byte[] {}, 161), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_header);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 126), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_loading_dialog);
      nameToId.put(StringDecoder.decode(new byte[] {}, 174), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_lottery_red_packet);
      nameToId.put(StringDecoder.decode(new byte[] {}, 209), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_lottery_red_packet_suc);
      nameToId.put(StringDecoder.decode(new byte[] {}, 148), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_open_red_packet);
      nameToId.put(StringDecoder.decode(new byte[] {}, 199), 
          com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_phrase_wrong_tips_dialog);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 151), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_fragment_stage_dialolg);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 160), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_intro_guide_dialog);
      nameToId.put(StringDecoder.decode(new byte[] {}, 152), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_layout_cash_progress);
      nameToId.put(StringDecoder.decode(new byte[] {}, 249), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_render_inner_native);
      nameToId.put(StringDecoder.decode(new byte[] {}, 230), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_dialog_page_template);
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 35), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_toolbar);
      // The last of 27 entries, the same number as the map's initial capacity and the case numbers
      // used above.
      nameToId.put(ByteStringDecoder.decode(new byte[] {}, 250), com.aimandroidfnl.dmkctsbanana.R.layout.libcommon_view_user_wallet);
    }
  }
}
