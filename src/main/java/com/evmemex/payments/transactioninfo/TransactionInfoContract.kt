/*
 * Builds the transaction info screen's contract: the commands it handles, the one-off view effects
 * it emits for navigation and errors, and a view state whose listItems turns the held
 * TransactionInfo into display rows. listItems has no backing field, so the rows are rebuilt from
 * transactionInfo each time it is read. Payouts get a transaction section, one fee row, a total
 * and a footer. Every other transaction gets transaction rows, an optional fee breakdown, then
 * action rows for the linked document and client. Each private helper returns zero or more rows,
 * so an absent value drops its row instead of leaving a gap.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.formatLongAbbr
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.transactioninfo.TransactionInfoItem.ActionItem
import com.evmemex.payments.transactioninfo.TransactionInfoItem.SectionItem
import com.evmemex.payments.transactioninfo.TransactionInfoItem.TransactionBreakdownItem
import com.evmemex.payments.transactioninfo.TransactionInfoItem.TransactionDetailedProcessingFeeItem
import com.evmemex.payments.transactioninfo.TransactionInfoItem.TransactionFooter
import com.evmemex.payments.transactioninfo.TransactionInfoItem.TransactionTotalItem
import com.evmemex.payments.transactioninfo.data.TransactionInfo
import com.evmemex.payments.transactioninfo.data.TransactionInfo.TransactionItem
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreType

interface TransactionInfoContract {

    /**
     * Sealed, so a when over these commands can be exhaustive without an else branch.
     */
    sealed class Command: com.evmemex.Command {

        object FetchTransactionInfo: Command()

        data class UpdateTransactionInfo(val transactionInfo: TransactionInfo): Command()

        data class ViewLearnMore(val type: TransactionInfoLearnMoreType): Command()

        data class ViewClient(val clientId: String): Command()

        /**
         * Carries the document type from the transaction data, while NavigateToDocumentActions
         * carries the datastore DocumentType, so the two types differ.
         */
        data class ViewDocument(
            val documentId: String,
            val documentType: TransactionInfo.Document.DocumentType,
        ): Command()

        object NavigateBack: Command()

        object HideLoading: Command()
        object ShowLoading: Command()

        /**
         * Partial loading is kept apart from full loading, matching the separate isPartialLoading
         * and isLoading flags in ViewState.
         */
        object HidePartialLoading : Command()
        object ShowPartialLoading: Command()

        object ShowOffline : Command()

        /**
         * The message may be null, so only the Throwable is guaranteed to describe the failure.
         */
        data class ShowError(val error: Throwable, val message: CharSequence?): Command()
    }

    sealed class ViewEffect: com.evmemex.ViewEffect {

        data class NavigateToTransactionLearnMore(
            val type: TransactionInfoLearnMoreType,
        ): ViewEffect()

        data class NavigateToClientProfile(
            val clientId: String,
        ): ViewEffect()

        data class NavigateToDocumentActions(
            val docId: String,
            val docType: DocumentType,
        ): ViewEffect()

        object NavigateBack: ViewEffect()

        /**
         * Mirrors Command.ShowError field for field, so the error and optional message can be
         * passed straight through.
         */
        data class ErrorSnackbar(val error: Throwable, val message: CharSequence?): ViewEffect()

        object ErrorOffline: ViewEffect()
    }

    /**
     * With the defaults, transactionInfo is null and listItems is an empty list.
     */
    data class ViewState(
        val transactionInfo: TransactionInfo? = null,
        val isPartialLoading: Boolean = false,
        val isLoading: Boolean = false,
    ): com.evmemex.ViewState {
        val listItems: List<TransactionInfoItem>
            get() {
                val items = mutableListOf<TransactionInfoItem>()

                transactionInfo?.let { transactionInfo ->
                    val item = transactionInfo.item
                    // Both checks are needed. A PAYOUT whose item is not a Payout falls to the
                    // general branch and also gets action rows, while a real payout never gets
                    // action rows.
                    if (transactionInfo.type == TransactionInfo.TransactionType.PAYOUT &&
                        item is TransactionItem.Payout
                    ) {
                        items.addAll(getPayoutTransactionItems(transactionInfo, item))
                    } else {
                        items.addAll(getTransactionItems(transactionInfo))
                        items.addAll(getActionItems(transactionInfo))
                    }
                }

                return items
            }

        private fun getTransactionItems(transactionInfo: TransactionInfo): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            // Rows are shown in the order they are added, so the section header must come before
            // the transaction row.
            items.add(SectionItem.forTransaction(transactionInfo.createdDate))
            items.add(TransactionInfoItem.TransactionItem.of(transactionInfo))

            val paymentInfo = transactionInfo.item
            // The fee breakdown and the disclaimer footer appear only for a Payment with a
            // percentage fee; anything else yields just the section and transaction rows.
            if (paymentInfo is TransactionItem.Payment) {
                if (paymentInfo.hasPercentageFee()) {
                    // Each helper returns an empty list when its value is missing, so += then adds
                    // nothing and the order of the remaining rows is kept.
                    items += getTipsItem(paymentInfo)
                    items += getProcessingFeeItems(paymentInfo, transactionInfo.feeIncentive)
                    items += getBaseFeeItem(paymentInfo)
                    items += getTotalItem(paymentInfo)

                    transactionInfo.disclaimer?.let { items += TransactionFooter.of(it) }
                }
            }

            return items
        }

        private fun getActionItems(transactionInfo: TransactionInfo): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()

            // Without a document, neither the actions section header nor any action row is
            // produced.
            val document = transactionInfo.document ?: return items

            // The header is added before the checks below, so it is present whenever a document
            // exists, even if no action row follows.
            items.add(SectionItem.forActions())

            val documentId = document.documentId
            val documentNumber = document.documentNumber
            // A document action needs a non-blank id, a known type and a number; missing any one
            // of them skips only this row, not the client row.
            if (
                documentId.isNotBlank() &&
                document.documentType != TransactionInfo.Document.DocumentType.UNKNOWN &&
                documentNumber != null
            ) {
                items.add(
                    ActionItem.forDocument(
                        documentId = documentId,
                        documentType = document.documentType,
                        documentNumber = documentNumber
                    ))
            }

            document.clientId?.let {
                items.add(ActionItem.forClient(clientId = it))
            }

            return items
        }

        private fun getPayoutTransactionItems(
            transactionInfo: TransactionInfo,
            payout: TransactionItem.Payout
        ): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            items.add(SectionItem.forTransaction(transactionInfo.createdDate))
            items.add(TransactionInfoItem.TransactionItem.of(transactionInfo))

            // Unlike payments, the payout fee and total rows are always added, one each, with no
            // has-value checks.
            items.add(getPayoutProcessingFeeItems(payout))
            items.add(getPayoutTotalItem(payout))

            // When the transaction has no disclaimer, the instant payout footer resource is used,
            // so a payout always ends with a footer.
            val footerText = transactionInfo.disclaimer ?: StringInfo(R.string.instant_payout_setting_footer).toString()
            items.add(TransactionFooter.of(footerText))

            return items
        }

        private fun getTipsItem(paymentInfo: TransactionItem.Payment): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            if (paymentInfo.hasTip()) items += TransactionBreakdownItem.forTip(paymentInfo.getTipAmountText())
            return items
        }

        private fun getTotalItem(paymentInfo: TransactionItem.Payment): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            if (paymentInfo.hasTotal()) items += TransactionTotalItem.forTotal(paymentInfo.getTotalAmountText())
            return items
        }

        private fun getPayoutTotalItem(payout: TransactionItem.Payout): TransactionInfoItem =
            TransactionTotalItem.forTotal(payout.getTotalText())

        private fun getBaseFeeItem(paymentInfo: TransactionItem.Payment): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            if (paymentInfo.hasBaseFee()) items += TransactionBreakdownItem.forFixedFee(paymentInfo.getBaseFeeAmountText())
            return items
        }

        private fun getProcessingFeeItems(
            paymentInfo: TransactionItem.Payment,
            feeIncentive: TransactionInfo.FeeIncentive?,
        ): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            val details = getFptOfferDetails(paymentInfo)
            // Only the first detail row carries the fee percentage. For example, if both client
            // paid and you paid are present, the client paid row is the top row with the
            // percentage and the you paid row is an additional row.
            items += details.mapIndexed { index, data ->
                if (index == 0) {
                    TransactionDetailedProcessingFeeItem.forTopProcessingDetails(
                        percentage = paymentInfo.getFeePercentage(),
                        amountText = data.amountText,
                        showAmountStrikeThrough = data.showAmountStrikeThrough,
                        feePassThroughOfferInfo = data.label,
                    )
                } else {
                    TransactionDetailedProcessingFeeItem.forAdditionalProcessingDetails(
                        amountText = data.amountText,
                        showAmountStrikeThrough = data.showAmountStrikeThrough,
                        feePassThroughAdditionalInfo = data.label,
                    )
                }
            }
            // The why-link and waiver info rows come after all the fee detail rows.
            items += getFptFeeWaivedInfo(paymentInfo, feeIncentive)
            return items
        }

        /**
         * A payout has a single fee row, always labelled as paid by you and never struck through.
         */
        private fun getPayoutProcessingFeeItems(payout: TransactionItem.Payout): TransactionInfoItem.TransactionDetailedProcessingFeeItem =
            TransactionDetailedProcessingFeeItem.forTopProcessingDetails(
                percentage = payout.feePercentage,
                amountText = payout.getFeeAmountText(),
                showAmountStrikeThrough = false,
                feePassThroughOfferInfo = StringInfo(R.string.transaction_info_fee_pass_through_you_paid).toString()
            )

        private fun getFptFeeWaivedInfo(
            paymentInfo: TransactionItem.Payment,
            feeIncentive: TransactionInfo.FeeIncentive?,
        ): List<TransactionInfoItem> {
            val items = mutableListOf<TransactionInfoItem>()
            // This link opens the C1_PAYS learn-more page.
            if (paymentInfo.shouldShowWhyWasntFeePassedOnLink()) {
                items += TransactionInfoItem.ActionItem.forFptAction(
                    text = StringInfo(R.string.transaction_info_fee_pass_through_why_wasnt_fee_passed_on).toString(),
                    type = TransactionInfoLearnMoreType.C1_PAYS,
                )
            }
            if (paymentInfo.isFeeWaived()) {
                // When the incentive has an expiry date, it is formatted as a long abbreviated
                // date in the app locale and inserted into the waiver text. Otherwise the dateless
                // variant is used.
                val text = if (feeIncentive?.expiryDate != null) {
                    StringInfo(
                        resId = R.string.transaction_info_fee_pass_through_passed_C1_waiver,
                        feeIncentive.expiryDate.formatLongAbbr(Locales.app)
                    ).toString()
                } else {
                    StringInfo(
                        resId = R.string.transaction_info_fee_pass_through_passed_C1_waiver_without_date
                    ).toString()
                }
                items += ActionItem.forFptInfo(text)
            }
            return items
        }

        /**
         * Rows are produced in a fixed order: client paid, then you paid, then fee waived. That
         * order decides which row becomes the top row in getProcessingFeeItems.
         */
        private fun getFptOfferDetails(paymentInfo: TransactionItem.Payment): List<FeePassThroughDetailData> {
            val data = mutableListOf<FeePassThroughDetailData>()
            val clientPaid = paymentInfo.hasClientPaid()
            val youPaid = paymentInfo.hasYouPaid()
            val feeWaived = paymentInfo.isFeeWaived()

            if (clientPaid) {
                data += FeePassThroughDetailData(
                    label = StringInfo(R.string.transaction_info_fee_pass_through_client_paid).toString(),
                    amountText = paymentInfo.getClientPaidText(),
                )
            }
            // Example: with only youPaid true, this gives a single row with an empty label, and
            // that row becomes the top row carrying the percentage.
            if (youPaid) {
                // The "you paid" label is only shown when there is another line to tell it apart from
                val label = if (clientPaid || feeWaived) {
                    StringInfo(R.string.transaction_info_fee_pass_through_you_paid).toString()
                } else {
                    ""
                }
                data += FeePassThroughDetailData(
                    label = label,
                    amountText = paymentInfo.getYouPaidText(),
                )
            }
            if (feeWaived) {
                // The waiver row needs both isFeeWaived() to be true and a non-null feeWaived
                // value. If the value is null, no waived row is added even though the flag is set.
                paymentInfo.feeWaived?.let {
                    data += FeePassThroughDetailData(
                        label = StringInfo(R.string.transaction_info_fee_pass_through_fee_waived).toString(),
                        amountText = paymentInfo.getFeeWaivedAmount(it.toLong()),
                        showAmountStrikeThrough = true,
                    )
                }
            }

            return data
        }

        /**
         * Holds one fee-detail row before it becomes an item. Strike-through defaults to false;
         * only the fee-waived row sets it.
         */
        data class FeePassThroughDetailData(
            val label: String,
            val amountText: String,
            val showAmountStrikeThrough: Boolean = false,
        )
    }
}
