/*
 * Saves an invoice, estimate, credit memo or purchase order to the server as a background job
 * built on the generic save-entity job, whose hooks this class overrides. A run checks that the
 * document still exists and is complete, binds its source document reference, and then hands over
 * to the base run. Before a request is sent, the document's client, products, expenses and time
 * entries that have no server id are gathered as dependencies and their references are refreshed.
 * After the call the server data is written back and a quota job is queued. The calledCreate and
 * calledEdit flags carry state between these hooks.
 */
package com.evmemex.document.job

import com.google.gson.reflect.TypeToken
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.di.instanceFromType
import com.evmemex.growth.ConsumeQuotaJob
import com.evmemex.job.BaseSaveEntityJob
import com.evmemex.job.JobGroup
import com.evmemex.job.JobRetryException
import com.evmemex.job.UploadFileJob
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.request.SaveCreditMemoRequest
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.request.SavePurchaseOrderRequest
import com.evmemex.network.response.BaseSaveEntityResponse
import com.evmemex.network.response.ErrorResponse
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime

import retrofit2.Call

import timber.log.Timber

abstract class BaseSaveDocumentJob(
    protected val docType: DocumentType,
    private val documentId: String,
    private val createOnly: Boolean
) : BaseSaveEntityJob<Document, MutableDocument, EntityDependencies.Document>(
    documentId, createOnly.toString(), createOnly.not()
) {

    /**
     * Resolved lazily on first access. A create-only job reads and writes the ephemeral dao for
     * the document type, and any other job uses the persistent dao, so every dao call below works
     * on that store.
     */
    override val dao: GenericDocumentDao<Document, *> by LazyInjector
        .instanceFromType(
            if (createOnly) docType.ephemeralDaoClass else docType.daoClass
        )
    /**
     * Always the persistent document store, even for create-only jobs; bindSourceDocument looks up
     * source documents here.
     */
    private val persistentDocDao: DocumentDao by LazyInjector.instance()
    private val clientDao: ClientDao by LazyInjector.instance()
    internal val productDao: ProductDao by LazyInjector.instance()
    internal val expenseDao: ExpenseDao by LazyInjector.instance()
    internal val timeDao: TimeDao by LazyInjector.instance()

    /**
     * Set by getCreateEndpointCall and getEditEndpointCall and read by onRunWithContext and
     * onPostCall. They are never reset, so they cover the whole life of this job instance.
     */
    private var calledCreate = false
    private var calledEdit = false


    /**
     * Null, so no quota name is handed to the base job; onPostCall queues the quota job itself
     * instead.
     */
    override val quotaName: Quota.Name? = null

    /**
     * The order is: existence check, then the partial-document guard, then source binding, then
     * the base run. bindSourceDocument can throw JobRetryException, and in that case the base run
     * never starts.
     */
    override fun onRunWithContext() {
        // Only create-only jobs check existence, against the ephemeral dao. A persistent job whose
        // document is missing reaches the lookup below and throws RuntimeException.
        if (
            createOnly
            && dao.exists(documentId).sync().result.not()
        ) {
            // The ephemeral copy is already gone, a later save document job creates the document
            Timber.w(
                "Ignoring create document job for id " + documentId + " since the ephemeral dao has already been" +
                    " cleared. There will be another save document job that will take care of" +
                    " creating the document on the server."
            )
            return
        }
        // Get the latest version of the document
        val document = dao[documentId].sync().result ?: throw RuntimeException("Document not found")
        // Partial documents are never saved: report it, unset a stale dirty flag and fetch the
        // full document instead.
        if (document.isPartial) {
            // This exception is only logged, never thrown, so the job still ends normally.
            val e = IllegalStateException("Trying to save a partial document, this should not be happening :/")
            Timber.e(e)
            // The dirty flag is cleared only in the persistent store; a create-only job leaves its
            // ephemeral copy as it is.
            if (createOnly.not() && document.isDirty()) {
                Timber.e(IllegalStateException("The partial document was dirty - unset the flag."))
                dao.markNotDirty(document).sync()
            }
            // Queues a fetch of the full document and returns before any request is sent.
            jobManager.addJobInBackground(docType.createGetJob(documentId))
            return
        } else {
            // bind source document
            bindSourceDocument(document)
        }

        // Runs the generic save flow on the document after its source reference has been bound.
        super.onRunWithContext()

        // Applies only to persistent jobs. For example, if the first pass went through
        // getCreateEndpointCall, only calledCreate is set, so the base run happens a second time.
        // No third pass follows, even if the second one also makes no edit call.
        if (createOnly.not() && calledEdit.not()) {
            // No edit call has been made yet, run once more
            super.onRunWithContext()
        }
    }

    /** Create a copy of the document and cut all locally created attachments, since they
     * shouldn't be part of the request */
    private fun copyDocumentForCreate(document: Document): Document =
        (document.classInfo.clone(document, null, true) as MutableDocument).apply {
            // drop attachments whose file isn't on the server yet
            content.attachments.removeAll { it.file?.serverId == null }
            // Uses the same rule as for attachments: an entry stays only if its file has a server
            // id.
            content.fileAttachments.removeAll { it.file?.serverId == null }
            // drop signatures whose file isn't on the server yet
            if (content.clientSignature?.file?.serverId == null) {
                // A signature with no file, or with a file that has no server id, is removed from
                // the create request.
                content.clientSignature = null
            }
            if (content.companySignature?.file?.serverId == null) {
                content.companySignature = null
            }
        }

    /**
     * Marks that a create was attempted and sends the trimmed result of copyDocumentForCreate, not
     * the entity that was passed in.
     */
    override fun getCreateEndpointCall(
        entity: Document,
        dependencies: EntityDependencies.Document
    ): Call<out BaseSaveEntityResponse<Document>> {
        calledCreate = true
        val document = copyDocumentForCreate(entity)

        // Shadows the constructor's docType and switches on the type of the copy itself. Any type
        // other than the four listed throws RuntimeException.
        val docType = document.docType
        return when (docType) {
            DocumentType.INVOICE -> apiService.createInvoice(
                SaveInvoiceRequest(document as Invoice, dependencies)
            )
            DocumentType.ESTIMATE -> apiService.createEstimate(
                SaveEstimateRequest(document as Estimate, dependencies)
            )
            DocumentType.CREDIT_MEMO -> apiService.createCreditMemo(
                SaveCreditMemoRequest(document as CreditMemo, dependencies)
            )
            DocumentType.PURCHASE_ORDER -> apiService.createPurchaseOrder(
                SavePurchaseOrderRequest(document as PurchaseOrder, dependencies)
            )
            else -> throw RuntimeException("Unknown document type: $document")
        }
    }

    /**
     * Ignores the given entity. It first uploads any attachment or signature files that lack a
     * server id, then reads the document again, so whatever the uploads stored is part of the
     * request.
     */
    override fun getEditEndpointCall(
        serverId: String,
        entity: Document,
        dependencies: EntityDependencies.Document
    ): Call<out BaseSaveEntityResponse<Document>> {
        calledEdit = true
        // Send the latest local version of the document rather than the given entity
        uploadMissingFiles(dao[documentId].sync().result ?: throw RuntimeException("Document not found"))
        // This second read is needed because the first read happened before the uploads.
        val updatedDocument = dao[documentId].sync().result ?: throw RuntimeException("Document not found")

        val docType = updatedDocument.docType
        return when (docType) {
            DocumentType.INVOICE -> apiService.editInvoice(
                serverId, SaveInvoiceRequest(updatedDocument as Invoice, dependencies)
            )
            DocumentType.ESTIMATE -> apiService.editEstimate(
                serverId, SaveEstimateRequest(updatedDocument as Estimate, dependencies)
            )
            DocumentType.CREDIT_MEMO -> apiService.editCreditMemo(
                serverId, SaveCreditMemoRequest(updatedDocument as CreditMemo, dependencies)
            )
            DocumentType.PURCHASE_ORDER -> apiService.editPurchaseOrder(
                serverId, SavePurchaseOrderRequest(updatedDocument as PurchaseOrder, dependencies)
            )
            else -> throw RuntimeException("Unknown document type: $updatedDocument")
        }
    }

    /**
     * On create, the server's ids, header, sortable and links are copied onto the local record
     * stored under documentId. docNumber is taken from the server only when the local value is
     * null or empty; a non-empty local number is kept. Edits fall through to the base transaction.
     */
    override fun getStoreInDBTransaction(
        serverEntity: Document,
        isCreatingEntity: Boolean
    ): TransactionDaoCall {

        // On create, copy the server ids and server-side data onto the local document

        return if (isCreatingEntity) {
            dao.mutate(documentId) {
                serverId = serverEntity.serverId
                revisionId = serverEntity.revisionId

                serverEntity.header.let { it.classInfo.clone(it, header, false) }
                serverEntity.sortable.let { it.classInfo.clone(it, sortable, false) }
                serverEntity.links.let { it.classInfo.clone(it, links, false) }
                if (content.docNumber.isNullOrEmpty()) {
                    content.docNumber = serverEntity.content.docNumber
                }
            }
        } else super.getStoreInDBTransaction(serverEntity, false)
    }

    /**
     * Builds on the base transaction and appends one put for each dependency list that is not
     * null; a null list leaves the transaction unchanged. Appointments and tracked times are both
     * stored through timeDao.
     */
    override fun getStoreDependenciesTransaction(
        dependencies: EntityDependencies.Document
    ): TransactionDaoCall =
        super.getStoreDependenciesTransaction(dependencies)
            .let { tx ->
                dependencies.client?.let { tx + clientDao.put(it) } ?: tx
            }
            .let { tx ->
                dependencies.products?.let { tx + productDao.put(it) } ?: tx
            }
            .let { tx ->
                dependencies.expenses?.let { tx + expenseDao.put(it) } ?: tx
            }
            .let { tx ->
                dependencies.appointments?.let { tx + timeDao.put(it) } ?: tx
            }
            .let { tx ->
                dependencies.trackedTimes?.let { tx + timeDao.put(it) } ?: tx
            }

    /**
     * After the base post-call work, a create queues a CONSUME quota job for this job's document
     * type. Only when no create was attempted does an edit queue a STORAGE quota job with a null
     * consume type. If both flags are set, only the create branch runs.
     */
    override fun onPostCall(entity: Document) {
        super.onPostCall(entity)
        if (calledCreate) {
            jobManager.addJobInBackground(
                ConsumeQuotaJob(
                    when (docType) {
                        DocumentType.INVOICE -> Quota.Name.INVOICES
                        DocumentType.ESTIMATE -> Quota.Name.ESTIMATES
                        DocumentType.CREDIT_MEMO -> Quota.Name.CREDIT_MEMOS
                        DocumentType.PURCHASE_ORDER -> Quota.Name.PURCHASE_ORDERS
                    },
                    QuotaDao.ConsumeType.CONSUME
                )
            )
        } else if (calledEdit) {
            jobManager.addJobInBackground(
                ConsumeQuotaJob(
                    Quota.Name.STORAGE,
                    null
                )
            )
        }

    }

    /**
     * Lets error bodies be parsed as ErrorResponse carrying document dependencies.
     */
    override fun provideErrorResponseTypeToken(): TypeToken<*> =
        object : TypeToken<ErrorResponse<EntityDependencies.Document>>() {}

    /**
     * Both helpers can change the stored document as a side effect by rewriting or clearing
     * references. The entities they return are split by type into the five dependency lists.
     */
    override fun provideDependencies(entity: Document): EntityDependencies.Document {
        // Collect the referenced items and client that are not yet on the server

        // find the unresolved items
        val unresolvedItems = getUnresolvedItems(entity)

        // find the unresolved client
        val unresolvedClient = getUnresolvedClient(entity)

        // The client list holds at most one entry. Time entries are split with isTrackedTime and
        // isAppointment, and each match is cast to its concrete type.
        return EntityDependencies.Document(
            listOfNotNull(unresolvedClient),
            unresolvedItems.filterIsInstance<Product>(),
            unresolvedItems.filterIsInstance<Expense>(),
            unresolvedItems.filter { (it as? Time).isTrackedTime }.map { it as TrackedTime },
            unresolvedItems.filter { (it as? Time).isAppointment }.map { it as Appointment }
        )
    }

    /**
     * Left empty so that adding the job does no work; everything happens when it runs.
     */
    override fun onAdded() {
        // Do nothing - normal use cases handled in onRun instead
    }

    /**
     * Looks only at a billing reference with no server id, and then takes one of three paths. If
     * the local client is not yet on the server, it is returned as a dependency. If the local
     * client is already on the server, the reference is rewritten and null is returned. If there
     * is no local id, the reference is cleared and null is returned.
     */
    private fun getUnresolvedClient(localDocument: Document): Client? =
        localDocument.content.billing.reference?.takeIf { it.referencedServerId == null }?.let { clientReference ->
            if (clientReference.referencedLocalId != null) {
                // Throws IllegalStateException if the referenced local client is missing from the
                // database.
                val client = checkNotNull(clientDao[clientReference.referencedLocalId!!].sync().result) {
                    "Client referenced doesn't exist in database"
                }
                if (client.serverId == null) {
                    client
                } else {
                    // The client is already on the server, only the reference needs updating
                    dao.mutate(documentId) {
                        content.billing.reference =
                            clientDao.getReferenceFor(clientReference.referencedLocalId!!).sync().result
                    }.sync()
                    null
                }
            } else {
                // Logs the broken reference but does not throw, so the save continues without a
                // client.
                Timber.e(
                    IllegalStateException(
                        "Referenced client server and local" +
                            " id is both null for document " + localDocument.serverId +
                            ", cleaning up client reference"
                    )
                )
                dao.mutate(documentId) {
                    content.billing.reference = null
                }.sync()
                null
            }
        }

    /**
     * Goes through every item whose reference has no server id. An unknown reference type throws
     * IllegalStateException. The referenced entity is added only when it is found and has no
     * server id.
     */
    private fun getUnresolvedItems(localDocument: Document): Set<Entity> =
        mutableSetOf<Entity>().apply {
            localDocument.content.items.forEach { item ->
                item.reference?.takeIf { it.referencedServerId == null }?.let { itemReference ->
                    if (itemReference.referencedLocalId != null) {
                        val referenced: ServerEntity? = when (itemReference.type) {
                            Reference.Type.PRODUCT -> productDao[itemReference.referencedLocalId!!]
                                .sync().result
                            Reference.Type.EXPENSE -> expenseDao[itemReference.referencedLocalId!!]
                                .sync().result
                            Reference.Type.TRACKED_TIME,
                            Reference.Type.APPOINTMENT -> timeDao[itemReference.referencedLocalId!!]
                                .sync().result
                            else -> throw IllegalStateException("Unknown Item reference type")
                        }
                        // An entity that is missing locally is not added, yet the item reference
                        // below is still rewritten.
                        if (referenced != null && referenced.serverId == null) {
                            add(referenced)
                        }
                        // Runs for every item that has a local id, whether or not the entity was
                        // found. The reference is replaced with the one the matching dao returns
                        // for that local id.
                        dao.mutateItem(item._id) {
                            reference = when (itemReference.type) {
                                Reference.Type.PRODUCT ->
                                    productDao.getReferenceFor(itemReference.referencedLocalId!!)
                                Reference.Type.EXPENSE ->
                                    expenseDao.getReferenceFor(itemReference.referencedLocalId!!)
                                Reference.Type.TRACKED_TIME,
                                Reference.Type.APPOINTMENT ->
                                    timeDao.getReferenceFor(itemReference.referencedLocalId!!)
                                else -> throw IllegalStateException("Unknown Item reference type")
                            }.sync().result
                        }.sync()
                    } else {
                        // An item with neither id has its reference removed and is sent without
                        // one.
                        Timber.e(
                            IllegalStateException(
                                "Referenced item server and local" +
                                    " id is both null for document " + localDocument.serverId
                            )
                        )
                        dao.mutateItem(item._id) {
                            reference = null
                        }.sync()
                    }
                }
            }
        }

    /**
     * Acts only when the source document reference has no server id. The source is read from the
     * persistent store. Changes are written under localDocument._id through this job's dao.
     */
    private fun bindSourceDocument(localDocument: Document) {
        localDocument.content.sourceDocument?.let {
            if (it.referencedServerId == null) {
                if (it.referencedLocalId != null) {
                    val sourceDocument =
                        persistentDocDao[it.referencedLocalId!!].sync().result
                    if (sourceDocument != null) {
                        // If the source document is not on the server yet, an edit job is queued
                        // for it and the retry exception stops this run before anything is sent.
                        if(sourceDocument.serverId== null) {
                            jobManager.addJobInBackground(EditDocumentJob(sourceDocument.docType, sourceDocument._id))
                            // The source document has to reach the server first
                            throw JobRetryException("Retrying job with id: ${localDocument._id}")
                        }
                        // If the source is already on the server, its server and revision ids are
                        // copied into the reference.
                        dao.mutate(localDocument._id) {
                            content.sourceDocument?.referencedServerId = sourceDocument.serverId
                            content.sourceDocument?.referencedRevisionId = sourceDocument.revisionId
                        }.sync()
                    } else {
                        // If the source document is missing locally, the reference is dropped so
                        // the save can go on.
                        Timber.e(
                            IllegalStateException(
                                "Referenced source document doesn't exist" +
                                    " in database for id: ${it.referencedLocalId}"
                            )
                        )
                        dao.mutate(localDocument._id) {
                            content.sourceDocument = null
                        }.sync()
                    }
                } else {
                    // If the reference has neither id, it is dropped as well.
                    Timber.e(
                        IllegalStateException(
                            "Referenced source document server and local" +
                                " id is both null for document ${localDocument._id}"
                        )
                    )
                    dao.mutate(localDocument._id) {
                        content.sourceDocument = null
                    }.sync()
                }
            }
        }
    }

    /**
     * Each upload runs synchronously by calling onRunWithContext directly instead of queueing the
     * job, so every file has been processed before getEditEndpointCall reads the document again.
     * Entries with no file are skipped by mapNotNull.
     */
    private fun uploadMissingFiles(updatedDocument: Document) {
        // upload the files that aren't on the server yet before sending the edit
        updatedDocument.content.attachments
            .filter { it.file?.serverId.isNullOrBlank() }
            .mapNotNull { it.file }
            .forEach {
                // Each upload job is given the group JobGroup.Entity(documentId).
                UploadFileJob(
                    it._id,
                    JobGroup.Entity(documentId)
                ).onRunWithContext()
            }
        updatedDocument.content.fileAttachments
            .filter { it.file?.serverId.isNullOrBlank() }
            .mapNotNull { it.file }
            .forEach {
                UploadFileJob(
                    it._id,
                    JobGroup.Entity(documentId)
                ).onRunWithContext()
            }
        // Both signatures are checked with the same blank-server-id test as the attachments.
        updatedDocument.content.clientSignature?.file?.takeIf { it.serverId.isNullOrBlank() }
            ?.also {
                UploadFileJob(
                    it._id,
                    JobGroup.Entity(documentId)
                ).onRunWithContext()
            }
        updatedDocument.content.companySignature?.file?.takeIf { it.serverId.isNullOrBlank() }
            ?.also {
                UploadFileJob(
                    it._id,
                    JobGroup.Entity(documentId)
                ).onRunWithContext()
            }
    }
}
