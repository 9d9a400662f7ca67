/*
 * Stand-in for the vimedia ad aggregator's native render plugin (not served): its listener of the
 * events of a rendered native ad, whose callbacks all have empty defaults (the project overrides
 * none).
 */
package sdk.plugin.base.render.nativead.listener.event;

public interface AdEventListener {
}
