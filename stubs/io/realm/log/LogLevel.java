// Stand-in for io.realm.log.LogLevel (Realm, Android only): the levels match android.util.Log priorities.
package io.realm.log;

public final class LogLevel {
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private LogLevel() {
    }
}
