/*
 * Builds the row list for the document edit screen and binds it, with screen state, connectivity
 * and the truncation flag, to the view model's render outputs. A combined render source joins the
 * document, settings, money context, feature set and a stored preference flag. Each document
 * update or manual trigger that passes filterRenderSkip rebuilds the whole list in display order
 * from the latest combined values. The top-level functions below turn payment settings and feature
 * access into optional payment option, error and banner rows, and into payment instruction rows,
 * which the list builder places under their own headings.
 */
package com.evmemex.document.edit

import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.bindViewHolders
import com.evmemex.formatShort
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.isDepositPaid
import com.evmemex.datastore.model.displayDepositPercentageAmountRounded
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.achDebitCurrencySupported
import com.evmemex.datastore.model.cardPaymentsEligible
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.isStripeAchEligible
import com.evmemex.datastore.model.isAchDebitEnabled
import com.evmemex.datastore.model.hasClient
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasInvalidDeposit
import com.evmemex.datastore.model.hasShippingEnabled
import com.evmemex.datastore.model.getShippingDetailsText
import com.evmemex.datastore.model.getJobDetailsText
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.feature.payload.SetupOnlinePaymentsEmailPayload
import com.evmemex.datastore.model.supportsDeposit
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.isEstimate
import com.evmemex.datastore.model.notes
import com.evmemex.datastore.model.paymentRemindersReflectiveState
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.model.feature.payload.StripeDecommissionPayload
import com.evmemex.datastore.model.feature.payload.isEnabled
import com.evmemex.deeplink.generated.paymentReminders
import com.evmemex.deeplink.generated.setupOnlinePaymentsEmail
import com.evmemex.deeplink.generated.depositsOnInvoice
import com.evmemex.deeplink.generated.depositsOnEstimate
import com.evmemex.deeplink.generated.fileAttachment
import com.evmemex.deeplink.generated.estimatePayable
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.stripeDecommission2024
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.deeplink.generated.paypalEc
import com.evmemex.document.nextbestaction.NbaHelper
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpErrorCellData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.document.EditDocumentPaymentRequest
import com.evmemex.utils.asPercentString
import com.evmemex.validation.LimitTotal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * Returns the CompositeDisposable that holds every subscription made here, so the caller owns it
 * and must dispose it. The VM bounds are needed because the body uses manualRenderTrigger,
 * renderElements, renderDocument, toggleOnline, renderTruncated and trackDocument, and passes the
 * view model to bindViewHolders.
 */
