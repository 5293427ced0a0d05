package com.evmemex.print

import android.app.Activity
import android.content.Context
import android.print.PrintManager

import java.io.File

/**
 * PrintHelper that hands the file to the system print service as a print job named after the file.
 */
class AndroidPrintHelper : PrintHelper {
    override fun printDocument(activity: Activity, file: File) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(file.name, PDFFilePrintDocumentAdapter(file), null)
    }
}
