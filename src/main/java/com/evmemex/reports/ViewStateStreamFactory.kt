/*
 * Builds the report screen's view-state stream for each trigger. It starts with a loading state,
 * emits one state per report, and turns a stream error into a final error state. Each report is
 * paired with the latest render state, so an existing state keeps its view type and other
 * settings. A fresh state is built only while no render state exists yet.
 */
package com.evmemex.reports

import com.evmemex.datastore.model.Report
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class ViewStateStreamFactory(
        private val report: Observable<Report>,
        private val viewStateStream: Observable<ViewReport.ViewState.RenderData>,
        private val isFirstRender: Ref.BooleanRef,
        private val presenter: ViewReport.Presenter
) : (Unit) -> ObservableSource<out ViewReport.ViewState> {

    /**
     * startWith(absent) lets withLatestFrom emit for the first report before viewStateStream
     * produces anything; without it, those reports would be dropped.
     */
    override fun invoke(trigger: Unit) =
            report.withLatestFrom(
                    viewStateStream.map { it.toOptional() }.startWith(Optional.absent()),
                    toPair()
            ).map<ViewReport.ViewState> { (reportDetail, optionalState) ->
                // Keep the previous render state if there is one, otherwise build a fresh one
                optionalState.toNullable()?.copy(
                        report = reportDetail,
                        showFilter = reportDetail.filter != null,
                        isFirstRender = isFirstRender.element
                ) ?: let {
                    val currency = presenter.companyCurrency
                    // Switching view type is enabled only when the report has a filter, matching
                    // showFilter in the copy branch.
                    val switchViewTypeEnabled = reportDetail.filter != null
                    // A remembered view type wins. Otherwise, visuals present gives the
                    // presenter's default, and null or empty visuals gives TABLE.
                    val type = presenter.lastViewType ?: when {
                        !reportDetail.visuals.isNullOrEmpty() -> presenter.defaultViewType
                        else -> ViewReport.ViewType.TABLE
                    }
                    // The flag is read before doOnNext clears it. The first state emitted carries
                    // true, and every later one carries false.
                    ViewReport.ViewState.RenderData(
                            reportDetail,
                            currency,
                            switchViewTypeEnabled,
                            type,
                            isFirstRender.element
                    )
                }
            }.doOnNext { isFirstRender.element = false }
                    .onErrorReturn { it -> ViewReport.ViewState.ErrorState(it) }
                    .startWith(ViewReport.ViewState.LoadingState())
}
