/* Stands in for the Kuaishou kwad SDK's logger (com.kwad.sdk.core.b, shrunk name a, not served): writes to android.util.Log. */
package com.kwad.sdk.core.b;

import android.util.Log;

public final class a_2 {
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }
}