fun <VM> VM.bindRender(
        documentId: String,
        documentObservable: Observable<Document>,
        settingsObservable: Observable<Settings>,
        i2gMoneyContextObservable: Observable<I2gMoneyContext>,
        featuresObservable: Observable<FeatureSet.EDIT_DOCUMENT>,
        rxNetwork: RxNetwork,
        prefDao: PreferenceDao,
        actionCardTracker: SimpleTrackingPresenter<in TrackingObject.ActionCard>,
        featureObservable: Observable<EditDocument.Features>,
        recurringInvoiceDao: RecurringInvoiceDao
) where VM : DocumentViewModels.State,
        VM : DocumentViewModels.Render,
        VM : DocumentViewModels.Tracking,
        VM : DocumentViewModels.Payments,
        VM : DocumentViewModels.Attachment,
        VM : ErrorViewModel,
        VM : AdapterViewModel<*, *>,
        VM : ConfirmExitViewModel = with(this) {
    // Each bind result is added with += so disposing this one object stops the element list,
    // screen state, connectivity and truncation streams together.
    CompositeDisposable().apply {
        // combineLatest emits nothing until all five sources have emitted once, so no list is
        // built before the preference read completes. share() lets the trigger map below and
        // withLatestFrom use a single upstream subscription instead of subscribing to every source
        // twice.
        val renderSource = Observables.combineLatest(
                documentObservable,
                settingsObservable,
                i2gMoneyContextObservable,
                featuresObservable,
                prefDao.get(I2GPreference.HAS_SENT_SETUP_PAYMENTS_OPTION_EMAIL).async().takeResults(),
                ::RenderSource)
                .share()

        // Document updates and manual triggers are tagged by type so filterRenderSkip can decide
        // which ones rebuild. withLatestFrom then supplies the data, so a manual trigger that
        // arrives before renderSource has emitted is dropped.
        val elementSource = renderSource
                .map {
                    // The combined value is discarded here and only the trigger type is kept; the
                    // actual data comes back through withLatestFrom.
                    DocumentViewModels.Render.RenderSourceType.DOCUMENT_UPDATE
                }
                .mergeWith(manualRenderTrigger
                        .map { DocumentViewModels.Render.RenderSourceType.MANUAL })
                .filterRenderSkip()
                .withLatestFrom(renderSource,
                        toPair())
                .map { (_, invoiceSource) ->
                    val (document, settings, context, editDocumentFeatures, hasSentSetup) = invoiceSource
                    // The list mixes DocumentComponent rows with raw items and attachments. The
                    // position in this list is the position on screen.
                    ArrayList<Any>().apply {
                        add(DocumentComponent.HeadingElement(StringInfo(R.string.document_label_bill_to)))
                        if (document.hasClient) {
                            add(DocumentViewModels.Render.ELEMENT_CLIENT)
                            // The reminders footer needs both a non-null reflective state and
                            // write access to payment reminders. Without a client, neither the
                            // client row nor the footer appears.
                            document.paymentRemindersReflectiveState()?.let { paymentRemindersState ->
                                if (editDocumentFeatures.paymentReminders.hasWriteAccess)
                                    add(DocumentComponent.FooterElement(paymentRemindersState))
                            }

                        } else {
                            // Without a client, this button takes the place of the client row
                            // under the same heading.
                            add(DocumentComponent.ButtonElement(
                                    StringInfo(R.string.document_add_client),
                                    DocumentViewModels.Render.Button.ADD_CLIENT))
                        }

                        // Shipping details get their own labelled block, and its icons are hidden
                        // when a client row is already shown above it.
                        if (document.hasShippingEnabled) {
                            add(DocumentComponent.SpaceElement())
                            add(DocumentComponent.CommonLabelElement(
                                    document.getShippingDetailsText(),
                                    StringInfo(R.string.invoice_header_shipping_details),
                                    2,
                                    hideIcons = document.hasClient))
                        }

                        // The job details block appears only when the document settings define at
                        // least one custom field. Its icons are always hidden.
                        if (document.content.settings.customFields.isNotEmpty()) {
                            add(DocumentComponent.SpaceElement())
                            add(DocumentComponent.CommonLabelElement(
                                    document.getJobDetailsText(),
                                    StringInfo(R.string.invoice_header_additional_fields),
                                    1,
                                    hideIcons = true))
                        }

                        // groupBy splits the items on isParts, and orEmpty covers a missing group.
                        // For example, two parts and one labor item give parts of size 2 and labor
                        // of size 1, and each group gets its own heading and subtotal.
                        if (document.content.settings.separatePartsAndLabor) {
                            val (parts, labor) = document.content.items
                                    .groupBy { it.type.isParts }
                                    .let { it[true].orEmpty() to it[false].orEmpty() }

                            if (parts.isNotEmpty()) {
                                add(DocumentComponent.HeadingElement(StringInfo(R.plurals.document_heading_parts, parts.size, quantity = parts.size)))
                                addAll(parts)
                                add(DocumentComponent.SubTotalElement(StringInfo(R.string.document_subtotal_parts), document.calculation.subTotalParts))
                                // The labor block ends with its own space. The parts block adds
                                // one only when no labor follows, so exactly one trailing space
                                // appears either way.
                                if (labor.isEmpty()) {
                                    add(DocumentComponent.SpaceElement())
                                }
                            }

                            if (labor.isNotEmpty()) {
                                add(DocumentComponent.HeadingElement(StringInfo(R.plurals.document_heading_labour, labor.size, quantity = labor.size)))
                                addAll(labor)
                                add(DocumentComponent.SubTotalElement(StringInfo(R.string.document_subtotal_labour), document.calculation.subTotalLabor))
                                add(DocumentComponent.SpaceElement())
                            }
                        } else {
                            // Without the parts and labor split, all items go under one generic
                            // heading that carries the item count.
                            if (document.content.items.isNotEmpty()) {
                                add(DocumentComponent.HeadingElement(StringInfo(R.plurals.document_heading_generic, document.content.items.size, quantity = document.content.items.size)))
                                addAll(document.content.items)
                                add(DocumentComponent.SpaceElement())
                            }
                        }

                        // With no items, neither branch above adds a heading, so this count-free
                        // heading keeps the section labelled above the add button.
                        if (document.content.items.isEmpty()) {
                            add(DocumentComponent.HeadingElement(StringInfo(R.string.document_heading_items)))
                        }

                        add(DocumentComponent.ButtonElement(StringInfo(R.string.document_add_items), DocumentViewModels.Render.Button.ADD_ITEM))

                        add(DocumentComponent.SpaceElement())

                        // The subtotal row is always shown. The rows after it follow the order
                        // subtotal, discount, taxes, reverse charge, shipping, total.
                        add(DocumentComponent.BreakdownElement(
                                StringInfo(R.string.document_breakdown_subtotal),
                                amount = document.calculation.subTotal))

                        // Purchase orders and credit memos get no discount row. The lambda builds
                        // the discount text from whatever document it is later given, not from the
                        // one captured here.
                        if (document.docType != DocumentType.PURCHASE_ORDER &&
                                document.docType != DocumentType.CREDIT_MEMO) {
                            add(DocumentComponent.DiscountElement {
                                it.calculation.totalDiscount.displayTextAsMoney(it.content.settings.currencyCode)
                            })
                        }

                        // Enabled withholding tax comes first as one row with a null taxId. It is
                        // followed by one row per taxId in the calculation's tax list. If the
                        // calculation names a taxId that usedTaxes lacks, the map throws, and that
                        // error reaches the element stream.
                        val currencyCode = document.content.settings.currencyCode
                        ((if (document.content.withholdingTax?.enabled != true) emptyList() else {
                            listOf(DocumentComponent.TaxBreakdownElement(
                                    label = document.content.withholdingTax!!.name.orEmpty(),
                                    rates = listOf(
                                            StringInfo(
                                                    R.string.edit_invoice_tax_sublabel,
                                                    document.content.withholdingTax!!.rate.asPercentString,
                                                    document.calculation.withholdingTaxSubTotal.displayTextAsMoney(currencyCode)) to

                                            document.calculation.withholdingTaxTotal.displayTextAsMoney(currencyCode)),
                                    taxId = null))
                                }) + document.calculation.taxes.groupBy { it.taxId }.map { (id, taxes) ->

                            val tax = document.content.usedTaxes.firstOrNull { it.serverId == id }
                                    ?: throw NullPointerException("No tax found with id: $id from taxes: ${document.content.usedTaxes.map { it.serverId }}")
                            val appliedTax = document.content.items
                                    .flatMap { it.appliedTaxes }
                                    .firstOrNull { it.taxId == id }

                            val name = tax.name
                            // Tax entries are grouped by taxId and sorted by ascending rate. For
                            // example, entries (A, 5%), (A, 10%) and (B, 7%) give two rows: A
                            // listing its 5% sub-line then its 10% sub-line, and B listing one
                            // sub-line. Only inclusive == true picks the inclusive label.
                            DocumentComponent.TaxBreakdownElement(
                                    label = when (tax.inclusive) {
                                        true -> StringInfo(R.string.edit_invoice_inclusive_tax, name)
                                        else -> StringInfo(R.string.edit_invoice_exclusive_tax, name)
                                    },
                                    rates = taxes.sortedBy { it.rate }
                                            .map {
                                                StringInfo(
                                                        R.string.edit_invoice_tax_sublabel,
                                                        it.rate.asPercentString,
                                                        it.subTotal.displayTextAsMoney(currencyCode)) to

                                                it.total.displayTextAsMoney(currencyCode)
                                            },
                                    taxId = id)
                        }).also { addAll(it) }

                        // Reverse charge adds a row only when reverseChargeElement returns one for
                        // this document.
                        DocumentReverseCharge.reverseChargeElement(document)
                                ?.also { add(it) }

                        // A document with shipping enabled but no shipping details shows a
                        // shipping amount of 0.
                        if (document.hasShippingEnabled) {
                            add(DocumentComponent.BreakdownElement(
                                    StringInfo(R.string.document_breakdown_shipping),
                                    amount = document.content.shippingDetails?.amount ?: 0L))
                        }

                        // The total row shows totalPayable, not the subtotal above it.
                        add(DocumentComponent.BreakdownElement(StringInfo(R.string.document_breakdown_total), amount = document.calculation.totalPayable))

                        // The cast relies on isInvoice being true only for Invoice instances. The
                        // terms value picks the label: 0 gives the same-day text, and 30 gives the
                        // plural form with quantity 30.
                        if (document.isInvoice)
                            (document as Invoice).let {
                                add(DocumentComponent.HeadingElement(StringInfo(R.string.document_heading_due_date)))
                                add(DocumentComponent.DueDateElement(
                                        it.states.dueDate.formatShort(Locales.app),
                                        if (it.content.settings.terms == 0)
                                            StringInfo(R.string.due_date_entry_same_day)
                                        else
                                            StringInfo(R.plurals.due_date_entry, it.content.settings.terms, quantity = it.content.settings.terms)))
                            }

                        // The payment methods heading is added only when at least one option,
                        // error or banner row is returned.
                        val paymentOptionElements = toPaymentOptionElements(
                                document = document,
                                settings = settings,
                                i2gMoneyContext = context,
                                features = editDocumentFeatures,
                        )
                        if (paymentOptionElements.isNotEmpty()) {
                            add(DocumentComponent.HeadingElement(StringInfo(R.string.document_heading_payment_methods)))
                            addAll(paymentOptionElements)
                        }

                        // all on an empty list is true, so a document with no toggle rows at all,
                        // or only error rows, counts as having nothing checked.
                        val noPaymentOptionChecked = paymentOptionElements
                                .filterIsInstance<DocumentComponent.PaymentOptionToggleElement>()
                                .all { !it.checked }
                        // The setup card requires an invoice, no checked option, the email not yet
                        // sent, and an enabled payload for the feature. Because this runs inside
                        // the list builder, the presentation is tracked again on every rebuild
                        // that meets these conditions.
                        if (document.isInvoice && noPaymentOptionChecked && !hasSentSetup &&
                                editDocumentFeatures.setupOnlinePaymentsEmail.hasWriteAccessWithPayload<SetupOnlinePaymentsEmailPayload> { it.isEnabled() }) {
                            add(DocumentComponent.SetupOnlinePaymentsCardElement)

                            // The action card is set as the trackable before Presented is
                            // reported, so the action is recorded against that card.
                            actionCardTracker.provideTrackable(
                                    TrackingObject.ActionCard(
                                            InputIdentifier.KnownActionCard.SETUP_ONLINE_PAYMENTS_EMAIL))

                            actionCardTracker.trackAction(TrackingAction.Presented())
                        }

                        // Payment instruction rows come after the payment methods. Non-invoices
                        // get an empty list here.
                        addAll(toPaymentInstructionElement(document))

                        // Deposit rows appear only for document types that support deposits.
                        // Without a deposit, the add button also needs read access to the deposit
                        // feature for that document type.
                        if (document.supportsDeposit) {
                            add(DocumentComponent.SpaceElement())
                            if (!document.hasDeposit) {
                                if ((document.isInvoice && editDocumentFeatures.depositsOnInvoice.hasReadAccess) ||
                                        (document.isEstimate && editDocumentFeatures.depositsOnEstimate.hasReadAccess)) {
                                    add(DocumentComponent.ButtonElement(
                                            StringInfo(R.string.deposit_entry_point_list),
                                            DocumentViewModels.Render.Button.ADD_DEPOSIT))
                                }
                            } else {
                                // With a deposit set, a row is drawn only if the calculation holds
                                // a deposit amount. A paid deposit on an estimate shows a
                                // checkmarked row without a tap action.
                                document.calculation
                                        .payments.deposit
                                        ?.also { deposit ->
                                            if (document.isEstimate && document.asEstimate.isDepositPaid) {
                                                add(DocumentComponent.BreakdownElement(
                                                        StringInfo(R.string.deposit_entry_point_paid),
                                                        amount = deposit.totalAmount,
                                                        amountCheckmark = true,
                                                        isError = document.hasInvalidDeposit()
                                                ))
                                            } else {
                                                // A fixed deposit, or any deposit when the
                                                // calculation is truncated, uses the fixed label.
                                                // Otherwise the label shows the rounded percentage.
                                                // Both cases show deposit.totalAmount and are
                                                // flagged as errors when the deposit is invalid.
                                                add(DocumentComponent.BreakdownElement(
                                                        when (document.content.deposit?.type) {
                                                            Document.Content.Deposit.Type.FIXED -> StringInfo(R.string.deposit_entry_point_existing_fixed)
                                                            else -> if (document.calculation.truncated) {
                                                                StringInfo(R.string.deposit_entry_point_existing_fixed)
                                                            } else {
                                                                StringInfo(
                                                                        R.string.deposit_entry_point_existing_percentage,
                                                                        document.displayDepositPercentageAmountRounded)
                                                            }
                                                        },
                                                        amount = deposit.totalAmount,
                                                        action = {
                                                            trackDocument(TrackingAction.ButtonTapped(if (document.hasDeposit) {
                                                                // The tap first records the view or add identifier
                                                                // from the captured document, then sends a
                                                                // navigation event that opens the payment request
                                                                // screen for this documentId and document type.
                                                                InputIdentifier.Button.DEPOSIT_VIEW_REQUEST
                                                            } else {
                                                                InputIdentifier.Button.DEPOSIT_ADD_REQUEST
                                                            }))
                                                            Bus.Navigation.send(
                                                                    Bus.Navigation.Event.GoTo(
                                                                            EditDocumentPaymentRequest.Controller.create(
                                                                                    documentId,
                                                                                    document.docType)
                                                                    )
                                                            )
                                                        },
                                                        isError = document.hasInvalidDeposit()))
                                            }
                                        }
                            }
                        }

                        // The Other section always has a heading. Any attachments appear directly
                        // under it, followed by one space row.
                        add(DocumentComponent.HeadingElement(StringInfo(R.string.document_heading_other)))

                        document.content.attachments.takeIf(Collection<*>::isNotEmpty)?.also {
                            addAll(it)
                            add(DocumentComponent.SpaceElement())
                        }

                        // The photo button always appears, but it gets the camera icon only with
                        // write access to file attachments. Otherwise the icon is null.
                        add(DocumentComponent.ButtonElement(
                                StringInfo(R.string.document_attach_photos),
                                DocumentViewModels.Render.Button.ATTACH_PHOTOS,
                                icon = com.evmemex.jobs.R.drawable.ic_photo_camera_24dp.takeIf { editDocumentFeatures.fileAttachment.hasWriteAccess }))

                        // The notes are cut to the same maximum as the editor's maxLength, so the
                        // initial content never exceeds what the editor accepts.
                        add(DocumentComponent.InlineEditorElement(
                                content = document.notes.take(LimitTotal.NOTES_MAX_LENGTH.intValue),
                                label = StringInfo(R.string.document_label_comments),
                                maxLength = LimitTotal.NOTES_MAX_LENGTH.intValue,
                                type = DocumentComponent.InlineEditorElement.Type.COMMENTS))

                        add(DocumentComponent.SpaceElement(false))
                    }
                }

        // The screen state pairs the document with its email tracking and recurring flags. A
        // document is recurring when a schedule was made from it.
        val screenStateSource = Observables.combineLatest(
                documentObservable,
                featureObservable.map { it.emailTrackingEnabled.toNullable().hasWriteAccess },
                documentObservable.switchMap { document ->
                    recurringInvoiceDao.getByInvoiceServerIds(document.serverId)
                            .async()
                            .takeResults()
                            .map { it.isNotEmpty() }
                }) { invoice, emailTracking, recurring ->
                    DocumentViewModels.Render.DocumentState(invoice, emailTracking, recurring)
                }

        // Every rebuilt list replaces the rendered elements through renderElements.
        this += bind(elementSource, renderElements)
        // Screen state is rendered separately from the list, so changes to email tracking or
        // recurring status update it without going through filterRenderSkip.
        this += bind(screenStateSource, renderDocument)
        // Connectivity changes are observed on the main thread.
        this += bind(rxNetwork.connectedChanges().observeOn(AndroidSchedulers.mainThread()), toggleOnline)
        // The truncation flag is pushed on every document emission. The same flag also chooses the
        // deposit label in the list.
        this += bind(
                documentObservable.map { it.calculation.truncated },
                renderTruncated
        )

        // bindViewHolders receives this disposable and the document stream paired with the key
        // string.
        bindViewHolders(this, documentObservable to "EXTRA_INVOICE")
    }
}

