/*
 * Sends an existing PDF file to the Android print framework byte for byte, without rendering or
 * paginating it. The framework calls onLayout first: it reports the file name as a document with
 * an unknown page count. Then onWrite copies the file into the destination descriptor in 16 KiB
 * chunks and reports the result through the callback as finished, cancelled or failed. The file is
 * opened only in onWrite.
 */
package com.evmemex.print

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import timber.log.Timber

class PDFFilePrintDocumentAdapter(private val file: File) : PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        val pdi = PrintDocumentInfo.Builder(file.name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        // The second argument is the layout-changed flag: attributes that compare equal report no
        // change.
        callback.onLayoutFinished(pdi, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onWriteCancelled()
            return
        }

        try {
            FileInputStream(file).use { source ->
                FileOutputStream(destination.fileDescriptor).use { target ->
                    val buf = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val bytesRead = source.read(buf)

                        // read returns -1 at end of stream, and a zero-length read also ends the
                        // copy.
                        if (bytesRead <= 0) {
                            break
                        }

                        target.write(buf, 0, bytesRead)

                        // Cancellation is checked only after a chunk is written, so up to one more
                        // 16 KiB chunk can reach the destination after a cancel.
                        if (cancellationSignal.isCanceled) {
                            break
                        }
                    }
                    // Re-checking the flag here decides the outcome, so a cancel that arrives
                    // after the last chunk is still reported as cancelled.
                    if (cancellationSignal.isCanceled) {
                        callback.onWriteCancelled()
                    } else {
                        // ALL_PAGES is reported because the whole file was copied, whatever ranges
                        // were requested in pages.
                        callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                    }
                }
            }
        } catch (t: Throwable) {
            // Any throwable lands here, including a missing file at open time. The message passed
            // on may be null.
            callback.onWriteFailed(t.message)
            Timber.e(t, "Error while printing PDF")
        }
    }

    companion object {
        private const val BUFFER_SIZE = 16 * 1024
    }
}
