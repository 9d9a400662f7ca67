/*
 * Holds one ADParam as an AdEventListener and adds no behaviour of its own.
 */
package sdk.adapter.gdt;

import com.vimedia.ad.common.ADParam;
import sdk.plugin.base.render.nativead.listener.event.AdEventListener;

public class NativeRendererParam implements AdEventListener {
    public  final ADParam adParam;
    public NativeRendererParam(ADParam param) {
       this.adParam = param;
    }
}
