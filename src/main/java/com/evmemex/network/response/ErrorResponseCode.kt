/*
 * Names two numeric error codes as compile-time constants.
 */
package com.evmemex.network.response

object ErrorResponseCode {
    const val REPORT_EXPORT_PDF_ROW_LIMIT_REACHED = 10000
    const val SIGNED_PDF_NOT_FOUND = 6000
}
