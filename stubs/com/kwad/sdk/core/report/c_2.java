/* Stands in for the Kuaishou kwad SDK's action reporter (shrunk name c, not served): the SDK's server is a service, so a report goes nowhere. */
package com.kwad.sdk.core.report;

public final class c_2 {
    public static void a(ReportAction action) {
    }
}
