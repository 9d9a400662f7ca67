/* Stands in for the Kuaishou kwad SDK's version holder (com.kwad.sdk, shrunk name a, not served). */
package com.kwad.sdk;

public final class a_2 {
    /** The SDK's version name. */
    public static String a() {
        return "0.0.0";
    }
}
