// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy.models.outgoing;

import org.json.JSONObject;

public class AppboyProperties {
    public AppboyProperties(JSONObject properties) {
    }
}
