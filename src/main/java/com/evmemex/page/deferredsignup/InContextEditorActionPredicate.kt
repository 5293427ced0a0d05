/*
 * Passes only editor action events whose action id is IME_ACTION_SEND, so other keyboard actions
 * such as Done are filtered out.
 */
package com.evmemex.page.deferredsignup

import android.view.inputmethod.EditorInfo
import com.evmemex.widget.rx.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

internal object InContextEditorActionPredicate : Predicate<TextViewEditorActionEvent> {
    override fun test(event: TextViewEditorActionEvent) = event.actionId == EditorInfo.IME_ACTION_SEND
}
