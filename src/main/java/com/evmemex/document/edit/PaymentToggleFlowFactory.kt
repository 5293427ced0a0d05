package com.evmemex.document.edit

import com.evmemex.datastore.model.PaymentToggleState
import com.evmemex.rx.Quint
import com.evmemex.tracking.InputIdentifier
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.Pair

/**
 * Creates [PaymentToggleFlows] sequences of one item, which represents the current expected flow
 */
internal object PaymentToggleFlowFactory : (Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>)
-> ObservableSource<out PaymentToggleFlows> {
    /**
     * Quint holds the tapped toggle, payment state, hasDeposit, prohibited and needsVerification.
     * Each call emits exactly one flow.
     */
    override fun invoke(toggleWithDoc: Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>):
            ObservableSource<out PaymentToggleFlows> = toggleWithDoc.let { (toggle, state, hasDeposit, prohibited, needsVerification) ->
        val (_, toggledElement) = toggle
        // Proper identifier for email verification should be used, based on tapped switch
        val verifyEmailIdentifier = when (toggledElement) {
            // This when is exhaustive, so a new PaymentToggleEmission needs its own verification
            // identifier. The value is computed even when verification is not needed.
            PaymentToggleEmission.I2G_MONEY_BANKING -> InputIdentifier.Canvas.Identifier.BANKING_EMAIL_VERIFICATION
            PaymentToggleEmission.I2G_MONEY_CCP -> InputIdentifier.Canvas.Identifier.CCP_EMAIL_VERIFICATION
            PaymentToggleEmission.STRIPE_BANK_TRANSFER -> InputIdentifier.Canvas.Identifier.STRIPE_ACH_EMAIL_VERIFICATION
            PaymentToggleEmission.PAYPAL -> InputIdentifier.Canvas.Identifier.PAYPAL_EMAIL_VERIFICATION
            PaymentToggleEmission.STRIPE_CARD_PAYMENTS -> InputIdentifier.Canvas.Identifier.STRIPE_EMAIL_VERIFICATION
        }.trackingValue

        // We need to set _top priority_ on email verification. This state must be disabling any details checks for document.
        when {
            needsVerification -> Observable.just(PaymentToggleFlows.VerifyEmail(verifyEmailIdentifier))
            // Prohibited only diverts the two I2G money toggles; Stripe and PayPal go on to the
            // deposit check.
            prohibited && (toggledElement == PaymentToggleEmission.I2G_MONEY_BANKING
                    || toggledElement == PaymentToggleEmission.I2G_MONEY_CCP) ->
                Observable.just(PaymentToggleFlows.ProhibitedI2gMoneyCheck)
            else -> Observable.just(PaymentToggleFlows.DepositCheck(toggle, state, hasDeposit))
        }
    }

}
