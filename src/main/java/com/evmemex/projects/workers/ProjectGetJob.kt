/*
 * Syncs one locally stored project with the server. It loads the local record, pushes pending
 * notes and unsent estimate and invoice attachments by running other jobs inline, then fetches the
 * server copy and saves it after merging in local delete and unsent state. The queue parameters
 * require network and persist the job. Jobs share the ProjectAllJob group for this local id, and a
 * single-instance key is built from that id.
 */
package com.evmemex.projects.workers

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.bodyOrThrow

class ProjectGetJob(
    val localId: String
) : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("jobs_portal_sync$localId")
        .groupBy(ProjectAllJob.getJobGroup(localId))
        .persist()
) {

    private val apiService: JobApiService by di.providerDelegate()
    private val jobsDao: JobsDao by di.providerDelegate()
    private val documentDao: DocumentDao by di.providerDelegate()

    override fun onAdded() {

    }

    override fun onRunWithContext() {
        // If there is no local record for the id, the job ends without syncing anything.
        val localJobData = jobsDao.get(localId).sync().result ?: return

        // Local changes are pushed before the server copy is read, so the copy fetched below can
        // already reflect what the server accepted.
        syncNotes(localJobData)
        syncDocuments(localJobData)

        // With no serverId the fetch and the save are skipped; bodyOrThrow throws on a failed
        // response, so the put below is not reached then.
        val jobsData = localJobData.serverId?.let {
            (apiService.jobsPortalData(it).execute().bodyOrThrow().entity as JobsDataMutable).apply {
                filterDocuments(localJobData, this)
            }
        } ?: return

        jobsDao.put(jobsData).sync()
    }

    private fun syncDocuments(syncDocuments: JobsData) {
        // Attaches documents that were added locally but are not on the server yet
        val filterMap: (List<JobsPortalDocumentSnippet>, DocumentType) -> Unit = { documents, type ->
            documents
                .filter { document ->
                    document.serverId == null
                            && document.localDocumentId != null
                            && document.deleteStatus == DeletableEntity.DeleteStatus.NOT_DELETED
                }
                .mapNotNull {
                    // The filter above already rules out null ids, so no entries are dropped here.
                    it.localDocumentId
                }
                .forEach {
                    // Each attachment runs synchronously on this thread rather than being queued
                    // separately.
                    ProjectsAttachDocumentJob(
                        localId,
                        it,
                        type,
                        false
                    ).onRunWithContext()
                }
        }

        filterMap(syncDocuments.estimates, DocumentType.ESTIMATE)
        filterMap(syncDocuments.invoices, DocumentType.INVOICE)
    }

    private fun syncNotes(syncNotes: JobsData) {
        // The notes job runs only when the local notes have content.
        if (syncNotes.notes?.content != null) {
            ProjectNotesSyncJob(localId)
                .onRunWithContext()
        }
    }

    private fun filterDocuments(source: JobsData, entity: JobsDataMutable) {
        // Returns true only when the snippet has a serverId and the document store holds a record
        // for it whose status is not NOT_DELETED; snippets without a serverId, or with no stored
        // record, are kept.
        val isDeleted: (document: JobsPortalDocumentSnippet) -> Boolean = {
            it.serverId?.let { key -> documentDao.getByServerKeyIncludingDeleted(key).sync().result }.run {
                this != null && deleteStatus != DeletableEntity.DeleteStatus.NOT_DELETED
            }
        }

        // Delete flags are copied first, then missing local documents are added, and only then are
        // entries deleted in the document store removed.
        mergeDeleteStatus(entity.estimates, source.estimates)
        mergeDeleteStatus(entity.invoices, source.invoices)

        mergeDirtyStatus(entity.estimates, source.estimates)
        mergeDirtyStatus(entity.invoices, source.invoices)

        // Drop documents that are marked as deleted in the local document store
        entity.invoices.removeAll(entity.invoices.filter(isDeleted))
        entity.estimates.removeAll(entity.estimates.filter(isDeleted))
    }

    private fun mergeDeleteStatus(
        thisList: List<JobsPortalDocumentSnippetMutable>,
        localDocs: List<JobsPortalDocumentSnippet>
    ) {
        thisList.forEach { thisEntity ->
            val wasDeletedLocally = localDocs.any {
                // Entries are matched by serverId, so two snippets that both lack a serverId also
                // match. Example: if the server has s1 and the local s1 is not NOT_DELETED, the
                // server copy's s1 becomes DELETED.
                it.serverId == thisEntity.serverId
                        && it.deleteStatus != DeletableEntity.DeleteStatus.NOT_DELETED
            }

            if (wasDeletedLocally) {
                thisEntity.deleteStatus = DeletableEntity.DeleteStatus.DELETED
            }
        }
    }

    // Adds local, not deleted documents that the server list is missing
    @Suppress("UNCHECKED_CAST")
    private fun mergeDirtyStatus(
        thisList: MutableList<JobsPortalDocumentSnippetMutable>,
        localDocs: List<JobsPortalDocumentSnippet>
    ) {
        val localNotDeletedDocs = localDocs
            .filter { it.deleteStatus == DeletableEntity.DeleteStatus.NOT_DELETED }
            .toMutableList()

        when {
            // Example: the server list is empty and there are two local not-deleted snippets, so
            // both are added.
            thisList.isEmpty() && localNotDeletedDocs.isNotEmpty() -> {
                thisList.addAll(localNotDeletedDocs as Collection<JobsPortalDocumentSnippetMutable>)
            }
            // Documents are added only when there are more local ones than server ones. Example:
            // server {s1}, local {s1, s2, no id} gives s2 and the no-id snippet; with equal counts
            // nothing is added.
            localNotDeletedDocs.size > thisList.size -> {
                val navDocsToAdd = localNotDeletedDocs.filter { localDoc ->
                    !thisList.any { navDoc -> localDoc.serverId == navDoc.serverId }
                }
                thisList.addAll(navDocsToAdd as Collection<JobsPortalDocumentSnippetMutable>)
            }
        }
    }

}
