/*
 * Stores appointments as Realm time rows by extending the generic time dao, and adds
 * linked-document editing, billing-contact syncing and date-based lookups. Edits run as mutate(id)
 * blocks that return TransactionDaoCall values, so callers can combine them or run them later.
 * Queries hand RealmDaoCall a sort list and a query builder, and each builder ends with
 * filterNotDeleted. Linked documents are resolved through DocumentDao by their server ids. An
 * ephemeral twin built on the in-memory realm is created lazily on first request.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.EphemeralAppointmentDao
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableAddressData
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.greaterThan
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.lessThan
import com.evmemex.datastore.realm.lessThanOrEqualTo

import java.util.Date

/**
 * Appointment dao over RealmTime rows; documentDao is kept because links and link lookups go
 * through it, while clientDao is handed to the generic time dao.
 */
class RealmAppointmentDao(
    realmDaoUtils: RealmDaoUtils<Appointment, MutableAppointment, RealmTime>,
    clientDao: ClientDao,
    private val documentDao: DocumentDao
) : RealmGenericTimeDao<Appointment, MutableAppointment>(realmDaoUtils, clientDao),
    AppointmentDao, EphemeralAppointmentDao
{
    // Backed by the in-memory realm when one exists, otherwise this dao itself
    private val ephemeralDao : EphemeralAppointmentDao by lazy {
        // Lazy, so the in-memory helper is looked up only on the first ephemeral() call and the
        // nested dao is built at most once.
        val helper = realmHelper.inMemoryVersion
        helper?.let { helper ->
            BaseRealmDao(
                helper,
                Appointment::class.java,
                RealmTime::class.java,
                this@RealmAppointmentDao,
                RealmGenericTimeDao.queryCreator(TimeType.APPOINTMENT),
                RealmGenericTimeDao.beforeStoreAction(clientDao),
                RealmGenericTimeDao.beforeCommitAction()
            ).let {
                // The BaseRealmDao bound to the in-memory helper becomes the utils of a second
                // RealmAppointmentDao, which shares clientDao and documentDao with this one.
                RealmAppointmentDao(it, clientDao, documentDao)
            }
        } ?: this
    }

    override fun ephemeral(): EphemeralAppointmentDao {
        return ephemeralDao
    }

    override fun assignBillingClientReference(
        timeId: String,
        clientId: String?
    ): TransactionDaoCall {
        // The parent's reference change and the contact rewrite below are joined into one
        // TransactionDaoCall.
        return super.assignBillingClientReference(timeId, clientId)
            .combineWith(
                mutate(timeId) { val appointment = this
                    // A null clientId gives a null client, so every contact field below is set to
                    // null and the contact is cleared.
                    val client = clientId?.let { clientId ->
                        clientDao.get(clientId).sync().result
                    }
                    appointment.content.contact = Appointment.Content.Contact.newInstance {
                        // Uses the contact name when present, otherwise the billing name; for
                        // example, a client with no contact name but billing name "Acme" gets
                        // "Acme".
                        name = client?.customerContactName
                            ?: client?.customerBillingName
                        phone = client?.customerPhone
                        email = client?.customerEmail
                        address = client?.customerAddress
                        // The billing address data is cast to the mutable type so the new contact
                        // can hold it.
                        addressData = client?.content?.billingAddressData as MutableAddressData?
                    } as MutableAppointment.MutableContent.MutableContact
                }
            )
    }

    override fun addLinkedDocumentByServerId(
        appointmentId: String,
        documentServerId: String
    ): TransactionDaoCall {
        // Because returnEmptyRefWhenNotFound is false, an unknown server id yields a null result
        // and the block throws instead of linking an empty reference.
        return mutate(
            appointmentId,
            block = { val appointment = this
                documentDao.getReferenceFor(
                    documentLocalId = null,
                    documentServerId = documentServerId,
                    returnEmptyRefWhenNotFound = false
                ).sync().result?.apply {
                    // The found reference is appended to the appointment's list of linked
                    // documents.
                    appointment.content.linkedDocuments += this as MutableLinkedDocument
                } ?: throw IllegalStateException(
                    "cannot find document $documentServerId to link into appointment $appointmentId"
                )
            }
        )
    }

    override fun removeLinkedDocument(
        appointmentId: String,
        linkedDocument: LinkedDocument
    ): TransactionDaoCall {
        // Both ids are read once, outside the block, and matched against every link in the
        // appointment.
        val docLocalId = linkedDocument.referencedLocalId
        val docServerId = linkedDocument.referencedServerId
        return mutate(
            appointmentId,
            block = { val appointment = this
                appointment.content.linkedDocuments = appointment.content.linkedDocuments.filterNot removeAll@{
                    // A link is dropped if either id matches; for example, a link given only a
                    // server id removes every entry with that server id, whatever its local id. If
                    // both ids are null, nothing is removed.
                    if(docLocalId != null && it.referencedLocalId == docLocalId) return@removeAll true
                    if(docServerId != null && it.referencedServerId == docServerId) return@removeAll true
                    return@removeAll false
                }
            }
        )
    }

    override fun getLinkedDocuments(appointmentId: String): QueryDaoCall<List<Document>> {
        return RealmDaoCall.forTransactionWithQueryResult(realmHelper) { val realm = this
            // A missing appointment is treated as having no links, so the result is an empty
            // document list.
            val appointment = get(appointmentId).sync().result
            // Linked documents are resolved through their server ids
            val docServerIds = (appointment?.content?.linkedDocuments ?: emptyList())
                .mapNotNull { it.referencedServerId }
            val linkedDocs = documentDao.getLocalKeysFromServerKeys(docServerIds).sync().result
            // Returns the documents for the local keys mapped from those server ids.
            documentDao.all(linkedDocs)
        }
    }

    // Both bounds are inclusive on startDate, so with a 9:00–17:00 range an appointment starting
    // at 17:00 is included. Results run by start time, with duration ordering appointments that
    // share a start.
    override fun getAllInRange(dateRange: DateRange): QueryDaoCall<List<Appointment>> {
        return RealmDaoCall.forQueryAll(
            realmHelper,
            dao = this,
            sortFields = listOf(
                DaoSortField(RealmTime::content, RealmTimeContent::startDate),
                DaoSortField(RealmTime::content, RealmTimeContent::duration)
            ),
            queryBuilder = { val where = this;
                where.beginGroup()
                    .greaterThanOrEqualTo(RealmTime::content, RealmTimeContent::startDate, value = dateRange.lowerBound)
                    .lessThanOrEqualTo(RealmTime::content, RealmTimeContent::startDate, value = dateRange.upperBound)
                    .endGroup()
                    .filterNotDeleted()
            }
        )
    }

    // The bound is strict and the sort is ascending, so the first row is the earliest appointment
    // starting after the date; one starting exactly at the date is excluded.
    override fun getClosestAfter(date: Date): QueryDaoCall<Appointment> {
        return RealmDaoCall.forQueryFirst(
            realmHelper,
            dao = this,
            sortFields = listOf(
                DaoSortField(RealmTime::content, RealmTimeContent::startDate)
            ),
            queryBuilder = { val where = this;
                where.greaterThan(RealmTime::content, RealmTimeContent::startDate, value = date)
                    .filterNotDeleted()
            }
        )
    }

    // The sort is descending on a strict bound, so the first row is the latest appointment
    // starting before the date.
    override fun getClosestBefore(date: Date): QueryDaoCall<Appointment> {
        return RealmDaoCall.forQueryFirst(
            realmHelper,
            dao = this,
            sortFields = listOf(
                DaoSortField(
                    RealmTime::content,
                    RealmTimeContent::startDate,
                    order = DaoSort.DESC
                )
            ),
            queryBuilder = { val where = this;
                where.lessThan(RealmTime::content, RealmTimeContent::startDate, value = date)
                    .filterNotDeleted()
            }
        )
    }
}
