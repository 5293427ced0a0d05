/*
 * Turns a triple of settings, client and statement response into a downloaded PDF, a file and an
 * email intent for a renderable view. The same triple flows through each stage: bindPdfDownload
 * fetches the PDF and passes the triple on, toFile derives the file from the statement, and
 * toEmailIntent pairs the triple with account details. After the email is handed off,
 * postEmailAction calls the API to mark the statement sent.
 */
package com.evmemex.renderable

import android.content.Intent
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.EmailIntentBuilder
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Settings
import com.evmemex.di.DI
import com.evmemex.di.providerDelegate
import com.evmemex.network.ApiManager
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.getPdfFileName
import com.evmemex.rx.onErrorComplete
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class StatementRenderablePresenter<VM> : RenderablePresenter<VM, Triple<Settings, Client, StatementsResponse>, Triple<Settings, Client, StatementsResponse>>
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel {

    /**
     * Resolved through the DI provider delegate and shared by the PDF download and the mark-sent
     * call.
     */
    private val apiManager: ApiManager by DI.providerDelegate()

    private val accountDetailsDao: AccountDetailsDao by DI.providerDelegate()

    override val postPrintAction: (File, ErrorViewModel) -> Unit = { _, _ -> }

    // Marks the statement as sent once the email has been handed off
    override val postEmailAction: (Any, ErrorViewModel) -> Unit = postEmailAction@{ op, viewModel ->
        op as? Triple<Settings, Client, StatementsResponse> ?: return@postEmailAction

        // Sends the client id together with the whole response, and routes any failure to the view
        // model's error UI so the stream completes instead of erroring.
        apiManager.markStatementSent(op.second._id, op.third).onErrorComplete(viewModel.errorUi)
    }

    override val handleSignedPdfNotFound: (Throwable) -> Unit = {}

    override fun bindPdfDownload(
            source: Observable<Triple<Settings, Client, StatementsResponse>>
    ): Observable<Triple<Settings, Client, StatementsResponse>> =
        source.switchMap {
            // switchMap drops a download still in flight when a new triple arrives. The PDF result
            // itself is discarded, and only the triple is re-emitted on the main thread.
            apiManager.getStatementPdf(it.third)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { _ ->
                        Triple(it.first, it.second, it.third)
                    }
        }

    /**
     * The file is derived only from the statement's PDF file name, and the settings, client and
     * view model are not used.
     */
    override fun toFile(
            source: Observable<Triple<Settings, Client, StatementsResponse>>,
            viewModel: VM
    ): Observable<File> =
        source.map { it.third.statement.getPdfFileName() }

    override fun toEmailIntent(
            source: Observable<Triple<Settings, Client, StatementsResponse>>,
            viewModel: VM
    ): Observable<Intent> =
        source.switchMap {
            // Each triple waits for the account details before the intent is built, and a newer
            // triple cancels a pending build. The builder takes the client before the settings.
            accountDetailsDao.getOrCreate()
                    .async()
                    .takeResults()
                    .map { accountDetails ->
                        EmailIntentBuilder.forStatement(
                                it.second,
                                it.first,
                                accountDetails,
                                it.third
                        ).build()
                    }
        }
}
