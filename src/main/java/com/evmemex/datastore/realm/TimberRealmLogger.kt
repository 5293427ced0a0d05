/*
 * Forwards Realm's log calls to Timber, using the tag "Realm" when none is given.
 */
package com.evmemex.datastore.realm

import android.util.Log
import io.realm.log.RealmLogger
import timber.log.Timber

class TimberRealmLogger : RealmLogger {

    override fun log(level: Int, tag: String?, throwable: Throwable?, message: String?) {
        // Levels equal to Android's DEBUG through ASSERT constants pass through unchanged. Any
        // other value is logged as VERBOSE.
        val priority = when (level) {
            Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT -> level
            else -> Log.VERBOSE
        }
        Timber.tag(tag ?: TAG).log(priority, throwable, message)
    }

    companion object {
        private const val TAG = "Realm"
    }
}
