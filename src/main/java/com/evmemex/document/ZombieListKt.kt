/*
 * Builds the binding callback for zombie list rows and maps document types to their zombie note
 * and bulk-title strings. The callback checks each row's document. A Document fills the row's
 * variables from the document, its zombie label info and the adapter extras. A Unit placeholder
 * gets only the note text for the list's document type. Both when expressions over DocumentType
 * cover every enum value, so adding a type breaks the build until each one is extended.
 */
package com.evmemex.document

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.getLabelInfoForZombie
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

fun adapterBinding(
    documentType: DocumentType,
    showSubDescription: Boolean
): (viewDataBinding: ViewDataBinding, adapterItem: AdapterItem<ZombieList.ListItem, out ViewDataBinding>) -> Unit =
        { binding: ViewDataBinding, adapterItem: AdapterItem<ZombieList.ListItem, out ViewDataBinding> ->
            // the numbers are generated data binding variable ids
            when (val document = adapterItem.item.document) {
                is Document -> {
                    // Comparing with true makes a missing extra, or one holding a non-Boolean,
                    // count as disabled.
                    val emailTrackingEnabled: Boolean = adapterItem.extras
                        .getOrDefault("extra_email_tracking", false) == true

                    val recurringInvoices: Set<String> =
                        (adapterItem.extras["extra_recurring_list"] as? Set<String>) ?: emptySet()

                    binding.setVariable(61, document)
                    document.getLabelInfoForZombie(emailTrackingEnabled)
                        .let { (header, status, subStatus) ->
                            binding.setVariable(154, header)
                            binding.setVariable(163, status)
                            binding.setVariable(155, subStatus?.toDrawable())
                        }
                    binding.setVariable(148, recurringInvoices.contains(document.serverId))
                    binding.setVariable(233, DocumentSorting())
                    binding.setVariable(133, adapterItem.item.checked)
                    binding.setVariable(20, adapterItem.item.bulkEnabled)
                    binding.setVariable(229, showSubDescription)
                }
                is Unit -> {
                    binding.setVariable(
                        295,
                        StringInfo(documentType.toZombieNote())
                    )}
            }
        }

@StringRes
private fun DocumentType.toZombieNote(): Int =
    when (this) {
        DocumentType.INVOICE -> R.string.zombie_note_invoices
        DocumentType.ESTIMATE -> R.string.zombie_note_estimates
        DocumentType.CREDIT_MEMO -> R.string.zombie_note_credit_memos
        DocumentType.PURCHASE_ORDER -> R.string.zombie_note_purchase_orders
    }

fun DocumentType.toBulkTitle(count: Int): CharSequence =
    when (this) {
        // count serves both as the format argument and as the plural quantity, so a count of 3
        // selects the plural form for 3 and fills in 3.
        DocumentType.INVOICE -> StringInfo(R.plurals.zombie_invoice_bulk_label, count, quantity = count)
        DocumentType.ESTIMATE -> StringInfo(R.plurals.zombie_estimate_bulk_label, count, quantity = count)
        DocumentType.CREDIT_MEMO -> StringInfo(R.plurals.zombie_credit_memo_bulk_label, count, quantity = count)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.plurals.zombie_purchase_order_bulk_label, count, quantity = count)
    }
