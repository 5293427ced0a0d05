// Stand-in for Fabric Crashlytics/Answers (com.crashlytics.android), which no registry serves. It records and sends nothing.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserEmail(String email) {
    }
}
