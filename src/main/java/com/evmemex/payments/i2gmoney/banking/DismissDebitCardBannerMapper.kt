/*
 * Maps a debit-card banner dismissal to one command that triggers the activate-debit-card tooltip;
 * the Unit input carries no data.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.Observable

internal object DismissDebitCardBannerMapper : (Unit) -> Observable<Any> {
    override fun invoke(unit: Unit): Observable<Any> {
        return Observable.just<Any>(Command.TriggerActivateDebitCardTooltip)
    }
}
