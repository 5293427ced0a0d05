// Stand-in for the Zopim chat SDK (com.zopim.android.sdk), which no registry serves. It connects to nothing: the chat screen says the service is not reachable.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

/** Takes the chat settings; no chat session is ever opened, so none is kept. */
public final class ZopimChat {
    private ZopimChat() {
    }

    public static DefaultConfig init(String accountKey) {
        return new DefaultConfig();
    }

    public static void setVisitorInfo(VisitorInfo info) {
    }

    /** Settings that apply to every chat. */
    public static class Config {
        public Config preChatForm(PreChatForm form) {
            return this;
        }

        public Config tags(String... tags) {
            return this;
        }
    }

    /** The settings made by init; build() puts them in force. */
    public static class DefaultConfig extends Config {
        public DefaultConfig build() {
            return this;
        }
    }
}
