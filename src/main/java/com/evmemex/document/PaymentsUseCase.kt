/*
 * Combines a document stream, an account settings stream and a payment-request feature set stream
 * into streams that report whether offline and online payments are unavailable, plus a stream of
 * offline payment methods. Each public stream uses combineLatest, so it emits only after every
 * source it combines has emitted once, and then recomputes whenever any of them emits. Online
 * payments count as off only when three checks agree: the generic supported options, banking and
 * card payments, with the last two decided by isBankingOff and isCcpOff.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.allSupportedOptionsAreToggledOff
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.deeplink.generated.cardPayments
import com.evmemex.deeplink.generated.estimateDeposit
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.deeplink.generated.paypalEc
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * featureSetSource defaults to the feature set stream from the DI container, so callers normally
 * pass only the document and settings streams.
 */
class PaymentsUseCase(
    private val documentSource: Observable<Document>,
    private val settingsSource: Observable<Settings>,
    private val featureSetSource: Observable<FeatureSet.DOC_PAYMENT_REQUEST> =
        getDI().instanceFromType<FeatureDao>().getFeatureSetStream(
            FeatureSet.DOC_PAYMENT_REQUEST
        )
) {

    /**
     * Built once in init and returned unchanged by getOfflinePaymentSource.
     */
    private val offlinePaymentSource: Observable<List<PaymentMethods>>

    init {
        // Without write access on estimateDeposit this emits an empty list, whatever methods the
        // document holds; otherwise it emits the methods whose enabledInSettings flag is set.
        offlinePaymentSource = Observables.combineLatest(
            featureSetSource,
            documentSource
        ) { request, document ->
            if (request.estimateDeposit.hasWriteAccess)
                document.content.settings.paymentMethods.filter {
                    it.enabledInSettings
                }
            else emptyList()
        }
    }

    private companion object

    /**
     * This tests enabledInDeposit, while offlinePaymentSource filters on enabledInSettings. For
     * example, with write access and methods [A: false, B: true] the result is false. An empty
     * method list makes any() false, so the result is true.
     */
    fun isOfflinePaymentsOff(): Observable<Boolean> =
        Observables.combineLatest(
            documentSource,
            featureSetSource
        ) { document, request ->
            !request.estimateDeposit.hasWriteAccess || !document.content.settings.paymentMethods.any {
                it.enabledInDeposit
            }
        }

    fun getOfflinePaymentSource() = offlinePaymentSource

    /**
     * The result is true only if all three checks report off. If any one of them is still
     * available, the result is false.
     */
    fun isOnlinePaymentsOff(): Observable<Boolean> =
        Observables.combineLatest(
            documentSource,
            settingsSource,
            featureSetSource
        ) { document, settings, request ->
            val documentSettings = document.content.settings

            val allSupportedOptionsAreToggledOff =
                settings.content.companySettings.payments.allSupportedOptionsAreToggledOff(
                    document,
                    request.cardPayments,
                    request.paypalEc,
                    request.stripeAchDebit
                )

            // isBankingOffOnGlobalLevel is the negation of the user's enabledByUser choice.
            val bankingSettings = BankingSettings.from(settings.content.companySettings.payments)
            val bankingOff = isBankingOff(
                hasWriteAccess = request.i2gMoney.hasWriteAccess,
                hasReadAccess = request.i2gMoney.hasReadAccess,
                isBankingSetup = bankingSettings.isBankingSetup(),
                isBankingOffOnGlobalLevel = !bankingSettings.enabledByUser,
                isBankTransferOffOnDocLevel = documentSettings.bankTransfersDisabled
            )

            val ccpOff = isCcpOff(
                hasWriteAccess = request.i2gCcp.hasWriteAccess,
                hasReadAccess = request.i2gCcp.hasReadAccess,
                ccpSettings = I2gCcpSettings.from(settings.content.companySettings.payments),
                isCardPaymentsOffOnDocLevel = documentSettings.cardPaymentsDisabled
            )

            allSupportedOptionsAreToggledOff && bankingOff && ccpOff
        }

    internal fun isCcpOff(
        hasWriteAccess: Boolean,
        hasReadAccess: Boolean,
        ccpSettings: I2gCcpSettings,
        isCardPaymentsOffOnDocLevel: Boolean
    ): Boolean {
        // Card payments count as set up only when the application is approved and the bank account
        // is linked.
        val isCcpSetup = ccpSettings.applicationStatus.isApproved() &&
                ccpSettings.bankAccountLinkStatus.isLinked()
        // Read access alone is enough only once card payments are set up. Write access is enough
        // by itself.
        val hasWriteAccessAndCcpAccess = hasWriteAccess || (hasReadAccess && isCcpSetup)

        return when {
            // An invalid account status forces card payments off even when there is write access.
            ccpSettings.accountStatus.isInvalid() -> true
            // For example, with write=false, read=true and an approved but unlinked account, setup
            // is false, so access fails and the result is true.
            !hasWriteAccessAndCcpAccess || isCardPaymentsOffOnDocLevel || !ccpSettings.isChecked -> true
            else -> false
        }
    }

    /**
     * For example, with write=false, read=true, setup=true and both off flags false, access holds,
     * so the result is false (banking available).
     */
    internal fun isBankingOff(
        hasWriteAccess: Boolean,
        hasReadAccess: Boolean,
        isBankingSetup: Boolean,
        isBankingOffOnGlobalLevel: Boolean,
        isBankTransferOffOnDocLevel: Boolean
    ) = (!(hasWriteAccess || (hasReadAccess && isBankingSetup)) ||
            isBankTransferOffOnDocLevel || isBankingOffOnGlobalLevel)
}