/**
 * Returns an empty list unless the document is an invoice, or an estimate with write access to
 * estimatePayable. Otherwise the rows come in a fixed order: CCP, banking, Stripe card,
 * decommission banner, Stripe ACH, PayPal, and listOfNotNull drops any builder that returned null.
 */
fun toPaymentOptionElements(
    document: Document,
    settings: Settings,
    i2gMoneyContext: I2gMoneyContext,
    features: FeatureSet.EDIT_DOCUMENT,
): List<DocumentComponent.RowElement> {
    // Every builder below reads from these payment settings, except banking, which also uses the
    // money context's banking details.
    val paymentsSettings = settings.content.companySettings.payments

    return mutableListOf<DocumentComponent.RowElement>().apply {
        // The banking settings are built once and only used by the CCP row, for its error cell and
        // its linking check.
        val bankingSettings = BankingSettings.from(paymentsSettings)

        // The card row is built first because whether the banner appears depends on whether it
        // exists.
        if (document.isInvoice || (document.isEstimate && features.estimatePayable.hasWriteAccess)) {
            val stripeCardPaymentsElement = toStripeCardPaymentsPaymentOptionElement(
                    isStripeEligible = paymentsSettings.cardPaymentsEligible,
                    hasWriteAccess = features.cardPayments.hasWriteAccess,
                    isStripeEnabled = paymentsSettings.cardPaymentsEnabled,
                    isCardPaymentsDisabledOnDocument = document.content.settings.cardPaymentsDisabled
            )
            // this@apply names the list being filled, since the call sits inside nested builder
            // arguments.
            this@apply.addAll(
                    listOfNotNull(
                            toI2gCcpPaymentOptionElement(
                                    I2gCcpSettings.from(paymentsSettings),
                                    bankingSettings,
                                    features.i2gCcp.hasWriteAccess,
                                    features.i2gCcp.hasReadAccess,
                                    document.content.settings.cardPaymentsDisabled,
                            ),
                            toI2gBankingPaymentOptionElement(
                                    I2gMoneyBankingData.from(i2gMoneyContext.bankingDetails, settings.content.companySettings.payments),
                                    features.i2gMoney.hasWriteAccess,
                                    features.i2gMoney.hasReadAccess,
                                    document.content.settings.bankTransfersDisabled
                            ),
                            stripeCardPaymentsElement,
                            // The decommission banner is only shown alongside the Stripe card payments option
                            stripeCardPaymentsElement?.let {
                                // A missing feature, an unparsable payload or a null parse result
                                // gives a null bucket, and the banner builder then returns null.
                                toStripeNextBestActionBannerElement(
                                        features.stripeDecommission2024
                                                ?.parsePayload<StripeDecommissionPayload>()
                                                ?.let { payload -> NbaHelper.parseStripeDecommissionPayload(payload) },
                                        paymentsSettings.cardPaymentsEnabled
                                )
                            },
                            toStripeAchPaymentOptionElement(
                                    isStripeAchEligible = paymentsSettings.isStripeAchEligible,
                                    hasWriteAccessForStripeAch = features.stripeAchDebit.hasWriteAccess,
                                    isAchCurrencySupported = paymentsSettings.achDebitCurrencySupported(document),
                                    isStripeAchEnabled = paymentsSettings.isAchDebitEnabled,
                                    isStripeAchDisabledOnDocument = document.content.settings.bankTransfersDisabled
                            ),
                            toPayPalPaymentOptionElement(
                                    PayPalSettings.from(paymentsSettings),
                                    features.paypalEc.hasWriteAccess,
                                    document.content.settings.paypalEcDisabled
                            ),
                    )
            )
        }
    }
}

