/*
 * Stores jobs in Realm and edits each job's notes, addresses, attached invoice and estimate
 * snippets, file entries and contact ids by mutating the job record through the delegated
 * realmDaoUtils. Server, deletion and dirty-flag behaviour are delegated to base Realm daos built
 * from the same utils, while contacts and file attachments use their own lazily built daos on the
 * same realmHelper. Most writes are made async and then chained to a fresh read of the job, so
 * callers get the list as stored. Operations that also touch documents or contacts run inside
 * RealmDaoCall.forTransaction and call sync() on each inner step, so reads and mutations happen in
 * order within one transaction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.DocumentType.ESTIMATE
import com.evmemex.datastore.model.DocumentType.INVOICE
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.jobs.EphemeralJobsDao
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.datastore.model.jobs.JobsContactDataMutable
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmJobsData
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.utils.to

import io.reactivex.Completable
import io.reactivex.Single

/**
 * deletableDao defaults to a BaseRealmDeletableDao over the same utils, so a caller can replace
 * only the deletion behaviour while server and dirty behaviour stay bound to realmDaoUtils.
 */
class RealmJobsDao(
    private val realmDaoUtils: RealmDaoUtils<JobsData, JobsDataMutable, RealmJobsData>,
    deletableDao: GenericDeletableDao<String, JobsData> =
        BaseRealmDeletableDao(
            realmDaoUtils
        )
) : RealmDaoUtils<JobsData, JobsDataMutable, RealmJobsData> by realmDaoUtils,
    GenericServerDao<String, JobsData> by BaseRealmServerDao(
        realmDaoUtils
    ),
    GenericDeletableDao<String, JobsData> by deletableDao,
    GenericDirtyDao<String, JobsData> by BaseRealmDirtyDao(
        realmDaoUtils
    ),
    EphemeralJobsDao {

    /**
     * Built on first use; serves contact replacement, contact field updates and the contact
     * queries.
     */
    private val contactDao by lazy {
        RealmJobContactDao(
            generateBaseDao(realmHelper)
        )
    }

    /**
     * Built on first use; deleteFile marks file keys deleted here and getAllDeletedFiles reads
     * them back.
     */
    internal val jobFilesDao by lazy {
        RealmJobFileAttachmentsDao(
            generateBaseDao(realmHelper)
        )
    }

    /**
     * Resolved through DI and used to look up documents by local id or server key when job
     * snippets are linked, soft-deleted or unlinked.
     */
    private val documentDao: DocumentDao by getDI().providerDelegate()

    // An in-memory realm gets its own dao backed by the persistent jobs dao; otherwise this dao is used as is
    private val ephemeralDao: EphemeralJobsDao by lazy {
        // Being lazy, the nested dao for the in-memory case is created at most once per outer
        // instance and gets the DI JobsDao passed to generateBaseDao.
        if (realmHelper.inMemoryVersion != null) {
            RealmJobsDao(
                generateBaseDao(
                    realmHelper,
                    getDI().instanceFromType(JobsDao::class)
                )
            )
        } else this
    }

    override fun ephemeral() = ephemeralDao

    /**
     * Adds one JobAddress per location, so an empty list gives a job without addresses; the Single
     * emits the built instance after put completes instead of reading the job back.
     */
    override fun insert(
        clientId: String,
        clientName: String,
        jobName: String,
        locations: List<String>
    ): Single<JobsData> =
        JobsData.newInstance {
            this.clientId = clientId
            this.clientName = clientName
            this.name = jobName
            this.jobAddresses.addAll(
                locations.map {
                    JobsData.JobAddress.newInstance {
                        this.address = it
                    }
                }
            )
        }.let {
            put(it).async().toSingleDefault(it)
        }

    /**
     * Lists jobs that are not deleted, newest createdAt first; markDocumentDeleted scans this
     * list.
     */
    override fun getAll() =
        RealmDaoCall.forQueryAll(
            realmHelper,
            this,
            listOf(DaoSortField(JobsData::createdAt, DaoSort.DESC)),
            { filterNotDeleted() }
        )

    /**
     * Overwrites any earlier notes and emits Unit once the mutation completes.
     */
    override fun insertOrUpdateNotes(jobId: String, noteValue: String) =
        mutate(jobId) {
            this.notes = noteValue
        }.async().toSingleDefault(Unit)

    /**
     * The address is built before the mutation so its generated _id is known and can be emitted
     * after the write.
     */
    override fun addLocation(jobId: String, location: String) =
        JobsData.JobAddress.newInstance {
            this.address = location
        }.let { entity ->
            mutate(jobId) {
                this.jobAddresses.add(entity)
            }.async().onCompleteEmitSingle(entity._id)
        }

    /**
     * Removes every address with a matching _id; an unknown id leaves the list unchanged and still
     * completes.
     */
    override fun removeLocation(jobId: String, locationId: String) =
        mutate(jobId) {
            this.jobAddresses.removeAll {
                it._id == locationId
            }
        }.async()

    override fun insertDocument(
        jobId: String,
        documentId: String,
        documentType: DocumentType
    ): Single<List<JobsPortalDocumentSnippet>> =
        RealmDaoCall.forTransaction<Unit>(realmHelper) {
            // If the document is missing the job is left unchanged, but the andThen below still
            // emits the current attached list.
            val result = documentDao.get(documentId).sync().result ?: return@forTransaction
            // Matches by local id or by a shared non-null server id, so a document already linked
            // under either key is not added a second time.
            val finder: (JobsPortalDocumentSnippet) -> Boolean = {
                it.localDocumentId == documentId || (it.serverId != null && it.serverId == result.serverId)
            }
            mutate(jobId) {
                // Any type other than INVOICE is stored with the estimates.
                val snippets = if (documentType == DocumentType.INVOICE) invoices else estimates
                // Skip documents already attached to the job
                if (snippets.none(finder)) {
                    // The snippet copies the document's server id, delete status and dirty flag,
                    // so the job mirrors the document's sync state at link time.
                    snippets.add(
                        JobsPortalDocumentSnippet.newInstance {
                            this.serverId = result.serverId
                            this.localDocumentId = documentId
                            this.deleteStatus = result.deleteStatus
                            this.dirty = result.dirty
                        }
                    )
                }
            }.sync()
        }.async().run {
            andThen(
                when (documentType) {
                    INVOICE -> getAttachedInvoices(jobId)
                    ESTIMATE -> getAttachedEstimates(jobId)
                    else -> Single.never()
                }
            )
        }

    override fun insertFile(
        jobId: String,
        vararg attachments: JobPortalFileAttachments.JobFiles
    ): Single<List<JobPortalFileAttachments>> =
        mutate(jobId) {
            jobFiles.run {
                // currentIds is taken before addAll, so only ids already on the job are skipped:
                // with existing [a] and input [a, b, b], b is added twice.
                val currentIds = map { it.localApiId }
                addAll(
                    attachments.filter { it.localApiId !in currentIds }.map {
                        JobPortalFileAttachments.JobFiles.newInstance {
                            createdAt = it.createdAt
                            name = it.name
                            localApiId = it.localApiId
                            type = it.type
                            url = it.url
                        }
                    }
                )
            }
        }.async().andThen(getAttachedFiles(jobId))

    /**
     * In one transaction the job's contactIds become the given ids in argument order, then the
     * contact records are stored; no arguments clears the ids.
     */
    override fun replaceContacts(jobId: String, vararg contactData: JobsContactData): Completable {
        return RealmDaoCall.forTransaction<Unit>(realmHelper) {
            mutate(jobId) {
                this.contactIds.apply {
                    clear()
                    addAll(contactData.map { it._id })
                }
            }.sync()
            contactDao.put(contactData.toList()).sync()
        }.async()
    }

    override fun replaceFiles(
        jobId: String,
        fileId: String,
        attachmentData: JobPortalFileAttachments
    ): Completable =
        mutate(jobId) {
            this.jobFiles.apply {
                // All entries with fileId are dropped and one new entry is appended, so the
                // replaced file ends up last; if none existed it is simply added.
                removeAll {
                    it.localApiId == fileId
                }
                add(
                    JobPortalFileAttachments.JobFiles.newInstance {
                        createdAt = attachmentData.fileCreatedAt
                        name = attachmentData.fileName
                        localApiId = fileId
                        type = attachmentData.fileType
                        url = attachmentData.fileUrl
                    }
                )
            }
        }.async()

    override fun insertOrUpdateContacts(
        jobId: String,
        contactId: String?,
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        role: String
    ): Single<String> {
        // Shared by both branches so a new contact and an updated one get the same five fields.
        val createContact: JobsContactDataMutable.() -> Unit = {
            this.firstName = firstName
            this.lastName = lastName
            this.contactPhone = phone
            this.contactEmail = email
            this.role = role
        }
        // A null or empty contactId creates a contact tied to the job through associatedIds and
        // emits its new _id; otherwise only the existing contact's fields change, jobId is unused
        // and the given id is emitted.
        return if (contactId.isNullOrEmpty()) {
            JobsContactData.newInstance {
                createContact()
                associatedIds.add(jobId)
            }.let { contact ->
                mutate(jobId) {
                    contacts.add(contact)
                }.async().toSingleDefault(contact._id)
            }
        } else {
            contactDao.mutate(contactId, createContact).async().toSingleDefault(contactId)
        }
    }

    override fun deleteContact(jobId: String, contactId: String) =
        mutate(jobId) {
            // Only the id is removed from the job; the contact record itself is left untouched.
            contactIds.remove(contactId)
        }.async()

    /**
     * Removing the job's entry and marking the file key deleted are combined into one call before
     * going async.
     */
    override fun deleteFile(jobId: String, fileId: String) =
        mutate(jobId) {
            this.jobFiles.run {
                removeAll {
                    it.localApiId == fileId
                }
            }
        }.combineWith(
            jobFilesDao.markKeyDeleted(fileId)
        ).async()

    /**
     * Reads the job once and emits its list as it is at that moment; the three getters differ only
     * in the list they map.
     */
    override fun getAttachedFiles(
        jobId: String
    ) = get(jobId).async().takeSingleResult().map { it.attachments }

    override fun getAttachedInvoices(jobId: String) =
        get(jobId).async().takeSingleResult().map { it.invoices }

    override fun getAttachedEstimates(jobId: String) =
        get(jobId).async().takeSingleResult().map { it.estimates }

    override fun getAllDeletedFiles(): QueryDaoCall<List<JobPortalFileAttachments>> {
        return jobFilesDao.allDeleted()
    }

    override fun getContacts(jobId: String): QueryDaoCall<List<JobsContactData>> {
        return contactDao.all(jobId)
    }

    override fun getContact(contactId: String): QueryDaoCall<JobsContactData> {
        return contactDao.get(contactId)
    }


    /**
     * Here documentId is the snippet's _id, unlike insertDocument, which takes the document's
     * local id.
     */
    override fun removeDocument(
        jobId: String,
        documentId: String,
        documentType: DocumentType
    ): TransactionDaoCall =
        RealmDaoCall.forTransaction<Unit>(realmHelper) {
            // A missing job ends the transaction with no changes.
            val result = get(jobId).sync().result ?: return@forTransaction
            // The server id is read before the mutation so the linked document can be found
            // afterwards.
            val serverDocumentId =
                when (documentType) {
                    INVOICE -> result.invoices.find { it._id == documentId }?.serverId
                    ESTIMATE -> result.estimates.find { it._id == documentId }?.serverId
                    else -> null
                }
            mutate(jobId) {
                when (documentType) {
                    // The snippet is soft-deleted and left in the list, so it can still be synced.
                    INVOICE -> invoices.markDocumentAsDeleted(documentId)
                    ESTIMATE -> estimates.markDocumentAsDeleted(documentId)
                    else -> Unit
                }
            }.sync()
            // Only snippets with a server id lead to unlinking the job from the stored document.
            serverDocumentId?.run {
                documentDao.getByServerKey(this).sync().result?.let { document ->
                    documentDao.unlinkJob(document._id).sync()
                }
            }
        }

    /**
     * Changes only the first snippet with a matching _id; no match is a no-op.
     */
    internal fun List<JobsPortalDocumentSnippetMutable>.markDocumentAsDeleted(
        documentId: String
    ) {
        find { it._id == documentId }?.apply {
            deleteStatus = DeletableEntity.DeleteStatus.DELETED
            dirty = true
        }
    }

    /**
     * The document is looked up including deleted ones, and only the first job whose snippet
     * matches its local id or shared server id is updated.
     */
    override fun markDocumentDeleted(documentId: String): TransactionDaoCall =
        RealmDaoCall.forTransaction<Unit>(realmHelper) {
            val deletingDocument = documentDao.getIncludingDeleted(documentId).sync().result ?: return@forTransaction
            getAll().sync().result.mapNotNull { job ->
                (job.estimates + job.invoices).find {
                    it.localDocumentId == documentId || (it.serverId != null && it.serverId == deletingDocument.serverId)
                }?.let { (job._id to it) to deletingDocument.docType }
            }.firstOrNull()?.let { (jobId, snippet, type) ->
                mutate(jobId) {
                    // The document's docType, not the list the snippet was found in, picks which
                    // list is searched for the snippet's _id.
                    when (type) {
                        INVOICE -> invoices
                        ESTIMATE -> estimates
                        else -> null
                    }?.find { it._id == snippet._id }?.apply {
                        deleteStatus = DeletableEntity.DeleteStatus.DELETED
                        dirty = true
                    }
                }.sync()
            }
        }

    /**
     * Builds one transaction per id and combines them in order; an empty collection makes reduce
     * throw UnsupportedOperationException.
     */
    override fun markManyDocumentDeleted(documentIds: Collection<String>): TransactionDaoCall {
        return documentIds.map { markDocumentDeleted(it) }.reduce { acc, transactionDaoCall ->
            acc.combineWith(
                transactionDaoCall
            )
        }
    }
}
