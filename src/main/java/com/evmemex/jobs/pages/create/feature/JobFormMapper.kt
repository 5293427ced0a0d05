/*
 * Builds the ordered rows shown for a JobForm. First comes a Client header, then either an
 * add-client action or a row with the client's name and email. Next are a Details header and the
 * job name text field. After those come one row per saved location and finally an empty
 * add-location row. The list is rebuilt from the JobForm on each call, so row order follows the
 * sequence of add calls.
 */
package com.evmemex.jobs.pages.create.feature

import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobForm

object JobFormMapper {
    fun mapToForm(jobForm: JobForm): List<JobsFormItem> {
        return mutableListOf<JobsFormItem>().apply {
            // Client Section
            add(
                JobsFormItem.Header(
                    title = StringInfo(R.string.job_section_title_client),
                    section = JobsFormItem.Types.Section.Client
                )
            )

            val clientInfo = jobForm.clientInfo
            // A client counts as missing when clientInfo is null or its name is null or empty, so
            // an email without a name still shows the add action.
            if (clientInfo?.name.isNullOrEmpty()) {
                add(
                    JobsFormItem.AddAction(
                        actionImage = R.drawable.ic_add_client_icon_24dp,
                        title = StringInfo(R.string.job_form_item_add_client)
                    )
                )
            } else {
                // The name is non-empty here, and the Elvis fallbacks only keep the types
                // non-null; a missing email shows as an empty string.
                add(
                    JobsFormItem.ClientClearItem(
                        title = clientInfo?.name ?: "",
                        value = clientInfo?.email ?: ""
                    )
                )
            }


            // Details Section
            add(
                JobsFormItem.Header(
                    title = StringInfo(R.string.job_section_title_details),
                    section = JobsFormItem.Types.Section.Details
                )
            )
            add(
                JobsFormItem.TextItem(
                    title = StringInfo(R.string.job_form_item_name_title),
                    value = jobForm.jobName,
                    errorText = {
                        when {
                            // errorText receives the field's current text, which may be null; any
                            // non-blank text clears the error.
                            !it.isNullOrBlank() -> null
                            // Null means nothing typed, so the stored jobName decides. For
                            // example, null with jobName "Roof" gives no error, while typed "" or
                            // "   ", or null with a blank jobName, gives the name error.
                            it == null && !jobForm.jobName.isBlank() -> null
                            else -> StringInfo(R.string.job_form_item_name_error)
                        }
                    }
                )
            )

            // One row per saved location, in list order and carrying its id; an empty locations
            // list adds nothing here.
            addAll(
                jobForm.locations.map { location ->
                    JobsFormItem.Location(
                        id = location.id,
                        type = JobsFormItem.Types.Location.Delete,
                        title = StringInfo(R.string.job_form_item_location_title),
                        value = location.address,
                        enabled = false
                    )
                }
            )

            // Always appended last with no id and an empty value, so the add-location row appears
            // even when there are no locations.
            add(
                JobsFormItem.Location(
                    type = JobsFormItem.Types.Location.Add,
                    title = StringInfo(R.string.job_form_item_location_title),
                    value = ""
                )
            )
        }
    }
}
