/*
 * Turns Android layout resource ids into data binding objects for sixteen layouts, and turns a
 * root view's tag string back into a layout id. A static SparseIntArray maps each R.layout id to a
 * local constant from 1 to 16. getDataBinder uses that constant to pick a switch branch, checks
 * the root view's tag against the string that branch expects, and then either builds the binding
 * or throws. getLayoutId reads the reverse HashMap kept in InnerLayoutIdLookup, and
 * collectDependencies hands the framework the mappers of thirty other modules.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.aimandroidfnl.dmkctsbanana.R;

import app.wifi.databinding.DetailBinding;
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding;
import app.wifi.databinding.WifiInfoBinding;
import app.ui.password.wifi.databinding.WifiIncludeBtnBinding;
import app.wifi.module.main.databinding.WifiDialogConnectingBinding;
import com.toolkit.apps.wifi.databinding.WifiDialogMenuBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryBinding;
import app.wifi.databinding.ConnectingBinding;
import app.wifi.databinding.WifiItemDialogMenuBinding;
import app.main.module.wifi.databinding.WifiDetailBinding;
import app.ui.password.databinding.WifiDialogBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryWheelBinding;
import app.core.feature.wifi.databinding.WifiItemBinding;
import com.vellafen.module.wifi.databinding.WifiItemWifiInfoMoreBinding;
import app.ui.password.wifi.databinding.WifiDialogCommonBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatGoldBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold. That makes 0 mean "not one of this module's layouts", so none of these constants may
   * ever be 0.
   */
  private static final int LAYOUT_WIFIDIALOGCOMMON = 1;

  private static final int LAYOUT_WIFIDIALOGCONNECTING = 2;

  private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 3;

  private static final int LAYOUT_WIFIDIALOGMENU = 4;

  private static final int LAYOUT_WIFIFRAGMENTDETAIL = 5;

  private static final int LAYOUT_WIFIFRAGMENTWIFILIST = 6;

  private static final int LAYOUT_WIFIINCLUDEBTN = 7;

  private static final int LAYOUT_WIFIITEMCONNECTING = 8;

  private static final int LAYOUT_WIFIITEMDETAIL = 9;

  private static final int LAYOUT_WIFIITEMDIALOGMENU = 10;

  private static final int LAYOUT_WIFIITEMWIFIINFO = 11;

  private static final int LAYOUT_WIFIITEMWIFIINFOMORE = 12;

  private static final int LAYOUT_WIFIITEMWIFISTATE = 13;

  private static final int LAYOUT_WIFIVIEWFLOATGOLD = 14;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERY = 15;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL = 16;

  /**
   * Maps each R.layout id to one of the constants above. The capacity of 16 matches the sixteen
   * puts in the static block, which fills the table once at class load, before any method can read
   * it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs exactly one entry here and a matching case in getDataBinder. A layout
    // added here without a case falls through the switch and gets null back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_common, LAYOUT_WIFIDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_input_password, LAYOUT_WIFIDIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_menu, LAYOUT_WIFIDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_detail, LAYOUT_WIFIFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_wifi_list, LAYOUT_WIFIFRAGMENTWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_include_btn, LAYOUT_WIFIINCLUDEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_connecting, LAYOUT_WIFIITEMCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_detail, LAYOUT_WIFIITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_dialog_menu, LAYOUT_WIFIITEMDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_info, LAYOUT_WIFIITEMWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_info_more, LAYOUT_WIFIITEMWIFIINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_state, LAYOUT_WIFIITEMWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_gold, LAYOUT_WIFIVIEWFLOATGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_lottery, LAYOUT_WIFIVIEWFLOATLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_lottery_wheel, LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * the table, and throws when the view carries no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key here, so get returns 0, the check
    // below fails, and the method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated. A view with no tag at
      // all cannot be matched to anything, so that case gets its own RuntimeException before the
      // switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 107));
      }
      // Each case compares the tag with the branch's expected string by calling equals on that
      // string. A tag that is not a String therefore never matches, and it lands in that branch's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_WIFIDIALOGCOMMON: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 37).equals(tag)) {
            // Most branches call the binding class's static bind(view). The DataBindingComponent
            // argument is not used on those paths.
            return WifiDialogCommonBinding.bind(view);
          }
          // The mismatching tag is passed to the message builder, so the exception text can show
          // the tag that was actually found.
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGCONNECTING: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 96).equals(tag)) {
            return WifiDialogConnectingBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 212, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            // The binding class name does not follow the layout name here. This case is the only
            // place that ties the input-password layout to WifiDialogBinding, and the same holds
            // for the detail, connecting and state layouts below.
            return WifiDialogBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 0, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGMENU: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 49).equals(tag)) {
            return WifiDialogMenuBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 134, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTDETAIL: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
            return WifiDetailBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 205, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTWIFILIST: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return WifiFragmentWifiListBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 161, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIINCLUDEBTN: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 86).equals(tag)) {
            return WifiIncludeBtnBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 16, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMCONNECTING: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 164).equals(tag)) {
            return ConnectingBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMDETAIL: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 105).equals(tag)) {
            return DetailBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMDIALOGMENU: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 6).equals(tag)) {
            return WifiItemDialogMenuBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFIINFO: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 28).equals(tag)) {
            return WifiInfoBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 29, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFIINFOMORE: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
            // Unlike most branches, this one and the float-gold and both lottery branches build
            // the binding with its constructor and pass the component through, rather than calling
            // a static bind.
            return new WifiItemWifiInfoMoreBinding(component, view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 161, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFISTATE: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 210).equals(tag)) {
            return WifiItemBinding.bind(view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 218, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATGOLD: {
          if(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
            return new WifiViewFloatGoldBinding(component, view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERY: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 196).equals(tag)) {
            return new WifiViewFloatLotteryBinding(component, view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.composeMessage(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL: {
          if(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 5).equals(tag)) {
            return new WifiViewFloatLotteryWheelBinding(component, view);
          }
          throw new IllegalArgumentException(com.shield.messages.codec.MessageDecoder.buildMessage(new byte[]{}, 191, new StringBuilder(), tag));
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout. The switch covers all
    // sixteen constants, so in practice only an unknown layoutId reaches this line.
    return null;
  }

  /**
   * Variant for a layout bound from several root views. A null or empty array returns null before
   * any lookup. For a known layout, only the first view's tag is checked; a missing tag throws,
   * and otherwise the method still returns null, because no multi-root binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 130));
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. It returns 0 for a null tag and for any
   * tag not in InnerLayoutIdLookup.sKeys, the same "unknown" value that the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing: returning a missing Integer straight from the map
    // as an int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns new instances of the other modules' mappers on every call. The capacity of 30 matches
   * the thirty add calls, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // Order follows the add calls. Any code that searches this list stops at the first mapper that
    // returns a non-null binding.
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
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.peldenia.DataBinderMapperImpl());
    result.add(new com.test.calendar.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the reverse map in a nested class means its static block runs on first access to
   * sKeys, which happens in getLayoutId. Loading the outer class alone does not build it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds sixteen entries, one per layout, filled once at class initialisation. Callers can read
     * it directly because it is public, but must not change it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key is the tag string for one layout, produced by a decoder call at class load. If
      // two calls yielded the same string, HashMap.put would keep only the later layout id for it.
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 203), R.layout.wifi_dialog_common);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 92), R.layout.wifi_dialog_connecting);
      sKeys.put(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 227), R.layout.wifi_dialog_input_password);
      sKeys.put(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 247), R.layout.wifi_dialog_menu);
      sKeys.put(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 6), R.layout.wifi_fragment_detail);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 85), R.layout.wifi_fragment_wifi_list);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 19), R.layout.wifi_include_btn);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 112), R.layout.wifi_item_connecting);
      sKeys.put(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 145), R.layout.wifi_item_detail);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 132), R.layout.wifi_item_dialog_menu);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 230), R.layout.wifi_item_wifi_info);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 22), R.layout.wifi_item_wifi_info_more);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 151), R.layout.wifi_item_wifi_state);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 99), R.layout.wifi_view_float_gold);
      sKeys.put(lib.text.EncodedStrings.EncodedStringLookup(new byte[]{}, 221), R.layout.wifi_view_float_lottery);
      // The last entry completes the set of sixteen. It mirrors the
      // LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL entry in INTERNAL_LAYOUT_ID_LOOKUP, so a layout added to
      // one table needs a matching entry in the other.
      sKeys.put(com.shield.strings.codec.impl.StringDecoder.decode(new byte[]{}, 56), R.layout.wifi_view_float_lottery_wheel);
    }
  }
}
