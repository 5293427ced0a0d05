/*
 * Decides which step instant payout leads to and routes the resulting events. mapClickToEvent
 * reads the settings and the money context once each, zips them, and picks one event through a
 * fixed order of checks. bindEvents splits a stream of these events by type and sends each kind to
 * a callback or to the event bus. Every subscription goes into the caller's CompositeDisposable,
 * which owns its lifetime.
 */
package com.evmemex.payments.instant

import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings

class InstantPayoutChecksPresenter(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val i2gMoneyContextDao: I2gMoneyContextDao = getDI().instance(),
    private val instantPayoutEventBus: InstantPayoutEventBus = InstantPayoutEventBus()

) {
    private companion object

    fun mapClickToEvent(): Single<InstantPayoutEvent> {
        // Zip waits for both reads, and an error in either one ends as the Error event through
        // onErrorReturn.
        val settings = settingsDao.getSettings().async().takeSingleResult()
        val i2gMoneyContext = i2gMoneyContextDao.getI2gMoney().async().takeSingleResult()

        return Single.zip(settings, i2gMoneyContext, BiFunction<Settings, I2gMoneyContext, InstantPayoutEvent> { s, i2gContext ->
            val isAccountRtpEligible = i2gContext.externalBankAccount?.isRtpEligible ?: false
            val i2gCcpSettings = I2gCcpSettings.from(s.content.companySettings.payments)

            // The first true branch wins. A prohibited account shows the prohibited dialog even
            // when it is also unlinked. A linked but RTP-ineligible account gets
            // UnlinkRtpIneligibleAccount before the linked check is reached.
            when {
                i2gCcpSettings.isAccountProhibited -> InstantPayoutEvent.ShowProhibited
                i2gCcpSettings.bankAccountLinkStatus.isUnlinked() -> InstantPayoutEvent.LinkBankAccount
                i2gCcpSettings.bankAccountLinkStatus.isPendingMicroDeposit() -> InstantPayoutEvent.VerifyBankAccount
                !isAccountRtpEligible -> InstantPayoutEvent.UnlinkRtpIneligibleAccount
                // This branch is reached only for eligible accounts, and any status that is not
                // unlinked, pending or linked falls to Error.
                i2gCcpSettings.bankAccountLinkStatus.isLinked() -> InstantPayoutEvent.Continue
                else -> InstantPayoutEvent.Error
            }
        }).onErrorReturn { InstantPayoutEvent.Error }
    }

    /**
     * Each call adds five subscriptions to subs. Error events match none of the filters here, so
     * nothing reacts to them.
     */
    fun bindEvents(
        instantPayoutEvents: Observable<InstantPayoutEvent>,
        subs: CompositeDisposable,
        showRtpIneligibleDialog: () -> Observable<Boolean>,
        showProhibitedAccountDialog: () -> Unit,
        onContinue: () -> Unit,
        bankLinkingTriggerReason: BankLinkingTriggerReason
    ) {
        subs += instantPayoutEvents.ofType<InstantPayoutEvent.Continue>()
            .subscribe { onContinue() }

        // switchMap drops the pending dialog answer when a newer ineligible event arrives, and
        // only an OK answer navigates.
        subs += instantPayoutEvents
            .ofType<InstantPayoutEvent.UnlinkRtpIneligibleAccount>()
            .switchMap { showRtpIneligibleDialog() }
            .subscribe { isOkClicked ->
                if (isOkClicked) instantPayoutEventBus.goToI2gMoneyDetails()
            }

        subs += instantPayoutEvents.ofType<InstantPayoutEvent.LinkBankAccount>()
            .subscribe { instantPayoutEventBus.goToBankLinking(bankLinkingTriggerReason) }

        subs += instantPayoutEvents.ofType<InstantPayoutEvent.VerifyBankAccount>()
            .subscribe { instantPayoutEventBus.goToVerifyMicroDeposit() }

        subs += instantPayoutEvents.ofType<InstantPayoutEvent.ShowProhibited>()
            .subscribe { showProhibitedAccountDialog() }
    }
}
