package com.evmemex.feedback

import com.evmemex.feedback.FeedbackForm.RenderableInput
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

internal typealias QuestionBindingFunction = (@JvmSuppressWildcards ViewDelegate, @JvmSuppressWildcards AdapterItem2<@JvmSuppressWildcards RenderableInput>) -> Unit

// Bound reference to the form's question binding, used as the adapter's bind callback.
internal fun questionBindingFunction(form: FeedbackForm): QuestionBindingFunction = form::questionBindingFunc
