/*
 * No-op exporter: install only logs a debug line, and export completes without emitting any file.
 */
package com.evmemex.logging

import io.reactivex.Observable
import timber.log.Timber
import java.io.File

internal class DisabledLogExporter : DebugLogExporter {
  override fun install() {
    Timber.tag("DebugLogExporter").d("File Logging Disabled")
  }

  override fun export(): Observable<File> = Observable.empty()
}
