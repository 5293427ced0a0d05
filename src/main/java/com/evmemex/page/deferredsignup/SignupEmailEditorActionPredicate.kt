/*
 * Lets through only editor actions whose actionId is IME_ACTION_SEND, so other keyboard actions
 * never submit.
 */
package com.evmemex.page.deferredsignup

import android.view.inputmethod.EditorInfo
import com.evmemex.widget.rx.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

internal object SignupEmailEditorActionPredicate : Predicate<TextViewEditorActionEvent> {
    override fun test(event: TextViewEditorActionEvent) = event.actionId == EditorInfo.IME_ACTION_SEND
}
