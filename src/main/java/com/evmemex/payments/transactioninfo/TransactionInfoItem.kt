/*
 * Models the rows of a transaction detail list as a sealed hierarchy in which every row carries a
 * view type and an id. Companion factory functions build each kind of row from StringInfo resource
 * text or from plain strings, so callers can assemble section headers, transaction rows, breakdown
 * lines, processing-fee details, totals, footers and actions. The id is the hash code of the row's
 * main text, or of the transaction id for transaction rows. TransactionInfoViewType maps each view
 * type to an int, and getByValue maps the int back.
 */
package com.evmemex.payments.transactioninfo

import androidx.annotation.DrawableRes
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatLongAbbr
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.transactioninfo.data.TransactionInfo
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreType
import java.util.Date

/**
 * The id is the hash code of whatever value the subclass passes in, so two rows with equal main
 * text get equal ids. Ids are therefore not guaranteed to be unique within a list.
 */
sealed class TransactionInfoItem(
    val viewType: TransactionInfoViewType,
    val id: Int
) {

    /**
     * Each entry has a fixed int code from 1 to 7, and getByValue relies on those codes staying
     * distinct.
     */
    enum class TransactionInfoViewType(val type: Int) {
        SECTION(1),
        TRANSACTION_ITEM(2),
        TRANSACTION_BREAKDOWN_ITEM(3),
        TRANSACTION_TOTAL_ITEM(4),
        TRANSACTION_FOOTER(5),
        ACTION_ITEM(6),
        DETAILED_PROCESSING_FEE_ITEM(7),

        /**
         * Kotlin requires this semicolon after the entries because the enum declares a companion
         * object.
         */
        ;

        companion object {
            /**
             * first throws NoSuchElementException when no entry matches, for example
             * getByValue(8), so only codes taken from an existing entry are safe to pass in.
             */
            fun getByValue(value: Int) =
                values().first { it.type == value }
        }
    }

    /**
     * Headers are told apart by their Type, which says whether the header starts the transaction
     * block or the action block.
     */
    data class SectionItem(
        val text: CharSequence,
        val type: Type
    ) : TransactionInfoItem(TransactionInfoViewType.SECTION, text.hashCode()) {

        enum class Type { TRANSACTION, ACTION }

        companion object {
            /**
             * The header text is the created date formatted with formatLongAbbr in the app locale,
             * and the row id is the hash of that formatted text.
             */
            fun forTransaction(createdDate: Date): SectionItem =
                SectionItem(
                    createdDate.formatLongAbbr(Locales.app),
                    Type.TRANSACTION
                )

            fun forActions(): SectionItem =
                SectionItem(
                    StringInfo(
                        R.string.transaction_info_action_section
                    ),
                    Type.ACTION
                )
        }

    }

    /**
     * Unlike the other rows, the id here comes from the transaction's own id, so it follows
     * transaction identity rather than any displayed text.
     */
    data class TransactionItem(val transactionInfo: TransactionInfo) :
        TransactionInfoItem(TransactionInfoViewType.TRANSACTION_ITEM, transactionInfo.id.hashCode()) {
        companion object {
            fun of(transactionInfo: TransactionInfo): TransactionItem =
                TransactionItem(transactionInfo)
        }
    }

    data class TransactionBreakdownItem(
        val text: CharSequence,
        val value: CharSequence
    ) : TransactionInfoItem(TransactionInfoViewType.TRANSACTION_BREAKDOWN_ITEM, text.hashCode()) {

        companion object {
            /**
             * The amount is placed inside the label's format arguments and the value column is
             * left empty, so the tip shows as a single line of text.
             */
            fun forTip(
                amountText: CharSequence
            ): TransactionBreakdownItem =
                TransactionBreakdownItem(
                    StringInfo(R.string.transaction_info_transaction_tip_included, amountText),
                    ""
                )

            /**
             * Unlike forTip, the amount goes in the separate value column while the label stays
             * fixed.
             */
            fun forFixedFee(
                amountText: String
            ): TransactionBreakdownItem =
                TransactionBreakdownItem(
                    StringInfo(R.string.transaction_info_transaction_fixed_fee),
                    amountText
                )

        }
    }

    data class TransactionDetailedProcessingFeeItem(
        val processingLineText: CharSequence,
        val processingLineAmount: CharSequence,
        val processingLineAmountStrikethrough: Boolean,
        val processingSubLineDetail: CharSequence,
    ) : TransactionInfoItem(TransactionInfoViewType.DETAILED_PROCESSING_FEE_ITEM, processingLineText.hashCode()) {

        companion object {
            /**
             * The percentage becomes a format argument of the label, so rows with different
             * percentages get different labels and different ids.
             */
            fun forTopProcessingDetails(
                percentage: Float,
                amountText: String,
                showAmountStrikeThrough: Boolean,
                feePassThroughOfferInfo: String
            ): TransactionDetailedProcessingFeeItem =
                TransactionDetailedProcessingFeeItem(
                    StringInfo(
                        R.string.transaction_info_transaction_processing_fee,
                        percentage
                    ),
                    amountText,
                    showAmountStrikeThrough,
                    feePassThroughOfferInfo
                )

            /**
             * The label is always empty, so every row built this way shares one id. The amount and
             * the sub-line detail are the only content that tells these rows apart.
             */
            fun forAdditionalProcessingDetails(
                amountText: String,
                showAmountStrikeThrough: Boolean,
                feePassThroughAdditionalInfo: String
            ): TransactionDetailedProcessingFeeItem =
                TransactionDetailedProcessingFeeItem(
                    "",
                    amountText,
                    showAmountStrikeThrough,
                    feePassThroughAdditionalInfo
                )
        }

    }

    data class TransactionTotalItem(
        val text: CharSequence,
        val value: CharSequence
    ) : TransactionInfoItem(TransactionInfoViewType.TRANSACTION_TOTAL_ITEM, text.hashCode()) {

        companion object {
            /**
             * The label is a fixed resource string, so every total row gets the same id.
             */
            fun forTotal(
                amountText: String
            ): TransactionTotalItem =
                TransactionTotalItem(
                    StringInfo(R.string.transaction_info_transaction_total),
                    amountText
                )
        }

    }

    data class TransactionFooter(
        val text: CharSequence
    ) : TransactionInfoItem(TransactionInfoViewType.TRANSACTION_FOOTER, text.hashCode()) {

        companion object {
            /**
             * The text is used as given, with no resource lookup.
             */
            fun of(text: String): TransactionFooter = TransactionFooter(text)
        }

    }

    /**
     * icon defaults to null, and the fee pass-through factories rely on that default, so their
     * rows have no icon.
     */
    data class ActionItem(
        @DrawableRes val icon: Int? = null,
        val title: CharSequence,
        val type: Type
    ) : TransactionInfoItem(TransactionInfoViewType.ACTION_ITEM, title.hashCode()) {

        /**
         * Document and Client are plain classes, so they compare by reference. Two ActionItems
         * built from the same document id are therefore not equal, even though ActionItem is a
         * data class. Info is a singleton and Action is a data class, so both of those compare by
         * value.
         */
        sealed class Type {
            class Document(
                val documentId: String,
                val documentType: TransactionInfo.Document.DocumentType
            ) : Type()

            class Client(
                val clientId: String
            ) : Type()

            sealed class FeePassThrough : Type() {
                object Info : FeePassThrough()
                data class Action(
                    val learnMoreType: TransactionInfoLearnMoreType
                ) : FeePassThrough()
            }
        }

        companion object {
            /**
             * The icon is always the document icon, and the title depends on documentType.
             */
            fun forDocument(
                documentId: String,
                documentType: TransactionInfo.Document.DocumentType,
                documentNumber: String
            ): ActionItem {

                val text: CharSequence

                @DrawableRes
                val icon: Int? = com.evmemex.network.R.drawable.ic_document_icon_24dp

                // Each supported document type selects its own "view" string, with documentNumber
                // passed as a format argument.
                when(documentType) {

                    TransactionInfo.Document.DocumentType.INVOICE -> {
                        text = StringInfo(
                            R.string.transaction_info_action_view_invoice,
                            documentNumber
                        )
                    }

                    TransactionInfo.Document.DocumentType.ESTIMATE -> {
                        text = StringInfo(
                            R.string.transaction_info_action_view_estimate,
                            documentNumber
                        )
                    }

                    TransactionInfo.Document.DocumentType.PURCHASE_ORDER -> {
                        text = StringInfo(
                            R.string.transaction_info_action_view_purchase_order,
                            documentNumber
                        )
                    }

                    TransactionInfo.Document.DocumentType.CREDIT_MEMO -> {
                        text = StringInfo(
                            R.string.transaction_info_action_view_credit_memo,
                            documentNumber
                        )
                    }

                    else -> {
                        // Any other document type gets an empty title, so its id matches any other
                        // empty-titled action row.
                        text = ""
                    }

                }

                return ActionItem(
                    icon,
                    text,
                    Type.Document(
                        documentId,
                        documentType
                    )
                )

            }

            /**
             * The client action always has a fixed title and the add-client icon, and only the
             * clientId differs between calls.
             */
            fun forClient(
                clientId: String
            ): ActionItem =
                ActionItem(
                    com.evmemex.network.R.drawable.ic_add_client_icon_24dp,
                    StringInfo(R.string.transaction_info_action_view_client),
                    Type.Client(clientId)
                )

            /**
             * The caller supplies the title text, and the learn-more type is wrapped in
             * FeePassThrough.Action.
             */
            fun forFptAction(
                text: CharSequence,
                type: TransactionInfoLearnMoreType
            ): ActionItem =
                ActionItem(
                    title = text,
                    type = Type.FeePassThrough.Action(type)
                )

            /**
             * All info rows share the single Info object, so only the title text tells them apart.
             */
            fun forFptInfo(
                text: CharSequence
            ): ActionItem =
                ActionItem(
                    title = text,
                    type = Type.FeePassThrough.Info
                )

        }

    }

}
