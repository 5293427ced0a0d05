package com.evmemex.feedback

import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable

/**
 * Construct only while the controller is attached to an activity; otherwise the `!!` throws.
 */
internal class FeedbackFormControllerViewModel(controller: FeedbackForm.Controller) :
    FeedbackForm.ViewModel, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!) {

    val adapterVM =
        SimpleAdapterViewModel2(controller.adapter, FeedbackForm.FeedbackFormAdapterVM())

    /**
     * The four command sources are merged and interleave in the order their events arrive: view
     * holder commands, radio taps, text edits and submit clicks.
     */
    override val commands = Observable.mergeArray(
        adapterVM.viewHolders.switchMap(ViewHolderCommands(this)),
        controller.adapter
            .eventsWithItem<FeedbackForm.RenderableInput, FeedbackForm.RenderableInput.RenderableRadioButton>(
                observeWithBindingDefault(null),
                observeWithBindingDefault(controller)
            )
            .map(ToggleCommandMapper),
        controller.adapter
            .eventsWithItem<FeedbackForm.RenderableInput, FeedbackForm.RenderableInput.RenderableTextField>(
                observeWithBinding(ItemSelectionMapper),
                observeWithBinding()
            )
            .map(TextCommandMapper),
        controller.viewBinding.submitButton.clicks()
            .map(SubmitCommandMapper)
    )

    override val renderViewState: Consumer<FeedbackForm.State> =
        RxUi.ui(renderViewStateFunction(controller))
    override val renderViewEffect: Consumer<FeedbackForm.SideEffect> =
        RxUi.ui(renderViewEffectFunction(this))
}
