/*
 * Routes the job queue's CustomLogger calls into Timber under the "JobManager" tag. Both error
 * overloads share one private log method that formats the text with String.format. Debug and
 * verbose calls print nothing.
 */
package com.evmemex

import android.util.Log
import com.birbit.android.jobqueue.log.CustomLogger
import timber.log.Timber

class JobManagerLogger : CustomLogger {

    override fun e(throwable: Throwable?, text: String, vararg args: Any) {
        // A null throwable is passed on as is, so Timber logs only the message.
        log(Log.ERROR, throwable, text, *args)
    }

    override fun e(text: String, vararg args: Any) {
        log(Log.ERROR, null, text, *args)
    }

    private fun log(level: Int, throwable: Throwable?, text: String, vararg args: Any) {
        Timber.tag("JobManager").log(level, throwable, String.format(text, *args))
    }

    // Debug output is discarded.
    override fun d(text: String, vararg args: Any) {
    }

    override fun isDebugEnabled(): Boolean = true

    // Verbose output is discarded.
    override fun v(text: String, vararg args: Any) {
    }

}
