// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy.models.outgoing;

public class AttributionData {
    public AttributionData(String network, String campaign, String adGroup, String creative) {
    }
}
