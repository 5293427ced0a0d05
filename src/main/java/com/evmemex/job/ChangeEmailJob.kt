/*
 * Sends the new email address to the server in one synchronous call, as a persisted job that needs
 * the network, and passes the response to throwIfError.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.di.LazyInjector
import com.evmemex.network.ChangeEmailPayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class ChangeEmailJob(
    private val email: String
) : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork().persist()) {

    private val service: NappyService by LazyInjector.instance()

    override fun onAdded() {}

    override fun onRunWithContext() {
        service.changeEmail(ChangeEmailPayload(email))
                .execute()
                .throwIfError()
    }
}
