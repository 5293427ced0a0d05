// Stand-in for the FullStory SDK (com.fullstory), which no registry serves. It records and sends nothing.
package com.fullstory;

import java.util.Map;

public final class FS {
    private FS() {
    }

    public static void event(String name, Map<String, ?> properties) {
    }

    public static void identify(String uid, Map<String, ?> userVars) {
    }

    public static void shutdown() {
    }

    public static void restart() {
    }
}
