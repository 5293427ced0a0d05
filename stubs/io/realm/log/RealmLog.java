// Stand-in for io.realm.log.RealmLog (Realm, Android only): passes the in-memory Realm's messages to the added loggers.
package io.realm.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RealmLog {
    private static final String TAG = "REALM_JAVA";
    /**
     * Starts empty, so nothing is logged until add; Realm starts with a default logcat logger.
     */
    private static final List<RealmLogger> LOGGERS = new CopyOnWriteArrayList<>();
    private static volatile int level = LogLevel.WARN;

    private RealmLog() {
    }

    public static void add(RealmLogger logger) {
        if (logger == null) {
            throw new IllegalArgumentException("A non-null logger has to be provided");
        }
        LOGGERS.add(logger);
    }

    public static void clear() {
        LOGGERS.clear();
    }

    public static void setLevel(int level) {
        RealmLog.level = level;
    }

    public static void error(Throwable throwable, String message) {
        if (level > LogLevel.ERROR) return;
        for (RealmLogger logger : LOGGERS) {
            logger.log(LogLevel.ERROR, TAG, throwable, message);
        }
    }
}
