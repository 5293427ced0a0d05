/*
 * Contract for anything that can set a toolbar title from a string.
 */
package com.evmemex.uipattern

import com.evmemex.ViewModel

interface ToolbarTitleUpdater : ViewModel {
    fun update(title: String)
}
