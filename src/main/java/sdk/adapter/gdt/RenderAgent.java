/*
 * Keeps two SparseArrays keyed by ad id, one of loaders and one of views.
 */
package sdk.adapter.gdt;

import android.util.SparseArray;
import android.view.View;

import sdk.plugin.base.render.nativead.view.AdViewLoader;

/** The render agent's loaded native views: each ad id's loader and view, kept together. */
public class RenderAgent {
    public SparseArray<AdViewLoader> loaderMap = new SparseArray<>();
    public SparseArray<View> viewMap = new SparseArray<>();
}
