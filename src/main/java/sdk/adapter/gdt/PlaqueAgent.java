/*
 * Keeps plaque hosts keyed by integer ad id in a SparseArray.
 */
package sdk.adapter.gdt;

import android.util.SparseArray;

import sdk.union.core.api.wrapper.plaque.PlaqueHost;

/** The plaque agent's plaques by ad id. */
public class PlaqueAgent {
    public SparseArray<PlaqueHost> plaqueAds = new SparseArray<>();
}
