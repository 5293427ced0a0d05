/*
 * Stores jobs and sends each change to the right record. Job-level edits run as mutate(jobId,
 * lambda) on the job record. Edits to an existing contact, and queries for contacts and deleted
 * files, go to child DAOs that are built lazily over the same realmHelper, each with its own query
 * creator. Writes become RxJava Single or Completable through async(). Several writes then use
 * andThen to read the job again, so what they emit includes the change. The ephemeral copy is a
 * second RealmJobsDao over the in-memory realm, or this DAO itself when there is none.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.EphemeralJobsDao
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsContactDataMutable
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments
import com.evmemex.datastore.realm.entity.RealmJobsContactData
import com.evmemex.datastore.realm.entity.RealmJobsData
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Jobs, with their locations, notes, contacts, documents and files kept on the job record. The
 * mutations are the lambdas beside this file.
 */
class RealmJobsDao(
    private val realmDaoUtils: RealmDaoUtils<JobsData, JobsDataMutable, RealmJobsData>
) : RealmDaoUtils<JobsData, JobsDataMutable, RealmJobsData> by realmDaoUtils,
    GenericServerDao<String, JobsData> by BaseRealmServerDao(realmDaoUtils),
    GenericDeletableDao<String, JobsData> by BaseRealmDeletableDao(realmDaoUtils),
    GenericDirtyDao<String, JobsData> by BaseRealmDirtyDao(realmDaoUtils),
    EphemeralJobsDao {

    /**
     * Built on first use over the persistent realmHelper with ContactQueryBuilder. Contact edits
     * by id and contact queries use it instead of the job record.
     */
    private val contactDao by lazy {
        RealmJobContactDao(
            generateBaseDao<JobsContactData, JobsContactDataMutable, RealmJobsContactData>(realmHelper, queryCreator = ContactQueryBuilder)
        )
    }

    /**
     * Built the same way with JobFilesQueryLambda. getAllDeletedFiles reads from it.
     */
    internal val jobFilesDao by lazy {
        RealmJobFileAttachmentsDao(
            generateBaseDao<JobPortalFileAttachments, JobPortalFileAttachmentsMutable, RealmJobPortalFileAttachments>(realmHelper, queryCreator = JobFilesQueryLambda)
        )
    }

    /**
     * Resolved through DI by providerDelegate. insertDocument reads the document to attach from
     * it.
     */
    private val documentDao: DocumentDao by getDI().providerDelegate()

    /**
     * Lazy, so realmHelper.inMemoryVersion is read only when ephemeral() is first called. The copy
     * is built over the in-memory realm with this DAO and EphemeralQueryBuilder. With no in-memory
     * realm the result is this DAO.
     */
    private val ephemeralDao: EphemeralJobsDao by lazy {
        realmHelper.inMemoryVersion?.let {
            RealmJobsDao(generateBaseDao<JobsData, JobsDataMutable, RealmJobsData>(it, this, EphemeralQueryBuilder))
        } ?: this
    }

    override fun ephemeral(): EphemeralJobsDao = ephemeralDao

    /**
     * Jobs come newest first, because createdAtProperty is sorted descending, and deleted jobs are
     * left out. markDocumentDeleted walks this list.
     */
    override fun getAll(): QueryDaoCall<List<JobsData>> =
        RealmDaoCall.forQueryAll(realmHelper, this, listOf(DaoSortField(arrayOf(createdAtProperty), DaoSort.DESC))) {
            filterNotDeleted()
        }

    /**
     * The job is built before the write so the Single can emit that same instance once put
     * completes.
     */
    override fun insert(clientId: String, clientName: String, jobName: String, locations: List<String>): Single<JobsData> =
        JobsData.newInstance(InsertJobsDataLambda(clientId, clientName, jobName, locations)).let {
            put(it).async().toSingleDefault(it)
        }

    /**
     * The address is created first so its _id is known before the mutation, and that _id is
     * emitted after the job is updated.
     */
    override fun addLocation(jobId: String, location: String): Single<String> =
        JobsData.JobAddress.newInstance(AddLocationAddressLambda(location)).let { address ->
            mutate(jobId, AddLocationLambda(address)).async().toSingleDefault(address._id)
        }

    override fun removeLocation(jobId: String, locationId: String): Completable =
        mutate(jobId, RemoveLocationLambda(locationId)).async()

    override fun insertOrUpdateNotes(jobId: String, noteValue: String): Single<Unit> =
        mutate(jobId, InsertNotesLambda(noteValue)).async().toSingleDefault(Unit)

    override fun insertOrUpdateContacts(
        jobId: String,
        contactId: String,
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        role: String
    ): Single<String> {
        // One block serves both branches: it fills a new contact or changes an existing one.
        val block = ContactBlockLambda(firstName, lastName, phone, email, role)
        // An empty contactId means create. The new contact gets jobId, is added through the job
        // record, and its generated _id is emitted.
        return if (contactId.isEmpty()) {
            JobsContactData.newInstance(NewContactLambda(jobId, block)).let { contact ->
                mutate(jobId, InsertContactLambda(contact)).async().toSingleDefault(contact._id)
            }
        } else {
            // A non-empty id mutates that contact directly through contactDao and emits the same
            // id back.
            contactDao.mutate(contactId, block).async().toSingleDefault(contactId)
        }
    }

    override fun getContacts(jobId: String): QueryDaoCall<List<JobsContactData>> = contactDao.all(jobId)

    /**
     * The lookup is by _id alone. It has no job check and no deleted-status filter.
     */
    override fun getContact(contactId: String): QueryDaoCall<JobsContactData> =
        RealmDaoCall.forQueryFirst(realmHelper, contactDao) {
            equalTo(RealmJobsContactData::_id, value = contactId)
        }

    override fun deleteContact(jobId: String, contactId: String): Completable =
        mutate(jobId, DeleteContactLambda(contactId)).async()

    override fun replaceContacts(jobId: String, vararg contactData: JobsContactData): Completable =
        mutate(jobId, ReplaceContactsLambda(contactData)).async()

    override fun insertDocument(
        jobId: String,
        documentId: String,
        documentType: DocumentType
    ): Single<List<JobsPortalDocumentSnippet>> =
        TransactionDaoCall.from {
            // This runs synchronously inside one transaction. If no document is stored under
            // documentId, result is null and the job is left as it is, but the chain below still
            // emits the current list.
            documentDao.get(documentId).sync().result?.let { document ->
                mutate(
                    jobId,
                    InsertDocumentLambda(documentType, InsertDocumentFinderLambda(documentId, document), documentId, document)
                ).sync()
            }
        }.async().andThen(
            when (documentType) {
                // The list is read only after the write completes, so an invoice or estimate just
                // added is included. Any other type emits an empty list.
                DocumentType.INVOICE -> getAttachedInvoices(jobId)
                DocumentType.ESTIMATE -> getAttachedEstimates(jobId)
                else -> Single.just(emptyList())
            }
        )

    /**
     * The call is returned without being run, so the caller chooses sync or async.
     */
    override fun removeDocument(jobId: String, documentId: String, documentType: DocumentType): TransactionDaoCall =
        mutate(jobId, RemoveDocumentLambda(documentType, this, documentId))

    /**
     * Flags the snippet with the given id deleted and dirty; it stays in the list.
     */
    fun markDocumentAsDeleted(documents: List<JobsPortalDocumentSnippetMutable>, documentId: String) {
        // If no snippet matches, nothing changes. If ids repeat, only the first match is flagged.
        documents.firstOrNull { it._id == documentId }?.apply {
            deleteStatus = DeletableEntity.DeleteStatus.DELETED
            _isDirty = true
        }
    }

    override fun markDocumentDeleted(documentId: String): TransactionDaoCall =
        TransactionDaoCall.from {
            // Every non-deleted job is scanned. For each job only the first matching invoice and
            // the first matching estimate are handled, each by its own synchronous mutate inside
            // this transaction.
            getAll().sync().result.forEach { job: JobsData ->
                job.invoices.firstOrNull { it.localDocumentId == documentId }?.let {
                    mutate(job._id, DocumentDeletedLambda(DocumentType.INVOICE, it)).sync()
                }
                job.estimates.firstOrNull { it.localDocumentId == documentId }?.let {
                    mutate(job._id, DocumentDeletedLambda(DocumentType.ESTIMATE, it)).sync()
                }
            }
        }

    /**
     * Starts from a call that does nothing and chains one markDocumentDeleted per id. For ids [A,
     * B] the order is empty, then A, then B. An empty collection gives a call with no effect.
     */
    override fun markManyDocumentDeleted(documentIds: Collection<String>): TransactionDaoCall =
        documentIds.fold(TransactionDaoCall.from {}) { acc, documentId -> acc.combineWith(markDocumentDeleted(documentId)) }

    /**
     * If the lookup yields null, requireNotNull throws inside map and the Single fails.
     */
    override fun getAttachedEstimates(jobId: String): Single<List<JobsPortalDocumentSnippet>> =
        get(jobId).async().takeSingleResult().map { AttachedEstimatesGetter(requireNotNull(it)) }

    override fun getAttachedInvoices(jobId: String): Single<List<JobsPortalDocumentSnippet>> =
        get(jobId).async().takeSingleResult().map { AttachedInvoicesGetter(requireNotNull(it)) }

    /**
     * Takes no jobId, so deleted files are not narrowed to one job here.
     */
    override fun getAllDeletedFiles(): QueryDaoCall<List<JobPortalFileAttachments>> = jobFilesDao.allDeleted()

    override fun getAttachedFiles(jobId: String): Single<List<JobPortalFileAttachments>> =
        get(jobId).async().takeSingleResult().map { AttachedFilesGetter(requireNotNull(it)) }

    override fun deleteFile(jobId: String, fileId: String): Completable =
        mutate(jobId, DeleteFileLambda(fileId)).async()

    /**
     * The vararg is copied into an array for the lambda. Afterwards the job's files are read
     * again, so the emitted list includes the new attachments.
     */
    override fun insertFile(
        jobId: String,
        vararg attachments: JobPortalFileAttachments.JobFiles
    ): Single<List<JobPortalFileAttachments>> =
        mutate(jobId, InsertFileLambda(arrayOf(*attachments), this)).async().andThen(getAttachedFiles(jobId))

    /**
     * Inside the job, the attachment with fileId is swapped for attachmentData.
     */
    override fun replaceFiles(jobId: String, fileId: String, attachmentData: JobPortalFileAttachments): Completable =
        mutate(jobId, ReplaceFilesLambda(attachmentData, fileId)).async()
}

/**
 * Gives the insert lambda for one file as a receiver function, to be applied to a
 * JobPortalFileAttachmentsMutable.
 */
internal fun fileAttachmentsFor(files: JobPortalFileAttachments.JobFiles): JobPortalFileAttachmentsMutable.() -> Unit =
    InsertFileAttachmentLambda(files)
