/*
 * Maps layout resource ids to generated view-binding classes for the data binding library, and
 * lists other modules' mappers that handle the layouts this one does not know. The static
 * SparseIntArray turns a resource id into a small local number from 1 to 13. getDataBinder
 * switches on that number, checks the root view's tag against an expected string, and then builds
 * the matching binding. getLayoutId works the other way, turning a tag string into a resource id
 * through the nested name map. Both tables are filled once in static initializers and only read
 * afterwards.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.StringDecoder;
import com.app.gallery.databinding.GalleryNativeRenderBinding;
import app.gallery.feature.databinding.CleanupDialogBinding;
import app.cleanup.ui.databinding.NewsItemBinding;
import com.cleanup.gallery.databinding.VideoBinding;
import app.cleanup.gallery.databinding.CleanupxActivityPreviewBinding;
import com.cleanup.gallery.databinding.AlbumBinding;
import app.gallery.CleanupxFragmentRecycledBinding;
import app.cleanup.ui.databinding.CleanupxItemBucketBinding;
import app.gallery.ui.databinding.CleanupxDialogAlbumGuideBinding;
import app.cleanup.gallery.databinding.RecycledBinding;
import app.cleanup.ui.databinding.CheckableItemBinding;
import app.cleanup.ui.databinding.PreviewItemBinding;
import app.cleanup.gallery.databinding.GalleryActivityBinding;
import app.util.message.codec.MessageFormatter;
import codec.text.TextDecoder;

/**
 * Only the single-view path can return a binding; the array overload either throws or returns
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 on purpose, because SparseIntArray.get returns 0 for a missing
   * key, so 0 can mean "not one of this module's layouts".
   */
  private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;

  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;

  private static final int LAYOUT_CLEANUPXACTIVITYRECYCLED = 3;

  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;

  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;

  private static final int LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 8;

  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;

  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 13;

  /**
   * Holds 13 entries, one per constant above. It is public and mutable, so any put elsewhere would
   * change which layouts this mapper claims.
   */
  public static final SparseIntArray localIdByLayoutId = new SparseIntArray(13);

  static {
    // Keys are resource ids from LayoutIds and values are the local numbers, which the switch in
    // getDataBinder depends on. A layout added here also needs a new constant and a matching case
    // there.
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYCLED);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
    localIdByLayoutId.put(app.gallery.LayoutIds.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
  }

  /**
   * Returns null for layouts this module does not own, so the library can try another mapper. For
   * an owned layout it either returns a binding or throws; it never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id cleanupx_dialog_video maps to 7, while any id that was never put maps to
    // 0.
    int localizedLayoutId = localIdByLayoutId.get(layoutId);
    // Ids with no entry come back as 0, skip the whole block and reach the null return at the end.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, and no binding is
      // attempted.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 237));
      }
      // Every case follows the same pattern: compare the tag with the string built for that
      // layout, bind on a match, and otherwise throw with a message built from the actual tag. The
      // match uses equals on the decoded string, so a non-String tag never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
          if (TextDecoder.decode(new byte[]{}, 120).equals(tag)) {
            // This is the only case that uses a constructor and passes the DataBindingComponent
            // on. Every other case calls a static bind(view), which does not receive the
            // component.
            return new GalleryActivityBinding(component, view);
          }
          // The StringBuilder is passed in together with the tag, so the exception text comes from
          // MessageFormatter and includes the tag that was actually found.
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if (StringDecoder.decode(new byte[]{}, 111).equals(tag)) {
            return CleanupxActivityPreviewBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXACTIVITYRECYCLED: {
          if (TextDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return RecycledBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUM: {
          if (TextDecoder.decode(new byte[]{}, 17).equals(tag)) {
            return AlbumBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 228, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
          if (StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return CleanupxDialogAlbumGuideBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 38, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGRECYCLEDCONFIRM: {
          if (StringDecoder.decode(new byte[]{}, 198).equals(tag)) {
            // The binding class name does not follow the layout name here. The case number, 6, is
            // what links this layout to CleanupDialogBinding.
            return CleanupDialogBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 172, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGVIDEO: {
          if (TextDecoder.decode(new byte[]{}, 194).equals(tag)) {
            return VideoBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 10, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
          if (TextDecoder.decode(new byte[]{}, 28).equals(tag)) {
            return CleanupxFragmentRecycledBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 214, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
          if (StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return GalleryNativeRenderBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if (TextDecoder.decode(new byte[]{}, 198).equals(tag)) {
            return CleanupxItemBucketBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if (TextDecoder.decode(new byte[]{}, 72).equals(tag)) {
            // Local number 11, the gallery item layout, is bound with NewsItemBinding. Changing
            // the class would change the type that callers get back for this layout.
            return NewsItemBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 183, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if (TextDecoder.decode(new byte[]{}, 156).equals(tag)) {
            return PreviewItemBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMismatch(new byte[]{}, 28, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMRECYCLED: {
          if (TextDecoder.decode(new byte[]{}, 131).equals(tag)) {
            return CheckableItemBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.describeMismatch(new byte[]{}, 197, new StringBuilder(), tag));
        }
      }
    }
    // This is reached only when layoutId has no entry in localIdByLayoutId.
    return null;
  }

  /**
   * This overload serves layouts whose root is a set of views. It never builds a binding, so its
   * only job is to raise the error described below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // No merged layouts here; a known layout whose root view has no tag is rejected.
    if(view != null && view.length != 0 && localIdByLayoutId.get(layoutId) > 0 && view[0].getTag() == null) {
      // The null checks on the array and its length come first, so a null or empty array falls
      // through to return null instead of failing on view[0].
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 252));
    }
    return null;
  }

  /**
   * Turns a layout tag string into its resource id, returning 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, before any map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameLookup.layoutIdByName.get(tag);
    // The result is checked for null before it is unboxed, because auto-unboxing a missing entry
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list of fresh mapper instances on every call, 17 of them in a fixed order. The
   * list capacity is set to the same count, so adding a mapper here means raising that number too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the name map is filled only when getLayoutId first touches it, not
   * when the outer class loads.
   */
  public static class LayoutNameLookup {
    /**
     * Maps tag strings to layout resource ids, one entry per layout, and is used only by
     * getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(13);

    static {
      // The values come from a different R class than the keys of localIdByLayoutId. getLayoutId
      // therefore returns ids from that R class, and each key string is produced by a decoder call
      // when the map is filled.
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 23), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_activity_gallery);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 132), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_activity_preview);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 231), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_activity_recycled);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 61), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_dialog_album);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 190), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_dialog_album_guide);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 68), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_dialog_recycled_confirm);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 160), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_dialog_video);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 3), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_fragment_recycled);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 233), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_gallery_native_render);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 171), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_item_bucket);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 219), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_item_gallery);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 185), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_item_gallery_preview);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 225), com.aimandroidfnl.dmkctsbanana.R.layout.cleanupx_item_recycled);
    }
  }
}
