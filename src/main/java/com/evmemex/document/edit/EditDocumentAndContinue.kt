/*
 * Queues a background edit job for the configured document and returns the AfterSave fixed at
 * construction, so a save stream continues with that value.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.document.job.EditDocumentJob

class EditDocumentAndContinue(
    private val jobManager: JobManager,
    private val documentType: DocumentType,
    private val documentId: String,
    private val afterSave: AfterSave
) : (Boolean) -> AfterSave {
    /**
     * The flag is ignored, and each call queues another job, so repeated emissions queue repeated
     * edits.
     */
    override fun invoke(flag: Boolean): AfterSave {
        jobManager.addJobInBackground(EditDocumentJob(documentType, documentId))
        return afterSave
    }
}
