/*
 * Implements a page for editing one text value. `Controller.create` packs a `Values` into a
 * `Bundle`, and the `Controller` reads it back to fill the data-bound layout and the toolbar
 * title. The view model combines a confirm-exit helper, a validation helper and the edit text's
 * changes. `Presenter.bind` turns each page-exit event into a validated result. An exit continues
 * only after the current text has been stored with `setResult` and the back tap has been tracked.
 */
package com.evmemex.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PageOpenTextFieldBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind as bindUi
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.distinctTextChangesUi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object OpenTextField {

    /**
     * Only `title` and `value` are required. Each field is written to its own bundle key in
     * `create` and read back in `onPostCreateView` or in the `Controller`'s properties.
     */
    data class Values(
            val title: CharSequence,
            val value: CharSequence?,
            val description: CharSequence? = null,
            val hint: CharSequence? = null,
            val extraInputTypeFlags: Int = 0,
            val validator: EditTextValidator? = null,
            val trackingScreenName: ScreenName? = null,
            val trackingObject: TrackingObject? = null
    )

    interface ViewModel : com.evmemex.ViewModel, ConfirmExitViewModel, ValidationViewModel {
        val contentChanges: Observable<String>
    }

    class Presenter(screenName: ScreenName?, private val trackingObject: TrackingObject?)
        : com.evmemex.Presenter<ViewModel>, PresenterResult<String> by ResultHandler(), TrackingPresenter<TrackingObject> by SimpleTrackingPresenter(screenName) {

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // With no tracking object, nothing is provided to the tracking delegate, but back taps
            // are still passed to `trackAction`.
            if (trackingObject != null) {
                provideTrackable(trackingObject)
            }

            // If `validateInputs` returns false, `filterTrue` drops the exit event and the page
            // stays open. `withLatestFrom` also drops any exit that arrives before
            // `contentChanges` has emitted a value.
            val exitContent = viewModel.pageExitEvents
                    .map { viewModel.validateInputs() }
                    .filterTrue()
                    .withLatestFrom(viewModel.contentChanges, takeSecond())
                    .map { setResult(it) }
                    .doOnNext { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)) }

            // `continueExiting` is only signalled after the result has been set, so callers read
            // the stored text when the page closes.
            subs += exitContent.bindUi(viewModel.continueExiting)
        }

    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageOpenTextFieldBinding>(args) {

        override val layoutId: Int = R.layout.page_open_text_field
        /**
         * `create` always stores `title`, because `Values.title` is non-null.
         */
        override val toolbarTitle = args.getCharSequence(ARG_TITLE).toString()
        /**
         * Missing tracking arguments come back as null, so the presenter skips `provideTrackable`.
         */
        override val presenter: Presenter = Presenter(args.getSerializable(ARG_SCREEN_NAME) as ScreenName?, args.getSerializable(ARG_TRACKING_OBJECT) as TrackingObject?)

        override fun onPostCreateView(view: View)
        {
            super.onPostCreateView(view)

            dataBinding.setDescription(args.getCharSequence(ARG_DESCRIPTION)?.toString())
            // A missing value or hint becomes an empty string, while a missing description stays
            // null.
            dataBinding.setValue(args.getCharSequence(ARG_VALUE)?.toString() ?: "")
            dataBinding.setHint(args.getCharSequence(ARG_HINT)?.toString() ?: "")
            // The safe cast gives null when no validator was stored.
            dataBinding.setValidator(args.getSerializable(ARG_VALIDATOR) as? EditTextValidator)
            // `getInt` returns 0 for an absent key, so the default flags of 0, or any negative
            // value, leave the binding's flags unset.
            args.getInt(ARG_INPUT_TYPE_FLAGS).let {
                if (it > 0) {
                    dataBinding.setExtraInputTypeFlags(it)
                }
            }
        }

        override fun viewModel(): ViewModel {
            val confirmExit = SimpleConfirmExitViewModel()
            val validation = SimpleValidationViewModel(dataBinding)
            val editText = dataBinding.content.editText
            // Confirm-exit and validation behaviour come from the two helpers by delegation. Only
            // `contentChanges` is written here.
            return object: ViewModel, ConfirmExitViewModel by confirmExit, ValidationViewModel by validation {
                /**
                 * This emits the edit text's contents without consecutive repeats. The presenter
                 * pairs it with exit events.
                 */
                override val contentChanges = editText.distinctTextChangesUi()
                        .onNextValidate()

            }
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            // This shows a back arrow in the toolbar, and the exit flow above handles leaving the
            // page.
            enableToolbarBack(toolbar)
        }

        companion object {
            /**
             * Null optional values are stored as null, and the readers above turn them into their
             * defaults.
             */
            fun create(values: Values): Controller {
                val bundle = Bundle().apply {
                    putCharSequence(ARG_TITLE, values.title)
                    putCharSequence(ARG_VALUE, values.value)
                    putCharSequence(ARG_DESCRIPTION, values.description)
                    putCharSequence(ARG_HINT, values.hint)
                    putInt(ARG_INPUT_TYPE_FLAGS, values.extraInputTypeFlags)
                    putSerializable(ARG_VALIDATOR, values.validator)
                    putSerializable(ARG_SCREEN_NAME, values.trackingScreenName)
                    putSerializable(ARG_TRACKING_OBJECT, values.trackingObject)
                }

                return Controller(bundle)
            }

            /**
             * These keys are shared between `create` and the readers in the `Controller`, so a
             * rename must change both sides.
             */
            private const val ARG_TITLE = "arg_title"
            private const val ARG_VALUE = "arg_value"
            private const val ARG_DESCRIPTION = "arg_description"
            private const val ARG_HINT = "arg_hint"
            private const val ARG_INPUT_TYPE_FLAGS = "arg_input_type_flags"
            private const val ARG_VALIDATOR = "arg_validator"
            private const val ARG_SCREEN_NAME = "arg_screen_name"
            private const val ARG_TRACKING_OBJECT = "arg_tracking_object"
        }
    }
}
