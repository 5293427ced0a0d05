// Stand-in for Fabric Crashlytics/Answers (com.crashlytics.android), which no registry serves. It records and sends nothing.
package com.crashlytics.android.core;

/** Keys that would go with crash reports; none are kept. */
public class CrashlyticsCore {
    public void setString(String key, String value) {
    }

    public void setInt(String key, int value) {
    }

    public void setBool(String key, boolean value) {
    }

    public void setFloat(String key, float value) {
    }

    public void setDouble(String key, double value) {
    }

    public void setLong(String key, long value) {
    }
}
