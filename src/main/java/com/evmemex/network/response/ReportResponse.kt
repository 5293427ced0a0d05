/*
 * Wraps one Report under the report key. The lateinit property throws if read while unset.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Report

class ReportResponse {
  @SerializedName("report") lateinit var report: Report
}
