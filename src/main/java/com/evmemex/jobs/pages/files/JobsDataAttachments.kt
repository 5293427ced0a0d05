/*
 * Mapping function that takes a JobsData and returns its attachments list as is.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsData

private object JobsDataAttachments : (JobsData) -> List<JobPortalFileAttachments> {

    override operator fun invoke(jobsData: JobsData) = jobsData.attachments
}
