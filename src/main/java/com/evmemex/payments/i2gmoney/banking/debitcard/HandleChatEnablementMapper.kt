/*
 * Chooses the support path from whether chat is enabled, using the support type fixed at
 * construction. When chat is enabled, feedback and lost-or-stolen requests first fetch the
 * customer address, and every other type goes to the presenter's chat setup. When chat is
 * disabled, every type falls back to a Zendesk trigger.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private class HandleChatEnablementMapper(
    private val supportType: DebitCardContract.DebitCardItem.SupportType,
    private val presenter: DebitCardPresenter
) :
    (Boolean) -> Observable<Any> {
    override fun invoke(enabled: Boolean): Observable<Any> =
        if (enabled) {
            when {
                supportType == DebitCardContract.DebitCardItem.SupportType.GIVE_FEEDBACK ||
                        supportType == DebitCardContract.DebitCardItem.SupportType.REPORT_STOLEN_LOST -> {
                    Observable.just(DebitCardContract.Command.FetchCustomerAddress(supportType))
                }

                else -> {
                    // first parameter keeps its default value
                    presenter.handleInitAdaChat(
                        supportType = supportType
                    )
                }
            }
        } else {
            Observable.just(DebitCardContract.Command.TriggerZendesk)
        }
}
