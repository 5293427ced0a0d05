/*
 * Implements PrintHelper by only logging a warning, without printing the given file.
 */
package com.evmemex.print

import android.app.Activity

import java.io.File

import timber.log.Timber

class NoOpPrintHelper : PrintHelper {
    override fun printDocument(activity: Activity, file: File) {
        Timber.w("This method has no effect for this Android API version.")
    }
}
