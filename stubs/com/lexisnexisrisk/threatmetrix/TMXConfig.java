// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix), a vendor AAR no registry serves. Profiling completes locally with a generated session id and a not-reached status; nothing is collected or sent.
package com.lexisnexisrisk.threatmetrix;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/** Where profiles would go. Nothing is sent, so the settings are not kept. */
public class TMXConfig {
    public TMXConfig setContext(Context context) {
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        return this;
    }
}
