/*
 * Declares how a file is sent to print from an activity.
 */
package com.evmemex.print

import android.app.Activity

import java.io.File

interface PrintHelper {
    fun printDocument(activity: Activity, file: File)
}
