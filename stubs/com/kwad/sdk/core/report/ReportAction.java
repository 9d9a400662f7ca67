/* Stands in for the Kuaishou kwad SDK's report action (not served): one action of an ad. */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ReportAction {
    public final long actionType;
    public final AdTemplate adTemplate;

    public ReportAction(long actionType, AdTemplate adTemplate) {
        this.actionType = actionType;
        this.adTemplate = adTemplate;
    }
}
