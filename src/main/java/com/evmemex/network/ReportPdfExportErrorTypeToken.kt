package com.evmemex.network

import com.google.gson.reflect.TypeToken
import com.evmemex.network.response.ErrorResponse

// Gson type token for the error body of a report PDF export.
private class ReportPdfExportErrorTypeToken :
    TypeToken<ErrorResponse<ReportPdfExportMetaData>>()
