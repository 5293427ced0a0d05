/*
 * Runs as a background job that asks the money service to dismiss the bank-link card, then writes
 * the payments settings from the server's reply into the local settings store. The job is built
 * with singleInstanceBy on a fixed tag, so the job queue treats all instances of it as one job.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.BaseJob.Priority.NORMAL
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.network.I2gMoneyService

class DismissBankLinkCardJob : BaseJob(Params(NORMAL.ordinal).singleInstanceBy("DismissBankLinkCardJob")) {

  private val api: I2gMoneyService by di.providerDelegate()
  private val dao: SettingsDao by di.providerDelegate()

  override fun onAdded() {}

  override fun onRunWithContext() {
    // The order matters: throwIfError stops the job before the body is read, so an error reply
    // never reaches the store.
    val response = api.dismissBankLinkCard().execute()
    response.throwIfError()
    val body = response.bodyOrThrow()

    dao.updatePayments(body.payments).sync()
  }
}
