package com.evmemex.feedback

import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.feedback.FeedbackForm.RenderableInput
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

// Emits clicks on the radio button of a row, showing the keyboard for rows with a comment.
class ItemClicksObservable(
    private val controller: FeedbackForm.Controller
) : (AdapterItem2<*>) -> Observable<Unit> by {
    (it.viewDelegate as ViewDelegate.ViewBinding).binding
        .let { it as ListItemLeftRadioButtonBinding }
        .let { binding -> it.item to binding }
        .let { (item, binding) ->
            val input = item as RenderableInput
            // Both casts throw unless the row has a radio button binding and holds a
            // RenderableInput. The keyboard handling runs before each click reaches subscribers.
            binding
                .checkbox
                .clicks()
                .doOnNext(ShowKeyboardOnToggle(input, binding, controller))
        }
}
