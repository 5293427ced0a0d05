/*
 * Renders one document row in a list and supplies the extra values that the rendering reads.
 * extraBinding pairs observables with string keys, and renderRow later reads values under the same
 * keys from the extras map, so the key strings in both places must match exactly. Feature flags
 * gate email tracking, payment status and the recurring-invoice set. Any extra that is absent or
 * of the wrong type falls back to false, an empty set or a default sort. rowRenderFunc wraps
 * renderRow as an adapter binding lambda.
 */
package com.evmemex.document

import android.view.View
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.formattedListAmount
import com.evmemex.datastore.model.formattedListClientProfileTitle
import com.evmemex.datastore.model.getFormattedListSecondRow
import com.evmemex.datastore.model.formattedListTitle
import com.evmemex.datastore.model.inDoneState
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.isPrinted
import com.evmemex.drawable.BulkCheckBgDrawable
import com.evmemex.uipattern.BaseListPresenter
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.setDocumentLabelTextViewData
import io.reactivex.Observable

open class BaseDocumentListPresenter(
    open val featureDao: FeatureDao,
    open val recurringInvoiceDao: RecurringInvoiceDao
) : BaseListPresenter<Document>() {

    /**
     * Each pair's string is the key that renderRow uses to read the emitted value back out of its
     * extras map.
     */
    override fun extraBinding(): List<Pair<Observable<*>, String>> = mutableListOf<Pair<Observable<*>, String>>().apply {
        // take(1) keeps only the first email-tracking flag, so later feature changes are not
        // picked up, unlike the other two streams.
        this += featureDao.getByFeatureName(Feature.Name.EMAIL_TRACKING).async().take(1)
                .map { it.result?.allowed(Feature.Toggle.WRITE) ?: false } to "extra_email_tracking"
        this += featureDao.getByFeatureName(Feature.Name.SCHEDULE).async()
                .map { it.result?.allowed(Feature.Toggle.WRITE) ?: false }
                .switchMap { scheduleAllowed ->
                    if (scheduleAllowed) {
                        recurringInvoiceDao.all().async().takeResults()
                                .map<Set<String>> {
                                    // Only invoice ids are kept. A document counts as recurring
                                    // when its serverId is in this set.
                                    it.mapTo(HashSet()) { it.invoiceId }
                                }
                    } else {
                        // Without schedule write permission no row shows the recurring icon.
                        Observable.just(emptySet<String>())
                    }
                } to "extra_recurring_list"

        this += featureDao.getByFeatureName(Feature.Name.PAYMENT_STATUS).async()
                .map { it.result?.allowed(Feature.Toggle.WRITE) ?: false } to "extra_payment_status_enabled"
    }

    companion object {
        fun renderRow(binding: ListItemDocumentBinding, document: Document, extras: Map<String, Any?>, forClientProfile: Boolean) {
            // The unchecked casts yield null on a type mismatch, and each null then falls back to
            // a harmless default.
            val recurringList = extras["extra_recurring_list"] as? Set<String> ?: setOf()
            val isEmailTrackingEnabled = extras["extra_email_tracking"] as? Boolean ?: false
            val listAndSortType   = extras["extra_current_list"] as? Pair<DocumentList.Tabs, DocumentSorting>
            val isDocumentListPaidTab = listAndSortType?.first == DocumentList.Tabs.PAID
            // With no current-list extra, the row is treated as not on the paid tab and the sort
            // type defaults to PAID_DATE.
            val sortType = listAndSortType?.second?.sortType
                    ?: DocumentSorting.SortType.PAID_DATE
            val isDocumentRecurring = recurringList.contains(document.serverId)
            val isPaymentCollectionEnabled = extras["extra_payment_status_enabled"] as? Boolean ?: false

            // Name, amount, second row, icons and status
            binding.commonItemDocument.run {

                // A fresh drawable is created for every bind rather than shared between rows.
                itemCheckbox.setButtonDrawable(BulkCheckBgDrawable(binding.root.context))

                firstRow.text = if (forClientProfile) {
                    document.formattedListClientProfileTitle
                } else {
                    document.formattedListTitle
                }

                val amountText = document.formattedListAmount
                amount.run {
                    // GONE rather than INVISIBLE, so an empty amount frees its space in the row.
                    if (amountText.isNotEmpty()) {
                        text = amountText
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                secondRow.text = document.getFormattedListSecondRow(isDocumentListPaidTab, secondRow, sortType, isPaymentCollectionEnabled)

                // Set icons
                iconPrint.visibility = if (document.isPrinted) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                iconRecurring.visibility = if (isDocumentRecurring) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                statusLozenge.apply {
                    // The lozenge is hidden only for done documents that are not invoices, or for
                    // any done document when payment collection is off. For example, a done
                    // invoice with payment collection on still shows its lozenge.
                    if (document.inDoneState && (!document.isInvoice || !isPaymentCollectionEnabled)) {
                        visibility = View.GONE
                    } else {
                        setDocumentLabelTextViewData(document, isEmailTrackingEnabled, isPaymentCollectionEnabled)
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * The receiver is the row binding, so the lambda can pass this straight into renderRow.
         */
        fun rowRenderFunc(forClientProfile: Boolean = false): ListItemDocumentBinding.(AdapterItem<Document, out ListItemDocumentBinding>) -> Unit {
            return { adapterItem ->
                renderRow(this, adapterItem.item,  adapterItem.extras, forClientProfile)
            }
        }
    }



}
