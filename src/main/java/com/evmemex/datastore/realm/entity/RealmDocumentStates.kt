/*
 * Realm record holding the status fields of a document, used as the mutable states of generic
 * documents, invoices and estimates alike. Plain dates and flags are stored directly. The enum
 * states and the due date go through property delegates, and the protected underscore fields at
 * the end hold their stored values. Gson reads each property under the snake_case name in its
 * annotation. The immutable interface it reports depends on the type of the parent document, so
 * pDocument must be linked before that is read.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableEstimate
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import java.util.Date

/**
 * One storage class serves all three state interfaces, so a single record type carries the invoice
 * and estimate fields along with the generic ones.
 */
open class RealmDocumentStates :
    MutableDocument.MutableStates,
    MutableInvoice.MutableStates,
    MutableEstimate.MutableStates,
    RealmModel
{
    override lateinit var _id: String

    @SerializedName("date_paid")
    override var paidDate: Date? = null

    @SerializedName("date_opened")
    override var openedDate: Date? = null

    @SerializedName("date_printed")
    override var printedDate: Date? = null

    @SerializedName("date_sent")
    override var sentDate: Date? = null

    @SerializedName("has_pending_payments")
    override var hasPendingPayments: Boolean = false

    // A delegated property has no backing field to annotate, so the serialized name is attached to
    // the getter and setter instead.
    @get:SerializedName("estimate_status")
    @set:SerializedName("estimate_status")
    override var status: Estimate.Status by RealmEnumDelegate(Estimate.Status::class, null)

    @SerializedName("estimate_done_date")
    override var doneDate: Date? = null

    override var pDocument: RealmDocument? = null

    // The parent's docType picks the interface: for example, INVOICE gives Invoice.States, and
    // every type other than invoice or estimate falls back to Document.States. The !! throws if
    // pDocument was never set.
    override val immutableInterface: Class<out Entity>
        get() = when (pDocument!!.docType) {
            DocumentType.INVOICE -> Invoice.States::class.java
            DocumentType.ESTIMATE -> Estimate.States::class.java
            else -> Document.States::class.java
        }

    @get:SerializedName("email")
    @set:SerializedName("email")
    override var email: Document.States.Email by RealmEnumDelegate(Document.States.Email::class, null)

    @get:SerializedName("overall")
    @set:SerializedName("overall")
    override var overall: Document.States.Overall by RealmEnumDelegate(Document.States.Overall::class, null)

    @get:SerializedName("due_date")
    @set:SerializedName("due_date")
    override var dueDate: DateTimeZoneLess? by realmDateTimeZoneLess()

    // Stored column values behind the delegated properties above
    protected lateinit var _email: String

    protected lateinit var _overall: String

    // Nullable with a null default, unlike the lateinit enum columns, so an unset due date reads
    // as null rather than failing.
    protected var _dueDate: Date? = null

    protected lateinit var _status: String
}
