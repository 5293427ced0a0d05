/*
 * Contract for installing file logging and exporting the collected logs as a file.
 */
package com.evmemex.logging

import io.reactivex.Observable
import java.io.File

interface DebugLogExporter {
  fun install()
  fun export(): Observable<File>
}