/**
 * Returns null when the CCP row is hidden, an error row when error cell data exists, and otherwise
 * a toggle. For example, while linking is in progress the toggle is disabled and unchecked
 * whatever the settings say.
 */
fun toI2gCcpPaymentOptionElement(
    ccpSettings: I2gCcpSettings,
    bankingSettings: BankingSettings,
    hasWriteAccess: Boolean,
    hasReadAccess: Boolean,
    isCardPaymentsDisabledOnDocument: Boolean
) : DocumentComponent.RowElement? {
    return if (isCcpVisible(hasWriteAccess, hasReadAccess, ccpSettings)) {
        val ccpErrorCell = I2gCcpErrorCellData.from(ccpSettings, bankingSettings)
        if (ccpErrorCell != null) {
            DocumentComponent.PaymentOptionErrorElement.I2gCcp(ccpErrorCell)
        } else {
            val linkingInProgress = ccpSettings.isLinkingInProgress(bankingSettings.isApproved())
            val ccpPaymentsEnabled = ccpSettings.isChecked
            DocumentComponent.PaymentOptionToggleElement.I2gCcp(
                    enabled = !linkingInProgress,
                    checked = when {
                        !linkingInProgress -> {
                            ccpPaymentsEnabled && !isCardPaymentsDisabledOnDocument
                        }
                        else -> {
                            false
                        }
                    }
            )
        }
    } else {
        null
    }
}

