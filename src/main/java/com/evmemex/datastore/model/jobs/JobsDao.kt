/*
 * Data-access contract for jobs and the records attached to them: locations, contacts, notes,
 * attached estimates and invoices, and file attachments. Queries come back as QueryDaoCall. Writes
 * and most per-job lookups are RxJava Single or Completable values, while document removal and
 * delete marking return TransactionDaoCall. It also inherits server, deletable and dirty DAO
 * behaviour over JobsData and can generate an EphemeralJobsDao.
 */
package com.evmemex.datastore.model.jobs

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.DocumentType
import io.reactivex.Completable
import io.reactivex.Single

interface JobsDao :
  EphemeralDaoGenerator<EphemeralJobsDao>,
  ServerDao<JobsData, JobsDataMutable>,
  DeletableDao<JobsData, JobsDataMutable>,
  DirtyDao<JobsData, JobsDataMutable> {

  fun getAll(): QueryDaoCall<List<JobsData>>

  fun addLocation(jobId: String, location: String): Single<String>

  /**
   * Takes a location id, whereas addLocation takes the location text and emits a String.
   */
  fun removeLocation(jobId: String, locationId: String): Completable

  fun insertOrUpdateContacts(
    jobId: String,
    contactId: String,
    firstName: String,
    lastName: String,
    phone: String,
    email: String,
    role: String
  ): Single<String>

  fun getContacts(jobId: String): QueryDaoCall<List<JobsContactData>>

  fun getContact(contactId: String): QueryDaoCall<JobsContactData>

  /**
   * Needs both the job id and the contact id, unlike getContact, which looks up by contact id
   * alone.
   */
  fun deleteContact(jobId: String, contactId: String): Completable

  fun replaceContacts(jobId: String, vararg contactData: JobsContactData): Completable

  fun insert(clientId: String, clientName: String, jobName: String, locations: List<String>): Single<JobsData>

  fun insertOrUpdateNotes(jobId: String, noteValue: String): Single<Unit>

  /**
   * documentType selects which kind of document is linked; the result is a list of snippets.
   */
  fun insertDocument(jobId: String, documentId: String, documentType: DocumentType): Single<List<JobsPortalDocumentSnippet>>

  fun removeDocument(jobId: String, documentId: String, documentType: DocumentType): TransactionDaoCall

  fun markDocumentDeleted(documentId: String): TransactionDaoCall

  /**
   * Bulk form of markDocumentDeleted over a collection of ids, also with no job id.
   */
  fun markManyDocumentDeleted(documentIds: Collection<String>): TransactionDaoCall

  fun getAttachedEstimates(jobId: String): Single<List<JobsPortalDocumentSnippet>>

  fun getAttachedInvoices(jobId: String): Single<List<JobsPortalDocumentSnippet>>

  /**
   * Has no job parameter, unlike getAttachedFiles.
   */
  fun getAllDeletedFiles(): QueryDaoCall<List<JobPortalFileAttachments>>

  fun getAttachedFiles(jobId: String): Single<List<JobPortalFileAttachments>>

  fun deleteFile(jobId: String, fileId: String): Completable

  fun insertFile(jobId: String, vararg attachments: JobPortalFileAttachments.JobFiles): Single<List<JobPortalFileAttachments>>

  fun replaceFiles(jobId: String, fileId: String, attachmentData: JobPortalFileAttachments): Completable
}
