/*
 * Passes only the -1 that FeedbackDialogMapper emits when no choice is made.
 */
package com.evmemex.page

import io.reactivex.functions.Predicate

internal object NoResultFilter: Predicate<Int> {
    override fun test(choice: Int) = choice == -1
}
