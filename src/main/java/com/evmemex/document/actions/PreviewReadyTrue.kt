/*
 * Maps any Unit event to true, marking the preview as ready.
 */
package com.evmemex.document.actions

import kotlin.Unit

object PreviewReadyTrue : (Unit) -> Boolean {
    override fun invoke(ev: Unit): Boolean = true
}
