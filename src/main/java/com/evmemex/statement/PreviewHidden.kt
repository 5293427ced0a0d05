/*
 * Maps any trigger to a PreviewStateChanged event with false, marking the preview as hidden.
 */
package com.evmemex.statement

import io.reactivex.functions.Function

internal object PreviewHidden: Function<Unit, StatementView.Event.PreviewStateChanged> {
    override fun apply(trigger: Unit): StatementView.Event.PreviewStateChanged {
        return StatementView.Event.PreviewStateChanged(false)
    }
}
