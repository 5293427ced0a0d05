/*
 * Turns UI click callbacks into Rx streams: each accept method pushes a value into its own private
 * PublishRelay, and the matching observable method exposes that relay through hide(), sometimes
 * filtered. A PublishRelay keeps no value, so clicks accepted before anyone subscribes are lost,
 * and subscribers must attach first.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpBanner
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.utils.mapUnit
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class I2gCcpRxInterop {
    /**
     * Carries every banner click; three observable methods split it by banner subtype, and a
     * subtype none of them checks reaches no stream.
     */
    private val bannerClicksRelay = PublishRelay.create<I2gCcpBanner>()
    private val transactionClicksRelay = PublishRelay.create<I2gCcpTransaction>()
    private val limitsClicksRelay = PublishRelay.create<Unit>()
    /**
     * Carries the scroll percentage given by the caller, passed on unchanged.
     */
    private val openKycClicksRelay = PublishRelay.create<Int>()
    private val payoutInfoLinkClicksRelay = PublishRelay.create<Unit>()
    private val transactionInfoLinkClicksRelay = PublishRelay.create<Unit>()
    private val stripeMigrationInfoLinkClicksRelay = PublishRelay.create<Unit>()
    private val loadNextTransactionsRelay = PublishRelay.create<Unit>()

    fun acceptBannerLinkBankClicks(banner: I2gCcpBanner) = bannerClicksRelay.accept(banner)

    fun acceptTransactionClicks(transaction: I2gCcpTransaction) = transactionClicksRelay.accept(transaction)

    fun acceptLimitsClicks() = limitsClicksRelay.accept(Unit)

    fun acceptOpenKycClicks(scrollPercentage: Int) = openKycClicksRelay.accept(scrollPercentage)

    fun acceptPayoutInfoLinkClicks() = payoutInfoLinkClicksRelay.accept(Unit)

    fun acceptTransactionInfoLinkClicks() = transactionInfoLinkClicksRelay.accept(Unit)

    fun acceptStripeMigrationInfoLinkClicks() = stripeMigrationInfoLinkClicksRelay.accept(Unit)

    fun acceptLoadNextTransactions() = loadNextTransactionsRelay.accept(Unit)

    /**
     * hide() keeps subscribers from casting back to the relay and calling accept; mapUnit drops
     * the banner value so the result fits Observable<Unit>.
     */
    fun bannerLinkBankClicked(): Observable<Unit> =
        bannerClicksRelay
            .hide()
            .filter { it is I2gCcpBanner.UnlinkedBank }
            .mapUnit()

    fun bannerVerifyBankClicked(): Observable<Unit> =
        bannerClicksRelay
            .hide()
            .filter { it is I2gCcpBanner.PendingMicroDeposit }
            .mapUnit()

    fun bannerContactSupportClicked(): Observable<Unit> =
        bannerClicksRelay
            .hide()
            .filter { it is I2gCcpBanner.ProhibitedAccount }
            .mapUnit()

    fun paymentTransactionClicked(): Observable<I2gCcpTransaction> =
        transactionClicksRelay
            .hide()
            .filter {
                // Only PAYMENT and PAYOUT transactions pass, and clicks on any other type are
                // dropped.
                it.type == I2gCcpTransaction.TransactionType.PAYMENT
                    || it.type == I2gCcpTransaction.TransactionType.PAYOUT
            }

    fun limitsClicked(): Observable<Unit> = limitsClicksRelay.hide()

    fun openKycClicked(): Observable<Int> = openKycClicksRelay.hide()

    fun payoutInfoLinkClicked(): Observable<Unit> = payoutInfoLinkClicksRelay.hide()

    /**
     * Backed by the relay fed by acceptTransactionInfoLinkClicks.
     */
    fun transactionFeeInfoLinkClicked(): Observable<Unit> = transactionInfoLinkClicksRelay.hide()

    fun stripeMigrationInfoLinkClicked(): Observable<Unit> =
        stripeMigrationInfoLinkClicksRelay.hide()

    /**
     * Emits once per acceptLoadNextTransactions call, with no de-duplication, so repeated calls
     * give repeated emissions.
     */
    fun loadNextTransactions(): Observable<Unit> = loadNextTransactionsRelay.hide()
}
