/*
 * Editor action id plus its nullable key event; the view stays private.
 */
package com.evmemex.widget.rx

import android.view.KeyEvent
import android.widget.TextView

data class TextViewEditorActionEvent(
    private val view: TextView,
    val actionId: Int,
    val keyEvent: KeyEvent?
)
