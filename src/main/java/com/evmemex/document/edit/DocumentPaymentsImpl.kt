/*
 * Turns taps and switch changes on the payment rows of the document edit list into reactive
 * streams for the document view model. Each stream filters the adapter's events to one row type,
 * casts that row's binding and listens to a view inside it. All payment toggles feed one
 * throttled, published stream that is then split by provider. The deposit removal dialog is the
 * one member that opens UI.
 */
package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionErrorBinding
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionToggleBinding
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.datastore.model.DocumentType
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable
import java.util.concurrent.TimeUnit

class DocumentPaymentsImpl(adapter: RxDataAdapter<Any, ViewDataBinding>,
                           private val dataBinding: PageEditInvoiceBinding,
                           setupOnlinePaymentsCardRelay: Observable<Unit>,
                           learnMoreAboutStripeDecommissionRelay: Observable<StripeDecommissionBucket>
) : DocumentViewModels.Payments {

    /**
     * Used only by the three info streams below; the ccp and banking info streams skip it and emit
     * bare Unit.
     */
    private val clicksTransformer = InfoClicksTransformer()

    // Stripe Card Payments
    private val stripeCardPaymentsInfoEmission =
        adapter.eventsWithItem({ it.item is DocumentComponent.PaymentOptionToggleElement.StripeCardPayments },
            {
                // The cast assumes rows holding this item type use the toggle layout binding; any
                // other binding would throw ClassCastException here.
                val binding = it.dataBinding as ListItemDocumentPaymentOptionToggleBinding
                clicksTransformer.fromStripeCardPaymentInfo(binding.paymentMethodToggle.infoClicks())
            }
        )

    // Stripe Bank Transfers (ACH)
    private val stripeAchInfoEmission = adapter.eventsWithItem({ it.item is DocumentComponent.PaymentOptionToggleElement.StripeAch },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionToggleBinding
            clicksTransformer.fromStripeBankTransferInfo(binding.paymentMethodToggle.infoClicks())
        }
    )

    // PayPal
    private val paypalInfoEmission = adapter.eventsWithItem({ it.item is DocumentComponent.PaymentOptionToggleElement.PayPal },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionToggleBinding
            clicksTransformer.fromPaypalInfo(binding.paymentMethodToggle.infoClicks())
        }
    )

    /**
     * Merges the Stripe card, Stripe ACH and PayPal info streams, interleaving their emissions in
     * click order.
     */
    override val infoEmission = Observable.mergeArray(
        stripeCardPaymentsInfoEmission,
        stripeAchInfoEmission,
        paypalInfoEmission
    )

    /**
     * The empty map drops the adapter's event value, leaving one Unit per info tap on the ccp
     * toggle.
     */
    override val ccpInfoEmission = adapter.eventsWithItem(
        { it.item is DocumentComponent.PaymentOptionToggleElement.I2gCcp },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionToggleBinding
            binding.paymentMethodToggle.infoClicks()
        }
    ).map { }

    override val bankingInfoEmission = adapter.eventsWithItem(
        { it.item is DocumentComponent.PaymentOptionToggleElement.I2gBanking },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionToggleBinding
            binding.paymentMethodToggle.infoClicks()
        }
    ).map { }

    /**
     * Maps each known toggle row to its enum and pairs it with every Boolean the switch reports,
     * so turning PayPal on yields (PAYPAL, true). A toggle subtype missing from the when gives an
     * empty stream and never emits. publish() lets the five filters below share one upstream
     * subscription, and none of them receives anything until connect() is called.
     */
    override val toggleEmission: ConnectableObservable<Pair<PaymentToggleEmission, Boolean>> = adapter
        .eventsWithItem(
            { it.item is DocumentComponent.PaymentOptionToggleElement },
            { row ->
                val emission = when(row.item) {
                    is DocumentComponent.PaymentOptionToggleElement.I2gCcp -> PaymentToggleEmission.I2G_MONEY_CCP
                    is DocumentComponent.PaymentOptionToggleElement.I2gBanking -> PaymentToggleEmission.I2G_MONEY_BANKING
                    is DocumentComponent.PaymentOptionToggleElement.StripeCardPayments -> PaymentToggleEmission.STRIPE_CARD_PAYMENTS
                    is DocumentComponent.PaymentOptionToggleElement.StripeAch -> PaymentToggleEmission.STRIPE_BANK_TRANSFER
                    is DocumentComponent.PaymentOptionToggleElement.PayPal -> PaymentToggleEmission.PAYPAL
                    else -> return@eventsWithItem Observable.empty<Pair<PaymentToggleEmission, Boolean>>()
                }
                (row.dataBinding as ListItemDocumentPaymentOptionToggleBinding)
                    .paymentMethodToggle
                    .toggleChanged()
                    .map { emission to it }
            }
        )
        .map {
            // By the declared type, the second part of each adapter event is the (toggle, state)
            // pair built above. The following throttleFirst spans all toggles, so flipping card
            // payments at 0 ms and ACH at 300 ms drops the ACH change.
            it.second
        }
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .publish()

    /**
     * Each provider stream keeps only its own toggle and swaps the pair, so (STRIPE_BANK_TRANSFER,
     * false) becomes (false, STRIPE_BANK_TRANSFER).
     */
    override val toggleStripeBankTransfers = toggleEmission.filter {
        it.first == PaymentToggleEmission.STRIPE_BANK_TRANSFER
    }.map {
        it.second to it.first
    }

    override val toggleStripeCardPayments = toggleEmission.filter {
        it.first == PaymentToggleEmission.STRIPE_CARD_PAYMENTS
    }.map {
        it.second to it.first
    }

    override val toggleI2gMoneyBanking = toggleEmission.filter {
        it.first == PaymentToggleEmission.I2G_MONEY_BANKING
    }.map {
        it.second to it.first
    }

    override val toggleI2gMoneyCcp = toggleEmission.filter {
        it.first == PaymentToggleEmission.I2G_MONEY_CCP
    }.map {
        it.second to it.first
    }

    override val togglePaypalEc = toggleEmission.filter {
        it.first == PaymentToggleEmission.PAYPAL
    }.map {
        it.second to it.first
    }

    /**
     * The safe cast makes non-button rows fail the check rather than throw; only ADD_DEPOSIT
     * buttons emit.
     */
    override val paymentDepositClicks = adapter.itemClicks(
        { (it.item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ADD_DEPOSIT }
    ).map { }

    /**
     * Only invoices and estimates are accepted; any other type throws IllegalStateException before
     * a dialog is shown.
     */
    override fun showRemoveDepositDialog(docType: DocumentType): Observable<Boolean> {
        val info = when (docType) {
            DocumentType.INVOICE -> StringInfo(R.string.deposit_payment_disabling_message)
            DocumentType.ESTIMATE -> StringInfo(R.string.deposit_estimate_payment_disabling_message)
            else -> throw IllegalStateException("Unsupported document type: $docType")
        }

        // The dialog's Context comes from the page binding's root view, and its
        // Observable<Boolean> is returned unchanged.
        return dataBinding.root.context.showConfirmationDialog(
            message = info,
            positiveButton = StringInfo(R.string.deposit_payment_disabling_positive),
            negativeButton = StringInfo(R.string.deposit_payment_disabling_negative)
        )
    }

    /**
     * The three error-row streams share one pattern: the cast expects the error layout binding,
     * and each tap on paymentMethodError becomes a bare Unit.
     */
    override val i2gMoneyBankingErrorClicked = adapter.eventsWithItem(
        { it.item is DocumentComponent.PaymentOptionErrorElement.I2gBanking },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionErrorBinding
            val paymentMethodError = binding.paymentMethodError
            paymentMethodError.clicks()
        }
    ).map { }

    override val i2gMoneyCcpErrorClicked = adapter.eventsWithItem(
        { it.item is DocumentComponent.PaymentOptionErrorElement.I2gCcp },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionErrorBinding
            val paymentMethodError = binding.paymentMethodError
            paymentMethodError.clicks()
        }
    ).map { }

    override val paypalErrorCellTapped = adapter.eventsWithItem(
        { it.item is DocumentComponent.PaymentOptionErrorElement.PayPal },
        {
            val binding = it.dataBinding as ListItemDocumentPaymentOptionErrorBinding
            val paymentMethodError = binding.paymentMethodError
            paymentMethodError.clicks()
        }
    ).map { }

    override val editDueDate = adapter.itemClicks(
        { it.item is DocumentComponent.DueDateElement }
    ).map { }

    /**
     * Passed through from the constructor, so these clicks come from whoever feeds the relay, not
     * from the adapter.
     */
    override val setupOnlinePaymentsCardClicks: Observable<Unit> = setupOnlinePaymentsCardRelay

    override val learnMoreAboutStripeDecommissionClicks: Observable<StripeDecommissionBucket> = learnMoreAboutStripeDecommissionRelay
}
