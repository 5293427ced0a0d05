/*
 * Wraps the reports dashboard under the dashboard key. Reading it while unset throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.ReportsDashboard

class ReportsDashboardResponse {
  @SerializedName("dashboard") lateinit var dashboard: ReportsDashboard
}
