/*
 * Holds one integer, which Gson maps to the "max_row_count" key.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class ReportPdfExportMetaData(
    @SerializedName("max_row_count")
    val maxRowCount: Int
)
