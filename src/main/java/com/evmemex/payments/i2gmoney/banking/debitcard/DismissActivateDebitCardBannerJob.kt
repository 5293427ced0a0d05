/*
 * Background job that dismisses the activate-debit-card banner on the server for one locally
 * stored card, then stores the card returned by the server in place of the local one.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.DismissActivateDebitCardBannerRequest

/**
 * The single-instance key includes the local card id, so the queue holds at most one such job per
 * card.
 */
class DismissActivateDebitCardBannerJob(private val localDebitCardId: String) :
    BaseJob(Params(BaseJob.Priority.BACKGROUND.ordinal).singleInstanceBy("DismissDebitCardJob_$localDebitCardId")) {

    private val api: I2gMoneyService by getDI().providerDelegate()
    private val dao: I2gMoneyContextDao by getDI().providerDelegate()

    override fun onAdded() { }

    override fun onRunWithContext() {
        val moneyContext = dao.getI2gMoney().sync().result
        // first throws if no card has this local id, and a card without a server id fails on the
        // next line before any request is made.
        val cardId: String? = moneyContext.bankingDetails.debitCards.first { it._id == localDebitCardId }.cardId
        cardId ?: throw IllegalArgumentException("server id is required")
        val call = api.dismissActivateDebitCardBanner(DismissActivateDebitCardBannerRequest(cardId))
            .execute()
        call.throwIfError()
        val response = call.bodyOrThrow()
        dao.replaceDebitCard(response.debitCard, localDebitCardId).sync()
    }
}
