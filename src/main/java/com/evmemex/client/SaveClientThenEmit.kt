/*
 * Commits the client's pending edits through the presenter's DAO, observed on the Android main
 * thread. Once the commit completes, it starts a background save job, sets the presenter's result
 * to the client id, and emits true.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.job.SaveClientJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onTerminateEmitUnit
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

internal class SaveClientThenEmit(
    private val presenter: EditClient.Presenter,
    private val viewModel: EditClient.ViewModel
) : Function1<Client, ObservableSource<out Boolean>> {

    override fun invoke(client: Client) =
        presenter.clientDao.commit(presenter.clientId).async(AndroidSchedulers.mainThread())
            .onCompleteEmitUnit()
            .map {
                // The save job is subscribed here rather than chained, so the emitted true does
                // not wait for the job; the view model's error UI is passed to its termination
                // handler.
                presenter.jobManager.addRxJobInBackground(SaveClientJob(presenter.clientId)).onTerminateEmitUnit(viewModel.errorUi).subscribe()
                presenter.setResult(presenter.clientId)
                true
            }

}
