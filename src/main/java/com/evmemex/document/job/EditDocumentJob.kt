/*
 * Saves edits to an existing document. For invoices only, it then marks the create_first_invoice
 * task complete if that task is still incomplete.
 */
package com.evmemex.document.job

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.TaskList
import com.evmemex.di.di

class EditDocumentJob(documentType: DocumentType, documentId: String) : BaseSaveDocumentJob(documentType, documentId, false) {
    override fun onPostCall(entity: Document) {
        super.onPostCall(entity)
        val taskItemDao = di.instanceFromType<TaskItemDao>(TaskItemDao::class)
        if (docType == DocumentType.INVOICE) taskItemDao.mutateByTaskType("create_first_invoice") {
            if (state == TaskList.TaskItem.TaskState.INCOMPLETE) {
                state = TaskList.TaskItem.TaskState.COMPLETED
                // The dirty flag is set only when the state actually changes, so a task that is
                // already completed is left as it is.
                _isDirty = true
            }
        }.sync()
    }
}
