/*
 * Holds a job form's name, optional client details and addresses.
 */
package com.evmemex.jobs.datasource

import com.evmemex.StringInfo
import com.evmemex.jobs.R
import java.util.UUID

data class JobForm(
        val jobName: CharSequence = StringInfo(R.string.job_form_item_name_default_value),
        val clientInfo: ClientInfo? = null,
        val locations: List<JobLocations> = emptyList()
) {
    data class ClientInfo(val id: String, val name: String?, val email: String?)

    /**
     * Each location gets a fresh random UUID id unless one is passed.
     */
    data class JobLocations(val address: String, val id: String = UUID.randomUUID().toString())
}
