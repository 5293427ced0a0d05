/*
 * Builds the local PDF path for a statement inside the app document folder, named from the client
 * id and the timezone-less statement date. It only builds the File.
 */
package com.evmemex.network.response

import com.evmemex.App
import com.evmemex.formatTimezoneLess
import com.evmemex.getDocumentFolder
import java.io.File

fun StatementsResponse.Statement.getPdfFileName(): File {
    val documentFolder = App.INSTANCE.getDocumentFolder()
    return File(documentFolder,
            "statement-" + clientId + "-" + statementDate.formatTimezoneLess() + ".pdf")
}
