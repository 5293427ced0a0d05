// Stand-in for io.realm.log.RealmLogger (Realm, Android only).
package io.realm.log;

public interface RealmLogger {
    void log(int level, String tag, Throwable throwable, String message);
}
