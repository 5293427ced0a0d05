/*
 * Defines the row models that a document editing list is built from, all nested in one holder
 * object. Each row reports through layoutId the layout resource that draws it, and most rows are
 * data classes whose constructor values are what the row shows, so two rows built from equal
 * values compare equal. Rows with a caption go through LabelRowElement, which adds label. The
 * payment rows are split into sealed families: toggle rows and error rows, each family sharing one
 * layout for all of its cases.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Settings
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpErrorCellData
import com.evmemex.payments.paypal.common.data.PayPalSettings

object DocumentComponent {
    /**
     * Every row type implements this, and layoutId is the only thing they all have in common, so
     * any code that picks a view for a row can key on it alone.
     */
    interface RowElement {
        val layoutId: Int
    }

    /**
     * Marker with no members; in this file only DiscountElement and OnlinePaymentsElement
     * implement it.
     */
    interface AvoidDocumentRebind

    interface LabelRowElement : RowElement {
        val label: CharSequence
    }

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object; it carries no data beyond its layout.
     */
    class ClientElement : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_client
    }
    /**
     * labelMaxLines defaults to 2. The flags default to an enabled row with no checkmark and with
     * icons shown, so callers pass only what differs.
     */
    data class CommonLabelElement(override val label: CharSequence,
                                   val title: CharSequence,
                                   val labelMaxLines: Int = 2,
                                   val enabled: Boolean = true,
                                   val labelCheckmark: Boolean = false,
                                   val hideIcons: Boolean = false
    ) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_common_label
    }

    /**
     * content may be null. maxLength has no default, so every caller must give a limit even when
     * the other defaults are used.
     */
    data class InlineEditorElement(override val label: CharSequence,
                                   val content: CharSequence?,
                                   val expanded: Boolean = false,
                                   val maxLength: Int,
                                   val type: Type
    ) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_text_layout

        /**
         * Which document text the editor row edits.
         */
        enum class Type { COMMENTS }
    }

    data class SpaceElement(val hasDivider: Boolean = true, val isLarge: Boolean = false) : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_space
    }

    data class DividerElement(val withSideMargin: Boolean = false) : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_divider
    }

    data class ButtonElement(
            override val label: CharSequence,
            val button: DocumentViewModels.Render.Button,
            val primary: Boolean = true,
            val icon: Int? = null,
            val showNewBadge: Boolean = false
    ) : LabelRowElement {
        /**
         * Fixed when the row is built: primary, the default, picks the main button layout, and
         * false picks the secondary one, so one class serves both looks.
         */
        override val layoutId: Int = if (primary) R.layout.list_item_invoice_button else R.layout.list_item_invoice_button_secondary
    }

    data class DisabledButtonElement(override val label: CharSequence) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_company_disabled
    }

    data class HeadingElement(override val label: CharSequence) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_heading
    }

    data class SubTotalElement(override val label: CharSequence, val subTotal: Long) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_subtotal
    }

    /**
     * action takes part in data-class equality, and Kotlin lambdas compare by identity, so two
     * otherwise equal rows built with separate lambdas are not equal.
     */
    data class BreakdownElement(
            override val label: CharSequence,
            val sublabel: CharSequence? = null,
            val amount: Long,
            val amountCheckmark: Boolean = false,
            val isError: Boolean = false,
            val action: (() -> Unit)? = null
    ) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_breakdown_item
    }

    /**
     * Each rate is a pair of display texts rather than numbers. taxId may be null.
     */
    data class TaxBreakdownElement(
            override val label: CharSequence,
            val rates: List<Pair<CharSequence, CharSequence>>,
            val taxId: String?
    ) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_tax_breakdown_item
    }

    data class BalanceDueElement(override val label: CharSequence, val amountLabel: CharSequence) : LabelRowElement {
        override val layoutId: Int = R.layout.include_breakdown_total
    }

    /**
     * Stores a function instead of a label, so the text is worked out only when a Document is
     * passed in, not when the row is built.
     */
    data class DiscountElement(val labelProvider: (document: Document) -> CharSequence) : AvoidDocumentRebind, RowElement {
        override val layoutId: Int = R.layout.list_item_discount_for_document
    }

    /**
     * Each payment method has a supported flag and an enabled flag. The getters below read them
     * together: supported decides whether a method appears, and enabled decides whether it is
     * being accepted.
     */
    data class OnlinePaymentsElement(
            val expanded: Boolean,
            val creditCardSupported: Boolean,
            val creditCardEnabled: Boolean,
            val paypalEcSupported: Boolean,
            val paypaypalEcEnabled: Boolean,
            val paymentRemindersVisible: Boolean,
            val paymentRemindersFeatureEnabled: Boolean,
            val paymentRemindersValid: Boolean,
            val paymentRemindersEnabled: Boolean,
            val paymentRemindersSettingsAllowed: Boolean,
            val settings: Settings,
            val bankTransferSupported: Boolean,
            val bankTransferEnabled: Boolean,
            val bankTransferToggleOption: BankTransferToggleOption
    ) : AvoidDocumentRebind, RowElement {
        override val layoutId: Int = R.layout.list_item_payments_section_for_document
        /**
         * True when at least one of the three methods is supported, whatever its enabled flag.
         */
        val showOnlinePayments get() = creditCardSupported || paypalEcSupported || bankTransferSupported

        /** A method's quick toggle can be switched only while the method is supported. */
        val creditCardToggleable get() = creditCardSupported
        val paypalEcToggleable get() = paypalEcSupported
        val bankTransferToggleable get() = bankTransferSupported

        /**
         * The first matching branch wins. Methods that are both supported and enabled are checked
         * first, as accept texts, then merely supported ones; within each group cards come before
         * PayPal, which comes before bank transfer. For example, with cards supported and enabled,
         * PayPal supported but not enabled, and bank transfer supported and enabled, the third
         * branch gives the cards and ACH accept text and PayPal is left out. With nothing enabled
         * but cards and bank transfer supported, the cards and ACH text without accept is used.
         * With nothing supported the subtitle is an empty string.
         */
        val paymentSectionSubtitle: CharSequence
            get() = when {
                creditCardSupported && creditCardEnabled && paypalEcSupported && paypaypalEcEnabled && bankTransferSupported && bankTransferEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_cards_paypal_ach)
                creditCardSupported && creditCardEnabled && paypalEcSupported && paypaypalEcEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_cards_paypal)
                creditCardSupported && creditCardEnabled && bankTransferSupported && bankTransferEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_cards_ach)
                creditCardSupported && creditCardEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_cards)
                paypalEcSupported && paypaypalEcEnabled && bankTransferSupported && bankTransferEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_paypal_ach)
                paypalEcSupported && paypaypalEcEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_paypal)
                bankTransferSupported && bankTransferEnabled -> StringInfo(R.string.invoice_payment_subtitle_accept_ach)
                creditCardSupported && paypalEcSupported && bankTransferSupported -> StringInfo(R.string.invoice_payment_subtitle_cards_paypal_ach)
                creditCardSupported && paypalEcSupported -> StringInfo(R.string.invoice_payment_subtitle_cards_paypal)
                creditCardSupported && bankTransferSupported -> StringInfo(R.string.invoice_payment_subtitle_cards_ach)
                creditCardSupported -> StringInfo(R.string.invoice_payment_subtitle_cards)
                paypalEcSupported && bankTransferSupported -> StringInfo(R.string.invoice_payment_subtitle_paypal_ach)
                paypalEcSupported -> StringInfo(R.string.invoice_payment_subtitle_paypal)
                bankTransferSupported -> StringInfo(R.string.invoice_payment_subtitle_ach)
                else -> ""
            }

        /**
         * Three states for the bank transfer control; nothing in this class reads it.
         */
        enum class BankTransferToggleOption {
            TOGGLE, UNAVAILABLE, ACTIVATE
        }
    }

    /**
     * resIdItemMap maps Int resource ids to items of type T. selectedItemId is an Int of the same
     * kind, and nothing here checks that it is one of the map's keys.
     */
    data class SpinnerElement<T>(
            override val label: CharSequence,
            val sublabel: CharSequence,
            val resIdItemMap: Map<Int, T>,
            val selectedItemId: Int,
            val featureHighlightName: Feature.Name<*>
    ) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_spinner
    }

    /**
     * statusList pairs each offered status with its display text. linkedDocument is null when the
     * estimate has no linked document preview.
     */
    data class EstimateStatusElement(
            val statusList: Map<Estimate.Status, CharSequence>,
            val selectedStatus: Estimate.Status,
            val statusDisabled: Boolean,
            val linkedDocument: Document.DocumentPreview?
    ) : RowElement {
        override val layoutId: Int = R.layout.list_item_estimate_status
    }

    data class FooterElement(override val label: CharSequence) : LabelRowElement {
        override val layoutId: Int = R.layout.list_item_invoice_common_text
    }

    data class DocumentElement(val document: Document) : RowElement {
        override val layoutId: Int = R.layout.list_item_document
    }


    data class DueDateElement(val dueDate: CharSequence, val terms: CharSequence) : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_due_date
    }

    /**
     * id is only another name for identifier and returns the same value.
     */
    data class MultiLineTextElement(val identifier: Identifier, val text: CharSequence) : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_multiline_text
        val id: Identifier get() = identifier

        enum class Identifier { PAYMENT_INSTRUCTION }
    }

    /**
     * One toggle row per payment method; all share the toggle layout.
     */
    sealed class PaymentOptionToggleElement : RowElement {
        /**
         * Each subclass must supply checked, which holds the toggle's on or off state.
         */
        abstract val checked: Boolean
        /**
         * Declared as a getter in the base class, so every subclass uses the toggle layout without
         * repeating it.
         */
        override val layoutId: Int get() = R.layout.list_item_document_payment_option_toggle

        /**
         * Unlike the other cases it carries enabled as well as checked, so this toggle can be on
         * or off and also disabled.
         */
        data class I2gCcp(val enabled: Boolean, override val checked: Boolean) : PaymentOptionToggleElement()
        data class I2gBanking(override val checked: Boolean, val i2gMoneyData: I2gMoneyBankingData) : PaymentOptionToggleElement()
        data class StripeCardPayments(override val checked: Boolean) : PaymentOptionToggleElement()
        data class StripeAch(override val checked: Boolean) : PaymentOptionToggleElement()
        data class PayPal(override val checked: Boolean) : PaymentOptionToggleElement()
    }

    /**
     * Shown in place of a payment method's toggle while that method needs attention.
     */
    sealed class PaymentOptionErrorElement : RowElement {
        /**
         * Every error case shares this one layout; each subclass carries only the data its message
         * is built from.
         */
        override val layoutId: Int get() = R.layout.list_item_document_payment_option_error

        data class I2gCcp(val errorCell: I2gCcpErrorCellData) : PaymentOptionErrorElement()
        data class I2gBanking(val i2gMoneyData: I2gMoneyBankingData) : PaymentOptionErrorElement()
        data class PayPal(val paypalSettings: PayPalSettings) : PaymentOptionErrorElement()
    }

    /**
     * A singleton object, so every use of this row is the same instance and it holds no data.
     */
    object SetupOnlinePaymentsCardElement : RowElement {
        override val layoutId: Int = R.layout.list_item_invoice_setup_online_payments_card
    }

    /**
     * The banner's content is taken from the bucket it carries.
     */
    data class StripeNextBestActionBannerElement(val bucket: StripeDecommissionBucket) : RowElement {
        override val layoutId: Int = R.layout.list_item_stripe_next_best_action_banner
    }

}
