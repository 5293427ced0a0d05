/*
 * Shows one bank statement's HTML in a web view, fetched by statement id. The controller passes
 * the id from its bundle to the presenter. The presenter's initial command list holds FetchData,
 * so it calls the service on the io scheduler and turns the response into DisplayData, or into
 * NotifyError on failure. The reducer stores DisplayData's text as rawHtml, and each rendered
 * state loads it into the web view. NotifyError becomes a ShowError effect that is shown through
 * the shared error UI.
 */
package com.evmemex.payments.i2gmoney.banking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.di.getDI
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel2
import io.reactivex.Observable

object BankStatementPage {
    //region MVVM
    sealed class Command : com.evmemex.Command {
        object FetchData : Command()
        data class DisplayData(val data: String) : Command()
        data class NotifyError(val error: Throwable) : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class ShowError(val error: Throwable) : ViewEffect()
    }

    data class ViewState(val rawHtml: String = "") : com.evmemex.ViewState

    interface View: ViewModel, UiViewModel<Command, ViewState, ViewEffect>, ErrorViewModel2

    class Presenter(
        private val statementId: String,
        private val api: I2gMoneyService = getDI().instance(),
        private val schedulers: RxSchedulers = getDI().instance()
    ) : UiPresenter<Command, ViewState, ViewEffect, View>(
        ViewState(),
        listOf(Command.FetchData)
    ) {
        /**
         * publish shares one subscription to the command stream between both branches. switchMap
         * drops a pending request if another FetchData arrives. onErrorReturn sits inside the
         * switchMap, so a failed request becomes NotifyError without ending the outer stream.
         */
        override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<Any> =
            command.publish {
                Observable.mergeArray(
                    it.ofType(Command.FetchData::class.java).switchMap {
                        api.getI2gBankingStatementDetails(statementId)
                            .toObservable()
                            .map<Command> { Command.DisplayData(it.string()) }
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.ui())
                            .onErrorReturn { Command.NotifyError(it) }
                    },
                    it.ofType(Command.NotifyError::class.java).map { ViewEffect.ShowError(it.error) }
                )
            }

        /**
         * Only DisplayData changes state. FetchData and NotifyError leave it unchanged, since
         * errors travel as effects rather than as state.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState =
            when(command) {
                is Command.DisplayData -> viewState.copy(rawHtml = command.data)
                else -> viewState
            }
    }

    class Controller(bundle: Bundle) : BaseViewBindingController<View, PageLeanWebviewBinding>(bundle) {
        companion object {
            fun create(statementId: String): Controller = Controller(bundleOf("id" to statementId))
        }

        /**
         * Falls back to an empty id when the bundle has no "id" entry, so the presenter still gets
         * a non-null string.
         */
        private val statementId = args.getString("id", "")

        override val toolbarTitle: String = ""
        override val presenter: Presenter = Presenter(statementId)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        /**
         * Hides both progress views and shows the web view straight away, so nothing signals
         * loading while the request runs.
         */
        override fun onPostCreateView(view: android.view.View) {
            super.onPostCreateView(view)
            viewBinding.progressBarDeterminate.isVisible = false
            viewBinding.progressContainer.isVisible = false
            viewBinding.web.isVisible = true
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageLeanWebviewBinding =
            PageLeanWebviewBinding.inflate(inflater, container, false)

        override fun viewModel(): View = object : View, ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE {
            // This view sends no commands, so fetching relies on the presenter's initial
            // FetchData.
            override val commands: Observable<Command> = Observable.empty()

            override val renderViewState: Consumer<ViewState> =
                RxUi.ui {
                    val web = viewBinding.web
                    val rawHtml = it.rawHtml
                    InstrumentInjector.trackWebView(web)
                    // Loads rawHtml as UTF-8 HTML with no base URL and no history URL.
                    web.loadDataWithBaseURL(null, rawHtml, "text/html", "utf-8", null)
                }

            override val renderViewEffect: Consumer<ViewEffect> =
                RxUi.ui {
                    when (it) {
                        is ViewEffect.ShowError -> errorUi(it.error)
                    }
                }
        }
    }
    //endregion
}
