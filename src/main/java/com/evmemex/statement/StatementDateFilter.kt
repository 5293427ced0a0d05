/*
 * Lets the user edit a statement's date range on a settings screen and reports the edited range
 * back to the caller. The controller reads its StatementParams from the Bundle and hands them to
 * the presenter. The presenter feeds every edit through one subject that is seeded with the
 * starting value. It first moves the end date up to the start date if needed, then records either
 * a result or a cancellation, and renders a heading and two date pickers. Each picker pushes a
 * changed copy back into that subject.
 */
package com.evmemex.statement

import android.os.Bundle
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.SettingsController
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.types.DatePicker
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Setting
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

object StatementDateFilter {

    class Controller : SettingsController, BlockupPage {

        override val presenter: Presenter
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.STATEMENT to Feature.Toggle.WRITE)

        constructor(args: Bundle) : super(true, args) {
            // The key must match the one create writes; a missing or differently typed value makes
            // this cast throw.
            val params = args.getSerializable("statement_params") as StatementParams

            presenter = Presenter(params)
        }

        override val toolbarTitle: String by bindString(R.string.toolbar_title_statement_date)

        companion object {

            // Builds the Bundle under the same key the constructor reads.
            fun create(params: StatementParams): Controller {
                val args = Bundle()
                args.putSerializable("statement_params", params)

                return Controller(args)
            }
        }
    }

    class Presenter(private val initialValue: StatementParams, private val resultHandler: ResultHandler<StatementParams> = ResultHandler()): SettingsPresenter(), PresenterResult<StatementParams> by resultHandler {
        /**
         * The subject holds no value itself, so startWith supplies the first emission.
         */
        internal val paramsSubject = PublishSubject.create<StatementParams>()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            subs += bind(
                paramsSubject.startWith(initialValue)
                    // Keep the end date from falling before the start date
                    .map { if (it.from.after(it.to)) it.copy(to = it.from) else it }
                    .doOnNext {
                        // This compares the range after clamping, so a range edited away and back,
                        // or clamped to equal the start, counts as cancelled.
                        if (it == initialValue) {
                            resultHandler.cancelled = true
                        } else {
                            setResult(it)
                        }
                    }
                    .map { params ->
                        listOf<Setting>(
                            Heading(R.string.client_statement_edit_date_heading),
                            DatePicker(
                                StringInfo(R.string.client_statement_edit_from_field),
                                params.from
                            ) {
                                // Copies from this emission's params, so only from changes; a from
                                // after to pulls to up to match.
                                paramsSubject.onNext(params.copy(from = it))
                            },
                            DatePicker(
                                StringInfo(R.string.client_statement_edit_to_field),
                                params.to
                            ) {
                                // A to earlier than from is reset to from by the clamp above.
                                paramsSubject.onNext(params.copy(to = it))
                            }
                        )
                    },
                viewModel.render
            )
        }
    }
}