/**
 * The banking row is visible with write access, or with read access when the banking data is
 * approved. Error or pending data gives an error row instead of a toggle.
 */
fun toI2gBankingPaymentOptionElement(
        i2gMoneyData: I2gMoneyBankingData,
        hasWriteAccess: Boolean,
        hasReadAccess: Boolean,
        isAchDisabledOnDocument: Boolean
) : DocumentComponent.RowElement? {
    return if (hasWriteAccess || (hasReadAccess && i2gMoneyData.isApproved())) {
        if (i2gMoneyData.isErrorOrPending()) {
            DocumentComponent.PaymentOptionErrorElement.I2gBanking(i2gMoneyData)
        } else {
            DocumentComponent.PaymentOptionToggleElement.I2gBanking(
                checked = i2gMoneyData.isI2gMoneyEnabledForDocument(isAchDisabledOnDocument),
                i2gMoneyData = i2gMoneyData
            )
        }
    } else {
        null
    }
}

/**
 * The card row needs write access and eligibility. It is checked only when card payments are
 * enabled globally and not disabled on this document, so enabled plus disabled-on-document gives
 * an unchecked toggle.
 */
fun toStripeCardPaymentsPaymentOptionElement(
        isStripeEligible: Boolean,
        hasWriteAccess: Boolean,
        isStripeEnabled: Boolean,
        isCardPaymentsDisabledOnDocument: Boolean
) : DocumentComponent.RowElement? {
    val stripeCpEnabled = isStripeEnabled && isCardPaymentsDisabledOnDocument.not()
    return if (hasWriteAccess && isStripeEligible) {
        DocumentComponent.PaymentOptionToggleElement.StripeCardPayments(stripeCpEnabled)
    } else {
        null
    }
}

