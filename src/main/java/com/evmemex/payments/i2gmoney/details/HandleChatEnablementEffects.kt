package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

/**
 * Delegates to [I2gMoneyDetailsPresenter] to start up Ada chat when it is enabled,
 * otherwise Zendesk support
 */
internal class HandleChatEnablementEffects(
    private val presenter: I2gMoneyDetailsPresenter
) :
    (Boolean) -> Observable<Any>
{
    /**
     * Exactly one of the two presenter calls runs per value, and its Observable is returned
     * directly.
     */
    override fun invoke(
        adaEnabled: Boolean
    ): Observable<Any> =
        if (adaEnabled) {
            presenter.handleInitAdaChat()
        } else {
            presenter.handleInitZendeskSupport()
        }
}
