// Stand-in for the Zopim chat SDK (com.zopim.android.sdk), which no registry serves. It connects to nothing: the chat screen says the service is not reachable.
package com.zopim.android.sdk.model;

/** The chat visitor's name and email. */
public class VisitorInfo {
    public static class Builder {
        public Builder name(String name) {
            return this;
        }

        public Builder email(String email) {
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo();
        }
    }
}