/**
 * The ACH row needs write access, a supported currency for this document and eligibility, all
 * three. Its checked state is global enablement minus the per-document bank transfer opt-out.
 */
fun toStripeAchPaymentOptionElement(
        isStripeAchEligible: Boolean,
        hasWriteAccessForStripeAch: Boolean,
        isAchCurrencySupported: Boolean,
        isStripeAchEnabled: Boolean,
        isStripeAchDisabledOnDocument: Boolean
) : DocumentComponent.RowElement? {
    val stripeAchEnabled = isStripeAchEnabled && isStripeAchDisabledOnDocument.not()
    return if (hasWriteAccessForStripeAch && isAchCurrencySupported && isStripeAchEligible) {
        DocumentComponent.PaymentOptionToggleElement.StripeAch(stripeAchEnabled)
    } else {
        null
    }
}

/**
 * Write access is the only visibility gate for PayPal. An error status shows the error row, and
 * otherwise the toggle is checked when PayPal is checked in settings and not disabled on this
 * document.
 */
fun toPayPalPaymentOptionElement(
    paypalSettings: PayPalSettings,
    hasWriteAccess: Boolean,
    isPayPalDisabledOnDocument: Boolean,
) : DocumentComponent.RowElement? {
    val ppEnabled = paypalSettings.isChecked && isPayPalDisabledOnDocument.not()
    return if (hasWriteAccess) {
        if (paypalSettings.status.isErrorStatus) {
            DocumentComponent.PaymentOptionErrorElement.PayPal(paypalSettings)
        } else {
            DocumentComponent.PaymentOptionToggleElement.PayPal(ppEnabled)
        }
    } else {
        null
    }
}

