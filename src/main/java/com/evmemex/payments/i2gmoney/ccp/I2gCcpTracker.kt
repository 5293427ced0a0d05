package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.Session
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * Sends analytics events for the card-payment money screens; each event goes through one of five
 * presenters, chosen by which screen name and trackable type it should carry.
 */
class I2gCcpTracker(previousScreenName: ScreenName) {

    companion object {}

    // Remembered from canvasPresented and reported with the later canvas events
    private var isStripeUser: Boolean = false

    /**
     * Presenters that share a screen name are still kept apart, because each is bound to its own
     * trackable type; the bank-linking and transaction presenters use other screen names.
     */
    private val canvasTracker: TrackingPresenter<TrackingObject.GetGoMoneyOnboarding> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetGoMoneyOnboarding>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    private val ccpTracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    private val bannerTrackingPresenter: TrackingPresenter<TrackingObject.Banner> by lazy {
        SimpleTrackingPresenter<TrackingObject.Banner>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    private val bankLinkingExit: TrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking> by lazy {
        SimpleTrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking>(ScreenName.GETGO_MONEY_DETAILS)
    }

    private val transactionTracker: TrackingPresenter<TrackingObject.PaymentTransaction> by lazy {
        SimpleTrackingPresenter<TrackingObject.PaymentTransaction>(ScreenName.PAYMENT_TRANSACTIONS_LIST)
    }

    private val currentAccount = Session.currentAccount

    /**
     * Every presenter gets its trackable here, before any trackAction call; reading each delegate
     * here also means all five lazy presenters are built during construction, not on first use.
     */
    init {
        canvasTracker.provideTrackable(TrackingObject.GetGoMoneyOnboarding(previousScreenName.trackingValue))
        ccpTracker.provideTrackable(TrackingObject.GetgoMoney())
        bannerTrackingPresenter.provideTrackable(
            TrackingObject.Banner(InputIdentifier.Banner.Identifier.CARD_PAYMENT_INCOMPLETE_SETUP.trackingValue)
        )
        bankLinkingExit.provideTrackable(TrackingObject.I2gMoneyExternalBankLinking())
        transactionTracker.provideTrackable(TrackingObject.PaymentTransaction())
    }

    /**
     * The flag is stored inside the block, just ahead of putIsStripeUser, so this event reports
     * the new value; canvas events sent before this call report false.
     */
    fun canvasPresented(isStripeUser: Boolean) {
        canvasTracker.trackAction(TrackingAction.Presented()) {
            this@I2gCcpTracker.isStripeUser = isStripeUser
            putPaymentProductCcp()
            putIsStripeUser()
        }
    }

    /**
     * The percentage goes into the event unchanged, with no range check, so the caller decides
     * what range it falls in.
     */
    fun applyNowTapped(scrollPercentage: Int) {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_APPLY_NOW)) {
            putPaymentProductCcp()
            putIsStripeUser()
            putScrollPct(scrollPercentage)
        }
    }

    /**
     * Sends the same extra data as applyNowTapped, with only the button identifier differing.
     */
    fun resumeTapped(scrollPercentage: Int) {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_RESUME)) {
            putPaymentProductCcp()
            putScrollPct(scrollPercentage)
            putIsStripeUser()
        }
    }

    fun payoutInfoTapped() {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_PAYOUT_LIMIT_AND_PROCESSING_TIME)) {
            putPaymentProductCcp()
            putIsStripeUser()
        }
    }

    fun transactionFeesTapped() {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_TRANSACTION_FEES)) {
            putPaymentProductCcp()
            putIsStripeUser()
        }
    }

    fun stripeMigrationInfoTapped() {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_STRIPE_MIGRATION_INFO_LINK)) {
            putPaymentProductCcp()
            putIsStripeUser()
        }
    }

    /**
     * Banner taps add no extra data; the banner identifier comes from the trackable set in init,
     * so both banner events report the incomplete-setup banner.
     */
    fun linkNowBannerTapped() {
        bannerTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_BANNER_BANK_ACCOUNT_LINK))
    }

    fun verifyMicroDepositBannerTapped() {
        bannerTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_VERIFY_MICRO_DEPOSIT))
    }

    /**
     * Events on ccpTracker carry the payment product but not the stripe flag, unlike the canvas
     * events.
     */
    fun pendingInfoTapped() {
        ccpTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_CANVAS_TOTAL_PENDING)) {
            putPaymentProductCcp()
        }
    }

    /**
     * The status is mapped to a transaction type string, so PENDING is sent as "pending_credit";
     * because the when is used as a value it must cover every status, and a new status will not
     * compile until it is mapped here.
     */
    fun transactionTapped(transactionId: String, transactionStatus: I2gCcpTransaction.TransactionStatus) {
        transactionTracker.trackAction(TrackingAction.Tapped()) {
            put(ExtraData.TRANSACTION_PROVIDER.trackingValue, "i2g_money_ccp")
            put(ExtraData.TRANSACTION_ID.trackingValue, transactionId)
            put(ExtraData.TRANSACTION_TYPE.trackingValue, when (transactionStatus) {
                I2gCcpTransaction.TransactionStatus.SUCCEEDED -> "credit"
                I2gCcpTransaction.TransactionStatus.PENDING -> "pending_credit"
                I2gCcpTransaction.TransactionStatus.FAILED -> "credit_failed"
            })
        }
    }

    fun limitsTapped() {
        ccpTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_LIMITS_MONEY_TRANSACTION_LIMITS)) {
            putPaymentProductCcp()
        }
    }

    /**
     * These helpers run on the event's extra-data map, and each writes one fixed key, so calling
     * one twice keeps only the last value.
     */
    private fun MutableMap<String, Any>.putPaymentProductCcp() = put(
        ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue,
        "card_payment",
    )

    private fun MutableMap<String, Any>.putScrollPct(scrollPercentage: Int) = put(
        ExtraData.CCP_MAX_SCROLL_PERCENTAGE.trackingValue,
        scrollPercentage,
    )

    /**
     * Reads the field at the moment the event is built, so it reports whatever canvasPresented
     * last stored.
     */
    private fun MutableMap<String, Any>.putIsStripeUser() = put(
        ExtraData.IS_STRIPE_USER.trackingValue,
        isStripeUser,
    )

}
