/*
 * Returns a job's estimate snippets list as a stateless singleton, usable wherever a
 * JobsData-to-list function is expected.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet

internal object AttachedEstimatesGetter : ((JobsData) -> List<JobsPortalDocumentSnippet>) {
    override fun invoke(data: JobsData): List<JobsPortalDocumentSnippet> {
        return data.estimates
    }
}
