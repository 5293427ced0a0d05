// Stand-in for the Zopim chat SDK (com.zopim.android.sdk), which no registry serves. It connects to nothing: the chat screen says the service is not reachable.
package com.zopim.android.sdk.prechat;

/** Which fields the visitor fills in before a chat starts. */
public class PreChatForm {
    public enum Field { REQUIRED, OPTIONAL }

    public static class Builder {
        public Builder name(Field field) {
            return this;
        }

        public Builder email(Field field) {
            return this;
        }

        public Builder phoneNumber(Field field) {
            return this;
        }

        public Builder message(Field field) {
            return this;
        }

        public PreChatForm build() {
            return new PreChatForm();
        }
    }
}