/**
 * Write access shows CCP, and read access shows it only when the application is approved and the
 * bank account is linked. An invalid account status hides it in every case. For example, read
 * access with an approved but unlinked account returns false.
 */
fun isCcpVisible(
        hasWriteAccess: Boolean,
        hasReadAccess: Boolean,
        ccpSettings: I2gCcpSettings
): Boolean {
    val isAccountOpen = !ccpSettings.accountStatus.isInvalid()
    val isActive = ccpSettings.applicationStatus.isApproved() && ccpSettings.bankAccountLinkStatus.isLinked()

    return (hasWriteAccess || (hasReadAccess && isActive)) && isAccountOpen
}

/**
 * The banner needs the helper's approval and a non-null bucket. The null check also lets the
 * bucket be passed as non-null.
 */
fun toStripeNextBestActionBannerElement(
        decommissionBucket: StripeDecommissionBucket?,
        isStripeCheckedGlobally: Boolean
) : DocumentComponent.RowElement? {
    return if (NbaHelper.shouldShowNextBestActionBanner(decommissionBucket, isStripeCheckedGlobally) &&
            decommissionBucket != null) {
        DocumentComponent.StripeNextBestActionBannerElement(decommissionBucket)
    } else {
        null
    }
}

/**
 * Invoices always get the instructions heading. An empty paymentDetails string shows an add
 * button, and any other text shows as a multi-line row.
 */
fun toPaymentInstructionElement(document: Document) : List<DocumentComponent.RowElement> = when {
    !document.isInvoice -> {
        emptyList()
    }

    else -> {
        mutableListOf<DocumentComponent.RowElement>().apply {
            add(DocumentComponent.HeadingElement(StringInfo(R.string.document_heading_payment_instructions)))
            val paymentInstruction = document.content.settings.paymentDetails
            if (paymentInstruction.isEmpty()) {
                val paymentInstructionButton = DocumentComponent.ButtonElement(
                        StringInfo(R.string.document_add_payment_instruction),
                        DocumentViewModels.Render.Button.ADD_PAYMENT_INSTRUCTION
                )
                add(paymentInstructionButton)
            } else {
                add(DocumentComponent.MultiLineTextElement(
                    identifier = DocumentComponent.MultiLineTextElement.Identifier.PAYMENT_INSTRUCTION , text = paymentInstruction
                ))
            }
        }
    }
}
