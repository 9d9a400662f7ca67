/* Stands in for the Kuaishou kwad SDK's ad template (not served): no ad content. */
package com.kwad.sdk.core.response.model;

public class AdTemplate {
}
