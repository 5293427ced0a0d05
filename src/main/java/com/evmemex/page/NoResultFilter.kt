package com.evmemex.page

import io.reactivex.functions.Predicate

/**
 * Matches -1, which FeedbackDialogMapper emits when the dialog completes without a choice.
 */
internal object NoResultFilter: Predicate<Int> {
    override fun test(it: Int) = it == -1
}
