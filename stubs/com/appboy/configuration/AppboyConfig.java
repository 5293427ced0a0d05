// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy.configuration;

import com.appboy.enums.SdkFlavor;

public class AppboyConfig {
    public static class Builder {
        public Builder setApiKey(String apiKey) {
            return this;
        }

        public Builder setSdkFlavor(SdkFlavor sdkFlavor) {
            return this;
        }

        public Builder setCustomEndpoint(String endpoint) {
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig();
        }
    }
}
