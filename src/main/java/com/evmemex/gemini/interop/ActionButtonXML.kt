/*
 * Puts the Compose ActionButton inside a classic View so XML layouts and Rx code can use it.
 * Callers push the label and disabled flag through onData, which writes Compose state that Content
 * reads, so the button recomposes with the new values. Taps leave through a relay that clicks()
 * exposes as an Observable.
 */
package com.evmemex.gemini.interop

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.evmemex.gemini.GeminiTheme
import com.evmemex.gemini.pattern.ActionButton
import com.evmemex.gemini.pattern.ActionButtonVariant
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

abstract class ActionButtonXML : AbstractComposeView {
    private val variant: ActionButtonVariant
    /**
     * A PublishRelay never terminates and emits only to current subscribers, so taps made before
     * anyone subscribes are lost.
     */
    private val clicks = PublishRelay.create<Unit>()

    private var label by mutableStateOf("")
    private var disabled by mutableStateOf(false)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        variant: ActionButtonVariant
    ) : super(context, attrs, defStyleAttr) {
        this.variant = variant
    }

    @Composable
    override fun Content() {
        GeminiTheme {
            ActionButton(
                label = label,
                variant = variant,
                enabled = !disabled,
                onClick = { clicks.accept(Unit) }
            )
        }
    }

    // A null label is shown as an empty one.
    fun onData(label: CharSequence?, disabled: Boolean = false) {
        this.label = label?.toString().orEmpty()
        this.disabled = disabled
    }

    fun clicks(): Observable<Unit> {
        // hide() returns a plain Observable, so callers cannot push items into the relay.
        return clicks.hide()
    }
}
