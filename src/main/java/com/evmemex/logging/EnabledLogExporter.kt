/*
 * Plants a file-writing Timber tree once and exports the logs by zipping them on the subscribing
 * thread.
 */
package com.evmemex.logging

import android.content.Context
import android.os.Looper
import io.reactivex.Observable
import timber.log.Timber
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

internal class EnabledLogExporter(context: Context) : DebugLogExporter {

  private val loggerTree = FileLoggerTree.newInstance(context)

  private var needInstall = AtomicBoolean(true)

  override fun install() {
    // getAndSet lets only the first call plant the tree, even when callers run concurrently.
    if (needInstall.getAndSet(false)) {
      Timber.plant(loggerTree)
      Timber.tag("DebugLogExporter").d("File Logging Enabled")
    } else {
      Timber.tag("DebugLogExporter").i("Logging Installed twice")
    }
  }

  override fun export(): Observable<File> {
    // Nothing runs until subscription; on the main thread require throws, and fromCallable
    // delivers that exception as onError.
    return Observable.fromCallable {
      require(Looper.myLooper() != Looper.getMainLooper()) { "Can only be perfomed on background" }
      loggerTree.zipLogs()
    }
  }
}
