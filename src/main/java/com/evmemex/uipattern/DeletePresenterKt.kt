/*
 * Derives delete-related data from the entity being deleted. One extension maps a stream of
 * pending deletions to the Feature record for the first entity's type, looked up through the
 * FeatureDao. The other builds the title and message for a delete confirmation dialog from the
 * entity's kind and the item count.
 */
@file:JvmName("DeletePresenterKt")

package com.evmemex.uipattern

import com.evmemex.StringInfo
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.docType
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.trackedtime.isAppointment
import com.evmemex.trackedtime.isTrackedTime
import io.reactivex.Observable

/**
 * switchMap drops any lookup still running when a new batch arrives, so only the latest batch's
 * feature is emitted. Only the first entity decides the feature, so a mixed batch is treated as
 * that entity's type.
 */
fun Observable<EntitiesToBeDeleted>.associatedFeature(featureDao: FeatureDao): Observable<Optional<Feature>> {
    // The first matching is-branch picks the feature name. Types outside the list fall to else and
    // yield Optional.absent instead of a lookup.
    return switchMap { it.entities.firstOrNull()?.entity
            ?.let { entity ->
                when (entity) {
                    is Invoice -> Feature.Name.INVOICES
                    is CreditMemo -> Feature.Name.CREDIT_MEMO
                    is PurchaseOrder -> Feature.Name.PURCHASE_ORDER
                    is Appointment -> Feature.Name.APPOINTMENTS
                    is TrackedTime -> Feature.Name.TRACKED_TIME
                    is Expense -> Feature.Name.EXPENSES
                    is Client -> Feature.Name.CLIENT_LISTING
                    is Product -> Feature.Name.ITEM_LISTING
                    else -> null
                }?.let { name ->
                    featureDao.getByFeatureName(name).async().takeResults().map { f -> f.toOptional() }
                }
                        ?: Observable.just(Optional.absent<Feature>())
            }
    }
}

/**
 * Returns (title, message). Either part stays an empty string when the kind has none. An itemCount
 * above 1 switches to multiple-item wording where a kind has it.
 */
fun DeletableEntity.getConfirmationDialogMessages(itemCount: Int): Pair<CharSequence, CharSequence> {
    var title: CharSequence = ""
    var message: CharSequence = ""
    when (this) {
        is Document -> {
            // A null document number counts as blank, so it falls through to the without-number
            // title.
            val docNum = content.docNumber ?: ""
            // Checks run in order, so deleting 3 invoices uses the multiple title even if the
            // first is numbered 42. One invoice numbered 42 gets the numbered title, and one with
            // a blank number gets the without-number title. Other document types get an empty
            // title, and Document never sets a message.
            title = when (docType) {
                DocumentType.INVOICE -> when {
                    itemCount > 1 -> StringInfo(R.string.invoice_delete_multiple_confirmation_dialog_title)
                    docNum.isNotBlank() -> StringInfo(R.string.invoice_delete_confirmation_dialog_title, docNum)
                    else -> StringInfo(R.string.invoice_delete_without_number_confirmation_dialog_title)
                }
                DocumentType.ESTIMATE -> when {
                    itemCount > 1 -> StringInfo(R.string.estimate_delete_multiple_confirmation_dialog_title)
                    docNum.isNotBlank() -> StringInfo(R.string.estimate_delete_confirmation_dialog_title, docNum)
                    else -> StringInfo(R.string.estimate_delete_without_number_confirmation_dialog_title)
                }
                DocumentType.CREDIT_MEMO -> when {
                    itemCount > 1 -> StringInfo(R.string.credit_memo_delete_multiple_confirmation_dialog_title)
                    docNum.isNotBlank() -> StringInfo(R.string.credit_memo_delete_confirmation_dialog_title, docNum)
                    else -> StringInfo(R.string.credit_memo_delete_without_number_confirmation_dialog_title)
                }
                DocumentType.PURCHASE_ORDER -> when {
                    itemCount > 1 -> StringInfo(R.string.purchase_order_delete_multiple_confirmation_dialog_title)
                    docNum.isNotBlank() -> StringInfo(R.string.purchase_order_delete_confirmation_dialog_title, docNum)
                    else -> StringInfo(R.string.purchase_order_delete_without_number_confirmation_dialog_title)
                }
                else -> ""
            }
        }
        is Client -> {
            val name = customerBillingName ?: ""
            // Title holds the raw name only so the blank check below can read it. The when that
            // follows always replaces it.
            title = name
            title = when {
                // Several clients use the multiple title whatever the name. A 45-character name is
                // cut to its first 30 characters plus the ellipsis string, and names of 30
                // characters or fewer are shown whole.
                itemCount > 1 -> StringInfo(R.string.client_delete_multiple_confirmation_dialog_title)
                title.isBlank() -> StringInfo(R.string.client_delete_without_name_confirmation_dialog_title)
                // Long names are cut to 30 characters and get an ellipsis
                name.length > 30 -> StringInfo(R.string.client_delete_confirmation_dialog_title,
                        name.substring(0, 30) + StringInfo(R.string.settings_summary_dot_dot_dot))
                else -> StringInfo(R.string.client_delete_confirmation_dialog_title, title)
            }
            // The message is a plural resource picked by itemCount, so 1 and 5 clients get
            // different forms.
            message = StringInfo(R.plurals.client_delete_confirmation_dialog_message, quantity = itemCount)
        }
        is Time -> {
            // A Time that is neither tracked time nor an appointment keeps both parts empty.
            if (isTrackedTime) {
                title = StringInfo(R.string.time_entry_delete_confirmation_dialog_title)
                message = StringInfo(R.string.time_entry_delete_confirmation_dialog_message)
            } else if (isAppointment) {
                title = StringInfo(R.string.appointment_delete_confirmation_dialog_title)
                message = StringInfo(R.string.appointment_delete_confirmation_dialog_message)
            }
        }
        is Expense -> {
            title = StringInfo(R.string.expense_delete_confirmation_dialog_title)
            message = StringInfo(R.string.expense_delete_confirmation_dialog_message)
        }
        is Product -> when {
            // Several products get a title with an empty message, while one product gets both.
            itemCount > 1 -> {
                title = StringInfo(R.string.item_delete_multiple_confirmation_dialog_title)
                message = ""
            }
            else -> {
                title = StringInfo(R.string.item_delete_confirmation_dialog_title)
                message = StringInfo(R.string.item_delete_confirmation_dialog_message)
            }
        }
        is Notification -> {
            // Notifications get only a plural message counted by itemCount, and the title stays
            // empty.
            message = StringInfo(R.plurals.bulk_delete_confirm_message, quantity = itemCount)
        }
        else -> {
            // Any other DeletableEntity kind throws IllegalStateException.
            throw IllegalStateException(" Invalid Deletable Entity")
        }
    }
    return title to message
}
