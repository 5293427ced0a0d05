// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix), a vendor AAR no registry serves. Profiling completes locally with a generated session id and a not-reached status; nothing is collected or sent.
package com.lexisnexisrisk.threatmetrix;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /**
     * Starts a run under a new random session id (32 hex digits). It ends at once, on the main
     * thread, as not reached, unless cancelled first.
     */
    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        if (config == null) {
            throw new IllegalStateException("TMXProfiling.init must be called before profile");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        TMXProfilingHandle handle = new TMXProfilingHandle(
                new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TMX_NotReached));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!handle.isCancelled()) {
                notifier.complete(handle.getResult());
            }
        });
        return handle;
    }
}
