/*
 * Wires the feedback form screen into a reactive loop by merging four UI sources into one command
 * stream. States and side effects coming back are passed to handlers built on the controller or on
 * this view model.
 */
package com.evmemex.feedback

import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable

/**
 * Loading behaviour is delegated, and construction throws NullPointerException if the controller
 * has no activity yet.
 */
internal class FeedbackFormControllerViewModel(controller: FeedbackForm.Controller) :
    FeedbackForm.ViewModel, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!) {

    val adapterVM =
        SimpleAdapterViewModel2(controller.adapter, questionBindingFunction(FeedbackForm))

    /**
     * Each time viewHolders emits, switchMap drops the command stream from the previous emission,
     * while the other three sources stay subscribed side by side. The text-change filter casts
     * every item to RenderableInput.
     */
    override val commands: Observable<FeedbackForm.FeedbackFormCommand> = Observable.mergeArray(
        adapterVM.viewHolders.switchMap(RenderViewHolderCommand(this)),
        controller.adapter
            .eventsWithItem(
                ItemFilterPredicateDefault(null),
                ItemClicksObservable(controller)
            )
            .map(ToggleCommandMapper),
        controller.adapter
            .eventsWithItem(
                ItemFilterPredicate { IsRadioButtonWithCommentPredicate(it as FeedbackForm.RenderableInput) },
                ItemTextChanges()
            )
            .map(TextCommandMapper),
        controller.viewBinding.submitButton.clicks()
            .map(SubmitCommandMapper)
    )

    override val renderViewState: Consumer<FeedbackForm.State> =
        RxUi.ui(uiAction = RenderViewStateHandler(controller))
    override val renderViewEffect: Consumer<FeedbackForm.SideEffect> =
        RxUi.ui(uiAction = SideEffectHandler(this))
}
